/*
 * Binds the dialog_collect_guide layout to five typed views: a nested ConstraintLayout, an
 * icon-font close control, a background image and two text views. inflate creates the view tree,
 * and bind looks each view up by ID under the root, then passes them to the private constructor.
 * All fields are final. Any missing view makes bind throw instead of returning a partly filled
 * binding.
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

public final class DialogCollectGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout inside the root, found by its own ID; it is a separate view from rootView.
   */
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

  /**
   * Only bind reaches this, after every lookup has returned a view.
   */
  private DialogCollectGuideBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogCollectGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating unattached keeps the returned view as the layout's own root; attachment, if
   * requested, happens afterward through addView. Passing true with a null parent throws at that
   * call.
   */
  @NonNull
  public static DialogCollectGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_collect_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCollectGuideBinding bind(@NonNull View rootView) {
    // Left holding the ID that failed when a lookup breaks out, so the error names the first
    // absent view in lookup order.
    int id;
    missingId: {
      id = R.id.mCl;
      ConstraintLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      id = R.id.mIconClose;
      // findChildViewById is generic, so its result is cast to IconFontTextView on assignment; a
      // view of another type under this ID fails with ClassCastException.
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

      // Requires the layout root to be a ConstraintLayout for this cast to succeed.
      return new DialogCollectGuideBinding((ConstraintLayout) rootView, mCl, mIconClose, mIvBg,
          mTvConfirm, mTvTitle);
    }
    // Reached only by a break; resolves the stored ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
