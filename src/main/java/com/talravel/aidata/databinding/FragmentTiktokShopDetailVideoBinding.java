/*
 * Binds the views of the fragment_tiktok_shop_detail_video layout, whose root is a
 * ConstraintLayout, to typed final fields. The inflate overloads create the tree and delegate to
 * bind. bind fetches all seventeen required children by id in a fixed order; it stops and throws
 * at the first one that is absent, and otherwise passes them all to the private constructor. The
 * four RadioButtons and the RadioGroup are bound as separate fields. Nothing here checks that the
 * buttons sit inside that group or sets any listener, so selection handling is left to the code
 * that uses the binding.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.SaleNumberTextView;

public final class FragmentTiktokShopDetailVideoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. Unlike the child fields, it is not looked up
   * but cast from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClTitle;

  /**
   * Declared as IconFontTextView, not ImageView, so the layout element with this id must be of
   * that class, or bind fails on the cast.
   */
  @NonNull
  public final IconFontTextView mIvDown;

  @NonNull
  public final ImageView mIvSearch;

  @NonNull
  public final LinearLayout mLlLive;

  @NonNull
  public final RadioButton mRbMonth;

  @NonNull
  public final RadioButton mRbQuarter;

  @NonNull
  public final RadioButton mRbWeek;

  @NonNull
  public final RadioButton mRbYesterday;

  @NonNull
  public final RadioGroup mRgTime;

  @NonNull
  public final SaleNumberTextView mTvCommentNum;

  @NonNull
  public final SaleNumberTextView mTvLikeNum;

  @NonNull
  public final TextView mTvRank;

  @NonNull
  public final TextView mTvSearch;

  @NonNull
  public final SaleNumberTextView mTvVideoNum;

  @NonNull
  public final SaleNumberTextView mTvVideoTranspond;

  @NonNull
  public final View mViewRank;

  @NonNull
  public final View mViewSearch;

  private FragmentTiktokShopDetailVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClTitle, @NonNull IconFontTextView mIvDown,
      @NonNull ImageView mIvSearch, @NonNull LinearLayout mLlLive, @NonNull RadioButton mRbMonth,
      @NonNull RadioButton mRbQuarter, @NonNull RadioButton mRbWeek,
      @NonNull RadioButton mRbYesterday, @NonNull RadioGroup mRgTime,
      @NonNull SaleNumberTextView mTvCommentNum, @NonNull SaleNumberTextView mTvLikeNum,
      @NonNull TextView mTvRank, @NonNull TextView mTvSearch,
      @NonNull SaleNumberTextView mTvVideoNum, @NonNull SaleNumberTextView mTvVideoTranspond,
      @NonNull View mViewRank, @NonNull View mViewSearch) {
    this.rootView = rootView;
    this.mClTitle = mClTitle;
    this.mIvDown = mIvDown;
    this.mIvSearch = mIvSearch;
    this.mLlLive = mLlLive;
    this.mRbMonth = mRbMonth;
    this.mRbQuarter = mRbQuarter;
    this.mRbWeek = mRbWeek;
    this.mRbYesterday = mRbYesterday;
    this.mRgTime = mRgTime;
    this.mTvCommentNum = mTvCommentNum;
    this.mTvLikeNum = mTvLikeNum;
    this.mTvRank = mTvRank;
    this.mTvSearch = mTvSearch;
    this.mTvVideoNum = mTvVideoNum;
    this.mTvVideoTranspond = mTvVideoTranspond;
    this.mViewRank = mViewRank;
    this.mViewSearch = mViewSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTiktokShopDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent-derived layout parameters
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTiktokShopDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters for that
    // container without adding the view. The addView below does the attaching, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tiktok_shop_detail_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTiktokShopDetailVideoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported.
    int id;
    // The labelled block turns each failed lookup into a jump to the error path after it, so the
    // constructor is reached only when all seventeen lookups have passed.
    missingId: {
      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, R.id.mClTitle);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mIvDown;
      IconFontTextView mIvDown = ViewBindings.findChildViewById(rootView, R.id.mIvDown);
      if (mIvDown == null) {
        break missingId;
      }

      id = R.id.mIvSearch;
      ImageView mIvSearch = ViewBindings.findChildViewById(rootView, R.id.mIvSearch);
      if (mIvSearch == null) {
        break missingId;
      }

      id = R.id.mLlLive;
      LinearLayout mLlLive = ViewBindings.findChildViewById(rootView, R.id.mLlLive);
      if (mLlLive == null) {
        break missingId;
      }

      id = R.id.mRbMonth;
      // Each radio button is looked up from rootView directly, not from mRgTime, so a button
      // placed outside the group still binds.
      RadioButton mRbMonth = ViewBindings.findChildViewById(rootView, R.id.mRbMonth);
      if (mRbMonth == null) {
        break missingId;
      }

      id = R.id.mRbQuarter;
      RadioButton mRbQuarter = ViewBindings.findChildViewById(rootView, R.id.mRbQuarter);
      if (mRbQuarter == null) {
        break missingId;
      }

      id = R.id.mRbWeek;
      RadioButton mRbWeek = ViewBindings.findChildViewById(rootView, R.id.mRbWeek);
      if (mRbWeek == null) {
        break missingId;
      }

      id = R.id.mRbYesterday;
      RadioButton mRbYesterday = ViewBindings.findChildViewById(rootView, R.id.mRbYesterday);
      if (mRbYesterday == null) {
        break missingId;
      }

      id = R.id.mRgTime;
      RadioGroup mRgTime = ViewBindings.findChildViewById(rootView, R.id.mRgTime);
      if (mRgTime == null) {
        break missingId;
      }

      id = R.id.mTvCommentNum;
      SaleNumberTextView mTvCommentNum = ViewBindings.findChildViewById(rootView, R.id.mTvCommentNum);
      if (mTvCommentNum == null) {
        break missingId;
      }

      id = R.id.mTvLikeNum;
      SaleNumberTextView mTvLikeNum = ViewBindings.findChildViewById(rootView, R.id.mTvLikeNum);
      if (mTvLikeNum == null) {
        break missingId;
      }

      id = R.id.mTvRank;
      TextView mTvRank = ViewBindings.findChildViewById(rootView, R.id.mTvRank);
      if (mTvRank == null) {
        break missingId;
      }

      id = R.id.mTvSearch;
      TextView mTvSearch = ViewBindings.findChildViewById(rootView, R.id.mTvSearch);
      if (mTvSearch == null) {
        break missingId;
      }

      id = R.id.mTvVideoNum;
      SaleNumberTextView mTvVideoNum = ViewBindings.findChildViewById(rootView, R.id.mTvVideoNum);
      if (mTvVideoNum == null) {
        break missingId;
      }

      id = R.id.mTvVideoTranspond;
      SaleNumberTextView mTvVideoTranspond = ViewBindings.findChildViewById(rootView,
          R.id.mTvVideoTranspond);
      if (mTvVideoTranspond == null) {
        break missingId;
      }

      id = R.id.mViewRank;
      View mViewRank = ViewBindings.findChildViewById(rootView, R.id.mViewRank);
      if (mViewRank == null) {
        break missingId;
      }

      id = R.id.mViewSearch;
      View mViewSearch = ViewBindings.findChildViewById(rootView, R.id.mViewSearch);
      if (mViewSearch == null) {
        break missingId;
      }

      // The root is cast only here, after all the children were found. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException only when every child exists.
      return new FragmentTiktokShopDetailVideoBinding((ConstraintLayout) rootView, mClTitle, mIvDown,
          mIvSearch, mLlLive, mRbMonth, mRbQuarter, mRbWeek, mRbYesterday, mRgTime, mTvCommentNum,
          mTvLikeNum, mTvRank, mTvSearch, mTvVideoNum, mTvVideoTranspond, mViewRank, mViewSearch);
    }
    // Because id is reassigned before each lookup, it names the first missing view in check order.
    // If both mRbWeek and mRgTime were absent, the message would name mRbWeek, since it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
