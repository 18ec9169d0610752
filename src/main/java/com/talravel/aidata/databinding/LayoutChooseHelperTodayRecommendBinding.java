/*
 * Binds the views of the layout_choose_helper_today_recommend layout to typed, final fields so
 * callers can reach them without their own lookups. Both inflate overloads build the view tree and
 * pass it to bind. bind looks up each required child by id in a fixed order and calls the private
 * constructor only after every one is found. A root that is not a ConstraintLayout fails with a
 * ClassCastException, and an absent child fails with a NullPointerException that names its id. The
 * root view and mClRecommendRoot are the same object.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.HorizontalViewPage;

/**
 * Each instance is immutable: every field is final and the constructor is private, so instances
 * come only from bind, called directly or through inflate.
 */
public final class LayoutChooseHelperTodayRecommendBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and handed out through getRoot; bind casts the view it
   * receives to ConstraintLayout before it is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llDot;

  @NonNull
  public final View mBottomView;

  /**
   * Not looked up by id: bind stores the root view itself here, so this field and getRoot() return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout mClRecommendRoot;

  @NonNull
  public final FrameLayout mFlMonitor;

  @NonNull
  public final ImageView mIvBuy;

  @NonNull
  public final ImageView mIvCollect;

  @NonNull
  public final ImageView mIvHeader;

  @NonNull
  public final ImageView mIvNotLike;

  @NonNull
  public final ImageView mIvSelection;

  @NonNull
  public final LinearLayout mLlMonthSold;

  @NonNull
  public final LinearLayout mLlSevenSold;

  @NonNull
  public final RecyclerView mRvTags;

  @NonNull
  public final View mTopView;

  @NonNull
  public final TextView mTvCancelMonitor;

  @NonNull
  public final TextView mTvDate;

  @NonNull
  public final TextView mTvMinPrice;

  @NonNull
  public final TextView mTvMonitor;

  @NonNull
  public final TextView mTvMonthSoldNum;

  @NonNull
  public final TextView mTvMonthTitle;

  @NonNull
  public final TextView mTvPrice;

  @NonNull
  public final TextView mTvSevenSoldNum;

  @NonNull
  public final TextView mTvSevenTitle;

  @NonNull
  public final TextView mTvShopName;

  @NonNull
  public final TextView mTvSupportSeven;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final View mViewShade;

  @NonNull
  public final View mViewShop;

  @NonNull
  public final View mViewTitleLine;

  /**
   * Typed as the app's HorizontalViewPage, so the view under mVpPicture must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final HorizontalViewPage mVpPicture;

  private LayoutChooseHelperTodayRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llDot, @NonNull View mBottomView,
      @NonNull ConstraintLayout mClRecommendRoot, @NonNull FrameLayout mFlMonitor,
      @NonNull ImageView mIvBuy, @NonNull ImageView mIvCollect, @NonNull ImageView mIvHeader,
      @NonNull ImageView mIvNotLike, @NonNull ImageView mIvSelection,
      @NonNull LinearLayout mLlMonthSold, @NonNull LinearLayout mLlSevenSold,
      @NonNull RecyclerView mRvTags, @NonNull View mTopView, @NonNull TextView mTvCancelMonitor,
      @NonNull TextView mTvDate, @NonNull TextView mTvMinPrice, @NonNull TextView mTvMonitor,
      @NonNull TextView mTvMonthSoldNum, @NonNull TextView mTvMonthTitle,
      @NonNull TextView mTvPrice, @NonNull TextView mTvSevenSoldNum,
      @NonNull TextView mTvSevenTitle, @NonNull TextView mTvShopName,
      @NonNull TextView mTvSupportSeven, @NonNull TextView mTvTitle, @NonNull View mViewShade,
      @NonNull View mViewShop, @NonNull View mViewTitleLine,
      @NonNull HorizontalViewPage mVpPicture) {
    this.rootView = rootView;
    this.llDot = llDot;
    this.mBottomView = mBottomView;
    this.mClRecommendRoot = mClRecommendRoot;
    this.mFlMonitor = mFlMonitor;
    this.mIvBuy = mIvBuy;
    this.mIvCollect = mIvCollect;
    this.mIvHeader = mIvHeader;
    this.mIvNotLike = mIvNotLike;
    this.mIvSelection = mIvSelection;
    this.mLlMonthSold = mLlMonthSold;
    this.mLlSevenSold = mLlSevenSold;
    this.mRvTags = mRvTags;
    this.mTopView = mTopView;
    this.mTvCancelMonitor = mTvCancelMonitor;
    this.mTvDate = mTvDate;
    this.mTvMinPrice = mTvMinPrice;
    this.mTvMonitor = mTvMonitor;
    this.mTvMonthSoldNum = mTvMonthSoldNum;
    this.mTvMonthTitle = mTvMonthTitle;
    this.mTvPrice = mTvPrice;
    this.mTvSevenSoldNum = mTvSevenSoldNum;
    this.mTvSevenTitle = mTvSevenTitle;
    this.mTvShopName = mTvShopName;
    this.mTvSupportSeven = mTvSupportSeven;
    this.mTvTitle = mTvTitle;
    this.mViewShade = mViewShade;
    this.mViewShop = mViewShop;
    this.mViewTitleLine = mViewTitleLine;
    this.mVpPicture = mVpPicture;
  }

  /**
   * Returns the ConstraintLayout passed to the constructor, the same object as mClRecommendRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container supplies layout params and nothing is attached; the
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static LayoutChooseHelperTodayRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChooseHelperTodayRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested, so the parent only supplies
    // layout params here and the returned view is the layout's own root, not the parent; the
    // attach is done by hand below.
    View root = inflater.inflate(R.layout.layout_choose_helper_today_recommend, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the layout root whether or not it was attached.
    return bind(root);
  }

  /**
   * Entry point for a view inflated elsewhere; rootView must be a ConstraintLayout with every
   * required child somewhere below it.
   */
  @NonNull
  public static LayoutChooseHelperTodayRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: a break jumps past the return to the error code below, and reaching the
    // return means every lookup succeeded.
    missingId: {
      id = R.id.llDot;
      // findChildViewById searches the descendants of rootView, so each required view must sit
      // below the root; a null result stops binding at once.
      LinearLayout llDot = ViewBindings.findChildViewById(rootView, id);
      if (llDot == null) {
        break missingId;
      }

      id = R.id.mBottomView;
      View mBottomView = ViewBindings.findChildViewById(rootView, id);
      if (mBottomView == null) {
        break missingId;
      }

      // No lookup for this field: the root itself is cast and reused, which works only when the
      // layout's root is a ConstraintLayout.
      ConstraintLayout mClRecommendRoot = (ConstraintLayout) rootView;

      id = R.id.mFlMonitor;
      FrameLayout mFlMonitor = ViewBindings.findChildViewById(rootView, id);
      if (mFlMonitor == null) {
        break missingId;
      }

      id = R.id.mIvBuy;
      ImageView mIvBuy = ViewBindings.findChildViewById(rootView, id);
      if (mIvBuy == null) {
        break missingId;
      }

      id = R.id.mIvCollect;
      ImageView mIvCollect = ViewBindings.findChildViewById(rootView, id);
      if (mIvCollect == null) {
        break missingId;
      }

      id = R.id.mIvHeader;
      ImageView mIvHeader = ViewBindings.findChildViewById(rootView, id);
      if (mIvHeader == null) {
        break missingId;
      }

      id = R.id.mIvNotLike;
      ImageView mIvNotLike = ViewBindings.findChildViewById(rootView, id);
      if (mIvNotLike == null) {
        break missingId;
      }

      id = R.id.mIvSelection;
      ImageView mIvSelection = ViewBindings.findChildViewById(rootView, id);
      if (mIvSelection == null) {
        break missingId;
      }

      id = R.id.mLlMonthSold;
      LinearLayout mLlMonthSold = ViewBindings.findChildViewById(rootView, id);
      if (mLlMonthSold == null) {
        break missingId;
      }

      id = R.id.mLlSevenSold;
      LinearLayout mLlSevenSold = ViewBindings.findChildViewById(rootView, id);
      if (mLlSevenSold == null) {
        break missingId;
      }

      id = R.id.mRvTags;
      RecyclerView mRvTags = ViewBindings.findChildViewById(rootView, id);
      if (mRvTags == null) {
        break missingId;
      }

      id = R.id.mTopView;
      View mTopView = ViewBindings.findChildViewById(rootView, id);
      if (mTopView == null) {
        break missingId;
      }

      id = R.id.mTvCancelMonitor;
      TextView mTvCancelMonitor = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancelMonitor == null) {
        break missingId;
      }

      id = R.id.mTvDate;
      TextView mTvDate = ViewBindings.findChildViewById(rootView, id);
      if (mTvDate == null) {
        break missingId;
      }

      id = R.id.mTvMinPrice;
      TextView mTvMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvMinPrice == null) {
        break missingId;
      }

      id = R.id.mTvMonitor;
      TextView mTvMonitor = ViewBindings.findChildViewById(rootView, id);
      if (mTvMonitor == null) {
        break missingId;
      }

      id = R.id.mTvMonthSoldNum;
      TextView mTvMonthSoldNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvMonthSoldNum == null) {
        break missingId;
      }

      id = R.id.mTvMonthTitle;
      TextView mTvMonthTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvMonthTitle == null) {
        break missingId;
      }

      id = R.id.mTvPrice;
      TextView mTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvPrice == null) {
        break missingId;
      }

      id = R.id.mTvSevenSoldNum;
      TextView mTvSevenSoldNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvSevenSoldNum == null) {
        break missingId;
      }

      id = R.id.mTvSevenTitle;
      TextView mTvSevenTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvSevenTitle == null) {
        break missingId;
      }

      id = R.id.mTvShopName;
      TextView mTvShopName = ViewBindings.findChildViewById(rootView, id);
      if (mTvShopName == null) {
        break missingId;
      }

      id = R.id.mTvSupportSeven;
      TextView mTvSupportSeven = ViewBindings.findChildViewById(rootView, id);
      if (mTvSupportSeven == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mViewShade;
      View mViewShade = ViewBindings.findChildViewById(rootView, id);
      if (mViewShade == null) {
        break missingId;
      }

      id = R.id.mViewShop;
      View mViewShop = ViewBindings.findChildViewById(rootView, id);
      if (mViewShop == null) {
        break missingId;
      }

      id = R.id.mViewTitleLine;
      View mViewTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (mViewTitleLine == null) {
        break missingId;
      }

      id = R.id.mVpPicture;
      HorizontalViewPage mVpPicture = ViewBindings.findChildViewById(rootView, id);
      if (mVpPicture == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; rootView is cast again for the private root field,
      // giving the same object as mClRecommendRoot.
      return new LayoutChooseHelperTodayRecommendBinding((ConstraintLayout) rootView, llDot,
          mBottomView, mClRecommendRoot, mFlMonitor, mIvBuy, mIvCollect, mIvHeader, mIvNotLike,
          mIvSelection, mLlMonthSold, mLlSevenSold, mRvTags, mTopView, mTvCancelMonitor, mTvDate,
          mTvMinPrice, mTvMonitor, mTvMonthSoldNum, mTvMonthTitle, mTvPrice, mTvSevenSoldNum,
          mTvSevenTitle, mTvShopName, mTvSupportSeven, mTvTitle, mViewShade, mViewShop,
          mViewTitleLine, mVpPicture);
    }
    // Turns the integer id into its resource name, in package:type/entry form, for the message.
    // Because checks stop at the first failure, if mIvBuy and mTvDate are both absent the message
    // names mIvBuy, since its check comes first.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need not catch it; it signals that the layout
    // does not match this class's fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
