/*
 * Binds its ConstraintLayout-rooted layout to 16 typed child references: a ConstraintLayout, two
 * RecyclerViews, a SwipeRefreshLayout, text and icon-font text views, and four plain Views.
 * inflate creates the tree and passes it to bind, which checks each required ID in turn. bind
 * returns a binding only when all 16 are found; otherwise it throws a NullPointerException naming
 * the first missing ID.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;

/**
 * Fields are final and set once from bind's results; getRoot returns the ConstraintLayout the
 * children were found under.
 */
public final class AcivityTiktokBringGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final IconFontTextView mItvSearch;

  @NonNull
  public final IconFontTextView mIvDown;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final RecyclerView mRvRank;

  @NonNull
  public final SwipeRefreshLayout mSwList;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvChoose;

  @NonNull
  public final IconFontTextView mTvIconChoose;

  @NonNull
  public final TextView mTvLibChooseNum;

  @NonNull
  public final TextView mTvRank;

  @NonNull
  public final TextView mTvTitle;

  /**
   * mVRankShadow, mViewChoose, mViewLibRight and mViewRank are typed only as View, so bind accepts
   * any view class for those IDs.
   */
  @NonNull
  public final View mVRankShadow;

  @NonNull
  public final View mViewChoose;

  @NonNull
  public final View mViewLibRight;

  @NonNull
  public final View mViewRank;

  /**
   * Parameter order must match both the field order and the argument order in bind. Several
   * neighbouring parameters share a type, so a swap would still compile while binding the wrong
   * views.
   */
  private AcivityTiktokBringGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClTitle, @NonNull IconFontTextView mItvSearch,
      @NonNull IconFontTextView mIvDown, @NonNull RecyclerView mRvList,
      @NonNull RecyclerView mRvRank, @NonNull SwipeRefreshLayout mSwList,
      @NonNull IconFontTextView mTvBack, @NonNull TextView mTvChoose,
      @NonNull IconFontTextView mTvIconChoose, @NonNull TextView mTvLibChooseNum,
      @NonNull TextView mTvRank, @NonNull TextView mTvTitle, @NonNull View mVRankShadow,
      @NonNull View mViewChoose, @NonNull View mViewLibRight, @NonNull View mViewRank) {
    this.rootView = rootView;
    this.mClTitle = mClTitle;
    this.mItvSearch = mItvSearch;
    this.mIvDown = mIvDown;
    this.mRvList = mRvList;
    this.mRvRank = mRvRank;
    this.mSwList = mSwList;
    this.mTvBack = mTvBack;
    this.mTvChoose = mTvChoose;
    this.mTvIconChoose = mTvIconChoose;
    this.mTvLibChooseNum = mTvLibChooseNum;
    this.mTvRank = mTvRank;
    this.mTvTitle = mTvTitle;
    this.mVRankShadow = mVRankShadow;
    this.mViewChoose = mViewChoose;
    this.mViewLibRight = mViewLibRight;
    this.mViewRank = mViewRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcivityTiktokBringGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcivityTiktokBringGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.acivity_tiktok_bring_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcivityTiktokBringGoodsBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order; the first missing ID is reported.
    int id;
    missingId: {
      // id is updated before every lookup, so a break leaves it on the failed ID. For example, if
      // mRvRank is absent, the message names mRvRank and the 11 lookups after it are skipped.
      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mItvSearch;
      IconFontTextView mItvSearch = ViewBindings.findChildViewById(rootView, id);
      if (mItvSearch == null) {
        break missingId;
      }

      id = R.id.mIvDown;
      IconFontTextView mIvDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvDown == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList = ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      id = R.id.mRvRank;
      RecyclerView mRvRank = ViewBindings.findChildViewById(rootView, id);
      if (mRvRank == null) {
        break missingId;
      }

      id = R.id.mSwList;
      SwipeRefreshLayout mSwList = ViewBindings.findChildViewById(rootView, id);
      if (mSwList == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      // Unlike its neighbours, mTvChoose is resolved through a different package's R class, so the
      // layout's view must use that ID.
      id = com.talravel.filter_ease.R.id.mTvChoose;
      TextView mTvChoose = ViewBindings.findChildViewById(rootView, id);
      if (mTvChoose == null) {
        break missingId;
      }

      id = R.id.mTvIconChoose;
      IconFontTextView mTvIconChoose = ViewBindings.findChildViewById(rootView, id);
      if (mTvIconChoose == null) {
        break missingId;
      }

      id = R.id.mTvLibChooseNum;
      TextView mTvLibChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvLibChooseNum == null) {
        break missingId;
      }

      id = R.id.mTvRank;
      TextView mTvRank = ViewBindings.findChildViewById(rootView, id);
      if (mTvRank == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mVRankShadow;
      View mVRankShadow = ViewBindings.findChildViewById(rootView, id);
      if (mVRankShadow == null) {
        break missingId;
      }

      id = R.id.mViewChoose;
      View mViewChoose = ViewBindings.findChildViewById(rootView, id);
      if (mViewChoose == null) {
        break missingId;
      }

      id = R.id.mViewLibRight;
      View mViewLibRight = ViewBindings.findChildViewById(rootView, id);
      if (mViewLibRight == null) {
        break missingId;
      }

      id = R.id.mViewRank;
      View mViewRank = ViewBindings.findChildViewById(rootView, id);
      if (mViewRank == null) {
        break missingId;
      }

      // Only reached when all 16 children were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new AcivityTiktokBringGoodsBinding((ConstraintLayout) rootView, mClTitle, mItvSearch,
          mIvDown, mRvList, mRvRank, mSwList, mTvBack, mTvChoose, mTvIconChoose, mTvLibChooseNum,
          mTvRank, mTvTitle, mVRankShadow, mViewChoose, mViewLibRight, mViewRank);
    }
    // The failing id is turned into its resource name for the message, so the error reads as a
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
