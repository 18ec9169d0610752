/*
 * Binds the activity_report_detail_list layout to 11 typed child views, among them an
 * AppBarLayout, a CustomLayout, a RecyclerView and two IconFontTextViews. Both inflate overloads
 * route through bind. bind resolves each id under the root in a fixed order and throws with the
 * name of the first missing id. The mIconNext id is resolved from another module's R class, so
 * that module's ids must be present in the layout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.widget.CustomLayout;

public final class ActivityReportDetailListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout mAbl;

  /**
   * Typed as CustomLayout, so the view with id mCl in this layout must be that class or a
   * subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CustomLayout mCl;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final IconFontTextView mIconNext;

  @NonNull
  public final ImageView mIvBg;

  @NonNull
  public final ImageView mIvCover;

  /**
   * Only the reference is held; adapter and layout manager are not set by the binding and must be
   * attached by the caller.
   */
  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvTipsTitle;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final View mViewStatus;

  /**
   * Reachable only through bind, which passes all 11 views after each was found non-null.
   */
  private ActivityReportDetailListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout mAbl, @NonNull CustomLayout mCl, @NonNull ConstraintLayout mClTitle,
      @NonNull IconFontTextView mIconNext, @NonNull ImageView mIvBg, @NonNull ImageView mIvCover,
      @NonNull RecyclerView mRvList, @NonNull IconFontTextView mTvBack,
      @NonNull TextView mTvTipsTitle, @NonNull TextView mTvTitle, @NonNull View mViewStatus) {
    this.rootView = rootView;
    this.mAbl = mAbl;
    this.mCl = mCl;
    this.mClTitle = mClTitle;
    this.mIconNext = mIconNext;
    this.mIvBg = mIvBg;
    this.mIvCover = mIvCover;
    this.mRvList = mRvList;
    this.mTvBack = mTvBack;
    this.mTvTipsTitle = mTvTipsTitle;
    this.mTvTitle = mTvTitle;
    this.mViewStatus = mViewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attachment; the caller attaches getRoot()
    // afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only provides layout params; attaching happens through addView
    // below, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_report_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportDetailListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still points at the view that was not
    // found, including the mIconNext id from the other module.
    int id;
    // Each null check leaves the block early; only when all 11 lookups succeed does control reach
    // the return.
    missingId: {
      id = R.id.mAbl;
      AppBarLayout mAbl = ViewBindings.findChildViewById(rootView, id);
      if (mAbl == null) {
        break missingId;
      }

      id = R.id.mCl;
      CustomLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      // This id comes from the com.talravel.filter_ease R class rather than the app's own. The
      // layout must use that module's mIconNext id for the lookup to succeed.
      id = com.talravel.filter_ease.R.id.mIconNext;
      IconFontTextView mIconNext = ViewBindings.findChildViewById(rootView, id);
      if (mIconNext == null) {
        break missingId;
      }

      id = R.id.mIvBg;
      ImageView mIvBg = ViewBindings.findChildViewById(rootView, id);
      if (mIvBg == null) {
        break missingId;
      }

      id = R.id.mIvCover;
      ImageView mIvCover = ViewBindings.findChildViewById(rootView, id);
      if (mIvCover == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvTipsTitle;
      TextView mTvTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTipsTitle == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mViewStatus;
      View mViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (mViewStatus == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout; another root
      // class throws a ClassCastException here.
      return new ActivityReportDetailListBinding((ConstraintLayout) rootView, mAbl, mCl, mClTitle,
          mIconNext, mIvBg, mIvCover, mRvList, mTvBack, mTvTipsTitle, mTvTitle, mViewStatus);
    }
    // getResourceName resolves the failing id to its package:type/entry name, so a missing
    // mIconNext reports the other module's package rather than this app's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
