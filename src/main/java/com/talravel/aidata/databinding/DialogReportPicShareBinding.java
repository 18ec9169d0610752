/*
 * Gives typed access to eleven views of the dialog_report_pic_share layout, whose root is a
 * ConstraintLayout. Among them are a LinearLayout, a ProgressBarExt with a background view, an
 * androidx legacy Space and several texts and icons. The inflate overloads both lead to bind. bind
 * resolves the ids in declaration order and stops at the first missing one, so a binding exists
 * only when the whole set was found. All fields are final and are set once in the private
 * constructor.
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
import com.talravel.aidata.common.widget.ProgressBarExt;

public final class DialogReportPicShareBinding implements ViewBinding {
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
  public final TextView mTvTitle;

  @NonNull
  public final ProgressBarExt mViewLoading;

  @NonNull
  public final View mViewLoadingBg;

  /**
   * This field uses the androidx.legacy Space class, so the view with this id must be that type
   * for the binding to be correct.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final View viewBg;

  private DialogReportPicShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView mIconNext, @NonNull IconFontTextView mIvClose,
      @NonNull LinearLayout mLlBloggerBinding, @NonNull TextView mTvBindingTips,
      @NonNull TextView mTvConfirm, @NonNull TextView mTvDesc, @NonNull TextView mTvTitle,
      @NonNull ProgressBarExt mViewLoading, @NonNull View mViewLoadingBg, @NonNull Space space,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.mIconNext = mIconNext;
    this.mIvClose = mIvClose;
    this.mLlBloggerBinding = mLlBloggerBinding;
    this.mTvBindingTips = mTvBindingTips;
    this.mTvConfirm = mTvConfirm;
    this.mTvDesc = mTvDesc;
    this.mTvTitle = mTvTitle;
    this.mViewLoading = mViewLoading;
    this.mViewLoadingBg = mViewLoadingBg;
    this.space = space;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportPicShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportPicShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached in the next step only when attachToParent is
    // true. That case needs a non-null parent, since addView on null throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_report_pic_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportPicShareBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being searched, so a break here leaves it on the first view
    // that returned null. For example, if mViewLoading is absent, the last four lookups are
    // skipped and the message names mViewLoading.
    missingId: {
      // This id comes from com.talravel.filter_ease.R rather than this package's R. It is searched
      // under rootView in the same way as the rest.
      id = com.talravel.filter_ease.R.id.mIconNext;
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

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mViewLoading;
      ProgressBarExt mViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (mViewLoading == null) {
        break missingId;
      }

      id = R.id.mViewLoadingBg;
      View mViewLoadingBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewLoadingBg == null) {
        break missingId;
      }

      id = R.id.space;
      // The result is assigned to Space without an explicit cast, so it relies on the found view
      // being of that type.
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise ClassCastException
      // is thrown. The constructor's argument order matches the field order above.
      return new DialogReportPicShareBinding((ConstraintLayout) rootView, mIconNext, mIvClose,
          mLlBloggerBinding, mTvBindingTips, mTvConfirm, mTvDesc, mTvTitle, mViewLoading,
          mViewLoadingBg, space, viewBg);
    }
    // getResourceName maps the failed id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
