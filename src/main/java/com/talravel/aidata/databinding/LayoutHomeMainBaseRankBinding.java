/*
 * Gives typed access to the child views of the layout_home_main_base_rank layout. Both inflate
 * overloads build the view tree and pass its root to bind, which looks up twelve children by id in
 * a fixed order and hands them, with the root, to the private constructor. An instance therefore
 * exists only when every child was found; otherwise bind throws a NullPointerException naming the
 * first missing id. The root is stored twice, as the private rootView returned by getRoot and as
 * the public mClBaseRank.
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

public final class LayoutHomeMainBaseRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClBaseRank;

  @NonNull
  public final IconFontTextView mIconRank;

  @NonNull
  public final IconFontTextView mIvDownRankType;

  @NonNull
  public final ImageView mIvHot;

  @NonNull
  public final TextView mTvChooseNum;

  @NonNull
  public final IconFontTextView mTvInfo;

  @NonNull
  public final TextView mTvRank;

  @NonNull
  public final TextView mTvRankType;

  @NonNull
  public final TextView mTvTips;

  @NonNull
  public final View mViewChoose;

  @NonNull
  public final View mViewRank;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final IconFontTextView tvIconChoose;

  /**
   * Private, so bind is the only way to get an instance.
   */
  private LayoutHomeMainBaseRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClBaseRank, @NonNull IconFontTextView mIconRank,
      @NonNull IconFontTextView mIvDownRankType, @NonNull ImageView mIvHot,
      @NonNull TextView mTvChooseNum, @NonNull IconFontTextView mTvInfo, @NonNull TextView mTvRank,
      @NonNull TextView mTvRankType, @NonNull TextView mTvTips, @NonNull View mViewChoose,
      @NonNull View mViewRank, @NonNull TextView tvChoose,
      @NonNull IconFontTextView tvIconChoose) {
    this.rootView = rootView;
    this.mClBaseRank = mClBaseRank;
    this.mIconRank = mIconRank;
    this.mIvDownRankType = mIvDownRankType;
    this.mIvHot = mIvHot;
    this.mTvChooseNum = mTvChooseNum;
    this.mTvInfo = mTvInfo;
    this.mTvRank = mTvRank;
    this.mTvRankType = mTvRankType;
    this.mTvTips = mTvTips;
    this.mViewChoose = mViewChoose;
    this.mViewRank = mViewRank;
    this.tvChoose = tvChoose;
    this.tvIconChoose = tvIconChoose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeMainBaseRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeMainBaseRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because with true LayoutInflater would return parent instead of
    // the layout's root, and bind needs the root. Passing parent still lets the root's layout_
    // attributes become LayoutParams.
    View root = inflater.inflate(R.layout.layout_home_main_base_rank, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. The view is added before bind
      // runs, so if bind throws, the root stays in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeMainBaseRankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step assigns id before searching, so a break leaves id holding the failed lookup.
    // Reaching the return means all twelve were found.
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException, before any
      // lookup.
      ConstraintLayout mClBaseRank = (ConstraintLayout) rootView;

      // Lookups run in field order and the first failure wins. With mIvHot and tvChoose both
      // absent, the message names only mIvHot.
      id = R.id.mIconRank;
      IconFontTextView mIconRank = ViewBindings.findChildViewById(rootView, id);
      if (mIconRank == null) {
        break missingId;
      }

      id = R.id.mIvDownRankType;
      IconFontTextView mIvDownRankType = ViewBindings.findChildViewById(rootView, id);
      if (mIvDownRankType == null) {
        break missingId;
      }

      id = R.id.mIvHot;
      ImageView mIvHot = ViewBindings.findChildViewById(rootView, id);
      if (mIvHot == null) {
        break missingId;
      }

      // This id comes from com.talravel.filter_ease.R instead of this package's R, so the lookup
      // succeeds only if the layout's child carries the id defined there.
      id = com.talravel.filter_ease.R.id.mTvChooseNum;
      TextView mTvChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvChooseNum == null) {
        break missingId;
      }

      id = R.id.mTvInfo;
      IconFontTextView mTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (mTvInfo == null) {
        break missingId;
      }

      id = R.id.mTvRank;
      TextView mTvRank = ViewBindings.findChildViewById(rootView, id);
      if (mTvRank == null) {
        break missingId;
      }

      id = R.id.mTvRankType;
      TextView mTvRankType = ViewBindings.findChildViewById(rootView, id);
      if (mTvRankType == null) {
        break missingId;
      }

      id = R.id.mTvTips;
      TextView mTvTips = ViewBindings.findChildViewById(rootView, id);
      if (mTvTips == null) {
        break missingId;
      }

      id = R.id.mViewChoose;
      View mViewChoose = ViewBindings.findChildViewById(rootView, id);
      if (mViewChoose == null) {
        break missingId;
      }

      id = R.id.mViewRank;
      View mViewRank = ViewBindings.findChildViewById(rootView, id);
      if (mViewRank == null) {
        break missingId;
      }

      id = R.id.tvChoose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tvIconChoose;
      IconFontTextView tvIconChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvIconChoose == null) {
        break missingId;
      }

      return new LayoutHomeMainBaseRankBinding((ConstraintLayout) rootView, mClBaseRank, mIconRank,
          mIvDownRankType, mIvHot, mTvChooseNum, mTvInfo, mTvRank, mTvRankType, mTvTips, mViewChoose,
          mViewRank, tvChoose, tvIconChoose);
    }
    // getResourceName gives the package:type/entry form, so a missing mTvInfo yields a message
    // ending in :id/mTvInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
