/*
 * Binds the item_report_content_entity layout: a ConstraintLayout root with six required children,
 * including a YcCardView and a plain View. Inflation creates the view tree, and bind checks the
 * six children in declaration order. It returns a binding only when all six are present; otherwise
 * it fails on the first gap.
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
import com.zyp.cardview.YcCardView;

public final class ItemReportContentEntityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YcCardView mCvGuessInterest;

  @NonNull
  public final ImageView mIvCover;

  @NonNull
  public final TextView mTvItemType;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView mTvType;

  /**
   * Typed only as View, so any widget class carrying the mViewSlip ID satisfies the lookup.
   */
  @NonNull
  public final View mViewSlip;

  private ItemReportContentEntityBinding(@NonNull ConstraintLayout rootView,
      @NonNull YcCardView mCvGuessInterest, @NonNull ImageView mIvCover,
      @NonNull TextView mTvItemType, @NonNull TextView mTvTitle, @NonNull TextView mTvType,
      @NonNull View mViewSlip) {
    this.rootView = rootView;
    this.mCvGuessInterest = mCvGuessInterest;
    this.mIvCover = mIvCover;
    this.mTvItemType = mTvItemType;
    this.mTvTitle = mTvTitle;
    this.mTvType = mTvType;
    this.mViewSlip = mViewSlip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportContentEntityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportContentEntityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only so the root gets matching layout params. Attaching is
    // left to the flag check below, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_report_content_entity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportContentEntityBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order. If both mTvTitle and mTvType were missing, only mTvTitle
    // would be reported, because the block exits at the first null.
    missingId: {
      id = R.id.mCvGuessInterest;
      // The result is cast to YcCardView when assigned, so a view of another class under this ID
      // throws ClassCastException rather than returning null.
      YcCardView mCvGuessInterest = ViewBindings.findChildViewById(rootView, id);
      if (mCvGuessInterest == null) {
        break missingId;
      }

      id = R.id.mIvCover;
      ImageView mIvCover = ViewBindings.findChildViewById(rootView, id);
      if (mIvCover == null) {
        break missingId;
      }

      id = R.id.mTvItemType;
      TextView mTvItemType = ViewBindings.findChildViewById(rootView, id);
      if (mTvItemType == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mTvType;
      TextView mTvType = ViewBindings.findChildViewById(rootView, id);
      if (mTvType == null) {
        break missingId;
      }

      id = R.id.mViewSlip;
      View mViewSlip = ViewBindings.findChildViewById(rootView, id);
      if (mViewSlip == null) {
        break missingId;
      }

      // All six children are known to be non-null here, and the root is cast to ConstraintLayout
      // to become the private rootView.
      return new ItemReportContentEntityBinding((ConstraintLayout) rootView, mCvGuessInterest,
          mIvCover, mTvItemType, mTvTitle, mTvType, mViewSlip);
    }
    // Reached only through a break, so id is always the last ID that was tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
