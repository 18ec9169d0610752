/*
 * Binds the ten required views of the dialog_include_status_tip layout to final fields under a
 * ConstraintLayout root: two IconFontTextView icons, a LinearLayout, five text views, a Space and
 * a plain background View. inflate creates the view tree and delegates to bind, which resolves
 * children in a fixed order and fails on the first absent one. A successful bind yields an object
 * whose fields are never reassigned.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

public final class DialogIncludeStatusTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView mIconNext;

  @NonNull
  public final IconFontTextView mIvClose;

  @NonNull
  public final LinearLayout mLlBloggerBinding;

  @NonNull
  public final TextView mTvBindingTips;

  @NonNull
  public final TextView mTvConfirm;

  @NonNull
  public final TextView mTvDesc;

  @NonNull
  public final TextView mTvTip;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final Space space;

  /**
   * Declared as a plain View, so any view type carrying this id satisfies bind.
   */
  @NonNull
  public final View viewBg;

  private DialogIncludeStatusTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView mIconNext, @NonNull IconFontTextView mIvClose,
      @NonNull LinearLayout mLlBloggerBinding, @NonNull TextView mTvBindingTips,
      @NonNull TextView mTvConfirm, @NonNull TextView mTvDesc, @NonNull TextView mTvTip,
      @NonNull TextView mTvTitle, @NonNull Space space, @NonNull View viewBg) {
    this.rootView = rootView;
    this.mIconNext = mIconNext;
    this.mIvClose = mIvClose;
    this.mLlBloggerBinding = mLlBloggerBinding;
    this.mTvBindingTips = mTvBindingTips;
    this.mTvConfirm = mTvConfirm;
    this.mTvDesc = mTvDesc;
    this.mTvTip = mTvTip;
    this.mTvTitle = mTvTitle;
    this.space = space;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIncludeStatusTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: the returned root is detached and its layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIncludeStatusTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching LayoutParams. The root is
    // attached afterwards by addView, and only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_include_status_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIncludeStatusTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id is taken from com.talravel.filter_ease.R; the lookup and the error message treat
      // it like any other int id.
      id = com.talravel.filter_ease.R.id.mIconNext;
      // findChildViewById returns its generic type, so a view found with this id but of another
      // class throws ClassCastException on assignment instead of reaching the missing-view path.
      IconFontTextView mIconNext = ViewBindings.findChildViewById(rootView, id);
      if (mIconNext == null) {
        break missingId;
      }

      id = R.id.mIvClose;
      IconFontTextView mIvClose = ViewBindings.findChildViewById(rootView, id);
      if (mIvClose == null) {
        break missingId;
      }

      id = R.id.mLlBloggerBinding;
      LinearLayout mLlBloggerBinding = ViewBindings.findChildViewById(rootView, id);
      if (mLlBloggerBinding == null) {
        break missingId;
      }

      id = R.id.mTvBindingTips;
      TextView mTvBindingTips = ViewBindings.findChildViewById(rootView, id);
      if (mTvBindingTips == null) {
        break missingId;
      }

      id = R.id.mTvConfirm;
      TextView mTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (mTvConfirm == null) {
        break missingId;
      }

      id = R.id.mTvDesc;
      TextView mTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (mTvDesc == null) {
        break missingId;
      }

      id = R.id.mTvTip;
      TextView mTvTip = ViewBindings.findChildViewById(rootView, id);
      if (mTvTip == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new DialogIncludeStatusTipBinding((ConstraintLayout) rootView, mIconNext, mIvClose,
          mLlBloggerBinding, mTvBindingTips, mTvConfirm, mTvDesc, mTvTip, mTvTitle, space, viewBg);
    }
    // Only reached after a break; getResourceName turns the stored int into its resource name, so
    // the message names the view that was not found rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
