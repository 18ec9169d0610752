/*
 * Binds the dialog_design_click_guide layout to typed fields. inflate creates the views and
 * delegates to bind. bind finds five required children beneath the ConstraintLayout root, in
 * declaration order, before constructing the holder. A missing child stops the sequence and raises
 * an exception naming that child, so callers receive either a complete binding or none.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class DialogDesignClickGuideBinding implements ViewBinding {
  /**
   * Root view handed out by getRoot. bind's cast requires the root element to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final IconFontTextView mIconClose;

  @NonNull
  public final ImageView mIvBg;

  @NonNull
  public final TextView mTvConfirm;

  @NonNull
  public final TextView mTvTitle;

  private DialogDesignClickGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCl, @NonNull IconFontTextView mIconClose,
      @NonNull ImageView mIvBg, @NonNull TextView mTvConfirm, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mCl = mCl;
    this.mIconClose = mIconClose;
    this.mIvBg = mIvBg;
    this.mTvConfirm = mTvConfirm;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDesignClickGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: inflates with a null parent and no attachment, leaving placement to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDesignClickGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done here with addView rather than by the inflater. That is why a null parent
    // combined with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_design_click_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDesignClickGuideBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every failed lookup. id always holds the ID last
    // searched for, so the message names the exact child that was missing.
    missingId: {
      id = R.id.mCl;
      ConstraintLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      id = R.id.mIconClose;
      // findChildViewById is generic and casts the found view to the declared type. If the view
      // under this ID is not an IconFontTextView, the result is ClassCastException, not the
      // missing-view exception.
      IconFontTextView mIconClose = ViewBindings.findChildViewById(rootView, id);
      if (mIconClose == null) {
        break missingId;
      }

      id = R.id.mIvBg;
      ImageView mIvBg = ViewBindings.findChildViewById(rootView, id);
      if (mIvBg == null) {
        break missingId;
      }

      id = R.id.mTvConfirm;
      TextView mTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (mTvConfirm == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root cast fails if the layout's top
      // element is not a ConstraintLayout.
      return new DialogDesignClickGuideBinding((ConstraintLayout) rootView, mCl, mIconClose, mIvBg,
          mTvConfirm, mTvTitle);
    }
    // Builds the message from the resource name of the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
