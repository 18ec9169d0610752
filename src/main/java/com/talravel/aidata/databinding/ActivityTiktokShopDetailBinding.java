/*
 * Binds the views of the activity_tiktok_shop_detail layout to typed public fields so callers can
 * reach them without their own findViewById calls. A caller either inflates the layout through one
 * of the two inflate methods, both of which end in bind, or passes an already inflated root
 * straight to bind. bind looks up thirty-five views by id under that root and stops at the first
 * one it cannot find, throwing with that id's resource name. Otherwise it hands every view,
 * together with the root, to the private constructor. Because bind is the only caller of that
 * constructor, every field of a built instance holds a non-null view, and getRoot returns the root
 * ConstraintLayout.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.ControlScrollViewPager;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.SquareView;
import com.talravel.aidata.widget.HostSlidingTabLayout;

public final class ActivityTiktokShopDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view object bind received, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cvContent;

  @NonNull
  public final AppBarLayout mAbl;

  @NonNull
  public final ConstraintLayout mClMonitorTips;

  @NonNull
  public final ConstraintLayout mClQuestion;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final ConstraintLayout mClTitleScroll;

  /**
   * Filled from a lookup keyed by the filter_ease module's id rather than this app's R, as are
   * mTvDetail and mViewShadow.
   */
  @NonNull
  public final IconFontTextView mIconNext;

  @NonNull
  public final IconFontTextView mIconSubscribe;

  @NonNull
  public final ImageView mIvBg;

  @NonNull
  public final ImageView mIvHost;

  @NonNull
  public final IconFontTextView mIvMenu;

  @NonNull
  public final IconFontTextView mIvMenuScroll;

  @NonNull
  public final ImageView mIvShop;

  @NonNull
  public final LinearLayout mLlBg;

  @NonNull
  public final LinearLayout mLlContent;

  @NonNull
  public final RelativeLayout mRlContent;

  @NonNull
  public final RecyclerView mRvEmptyList;

  @NonNull
  public final RecyclerView mRvTagList;

  @NonNull
  public final HostSlidingTabLayout mSlTlShop;

  @NonNull
  public final SquareView mSvMonitor;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvDetail;

  @NonNull
  public final TextView mTvHostName;

  @NonNull
  public final TextView mTvMonitorTips;

  @NonNull
  public final IconFontTextView mTvScrollBack;

  @NonNull
  public final TextView mTvShopName;

  @NonNull
  public final TextView mTvShopNameTitle;

  @NonNull
  public final TextView mTvSubscribe;

  @NonNull
  public final TextView mTvTiktokShopInfo;

  @NonNull
  public final View mView;

  @NonNull
  public final View mViewShadow;

  @NonNull
  public final View mViewStatus;

  @NonNull
  public final ControlScrollViewPager mVp;

  @NonNull
  public final LinearLayout mllSubscribe;

  @NonNull
  public final SquareView svUp;

  /**
   * Private, so bind is the only way an instance is made, and the constructor does no null checks
   * because bind has already rejected any missing view. Many parameters share a type (four
   * ConstraintLayout, six IconFontTextView, eight TextView, four LinearLayout), so the compiler
   * would not notice two of them swapped at the call in bind; keep this list and that call in the
   * same order.
   */
  private ActivityTiktokShopDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cvContent, @NonNull AppBarLayout mAbl,
      @NonNull ConstraintLayout mClMonitorTips, @NonNull ConstraintLayout mClQuestion,
      @NonNull ConstraintLayout mClTitle, @NonNull ConstraintLayout mClTitleScroll,
      @NonNull IconFontTextView mIconNext, @NonNull IconFontTextView mIconSubscribe,
      @NonNull ImageView mIvBg, @NonNull ImageView mIvHost, @NonNull IconFontTextView mIvMenu,
      @NonNull IconFontTextView mIvMenuScroll, @NonNull ImageView mIvShop,
      @NonNull LinearLayout mLlBg, @NonNull LinearLayout mLlContent,
      @NonNull RelativeLayout mRlContent, @NonNull RecyclerView mRvEmptyList,
      @NonNull RecyclerView mRvTagList, @NonNull HostSlidingTabLayout mSlTlShop,
      @NonNull SquareView mSvMonitor, @NonNull IconFontTextView mTvBack, @NonNull TextView mTvDetail,
      @NonNull TextView mTvHostName, @NonNull TextView mTvMonitorTips,
      @NonNull IconFontTextView mTvScrollBack, @NonNull TextView mTvShopName,
      @NonNull TextView mTvShopNameTitle, @NonNull TextView mTvSubscribe,
      @NonNull TextView mTvTiktokShopInfo, @NonNull View mView, @NonNull View mViewShadow,
      @NonNull View mViewStatus, @NonNull ControlScrollViewPager mVp,
      @NonNull LinearLayout mllSubscribe, @NonNull SquareView svUp) {
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.mAbl = mAbl;
    this.mClMonitorTips = mClMonitorTips;
    this.mClQuestion = mClQuestion;
    this.mClTitle = mClTitle;
    this.mClTitleScroll = mClTitleScroll;
    this.mIconNext = mIconNext;
    this.mIconSubscribe = mIconSubscribe;
    this.mIvBg = mIvBg;
    this.mIvHost = mIvHost;
    this.mIvMenu = mIvMenu;
    this.mIvMenuScroll = mIvMenuScroll;
    this.mIvShop = mIvShop;
    this.mLlBg = mLlBg;
    this.mLlContent = mLlContent;
    this.mRlContent = mRlContent;
    this.mRvEmptyList = mRvEmptyList;
    this.mRvTagList = mRvTagList;
    this.mSlTlShop = mSlTlShop;
    this.mSvMonitor = mSvMonitor;
    this.mTvBack = mTvBack;
    this.mTvDetail = mTvDetail;
    this.mTvHostName = mTvHostName;
    this.mTvMonitorTips = mTvMonitorTips;
    this.mTvScrollBack = mTvScrollBack;
    this.mTvShopName = mTvShopName;
    this.mTvShopNameTitle = mTvShopNameTitle;
    this.mTvSubscribe = mTvSubscribe;
    this.mTvTiktokShopInfo = mTvTiktokShopInfo;
    this.mView = mView;
    this.mViewShadow = mViewShadow;
    this.mViewStatus = mViewStatus;
    this.mVp = mVp;
    this.mllSubscribe = mllSubscribe;
    this.svUp = svUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // For an inflated binding this is the top view of activity_tiktok_shop_detail; for a direct
    // bind it is whatever view the caller passed in.
    return rootView;
  }

  @NonNull
  public static ActivityTiktokShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout_
    // attributes are not applied until the caller attaches it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTiktokShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, yet it still receives parent, so it can create
    // layout params for the root that match parent's type; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_tiktok_shop_detail, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any View, but the root must be a ConstraintLayout. Otherwise the cast at the end
   * throws ClassCastException, and that happens only after all thirty-five lookups have passed.
   */
  @NonNull
  public static ActivityTiktokShopDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order the fields are declared, so when several views are absent only the
    // first in that order is reported; with both mAbl and mClTitle absent, the message names mAbl.
    missingId: {
      id = R.id.cvContent;
      // findChildViewById searches the views under rootView and returns null when none carries the
      // id; every later lookup follows the same find, check and break pattern.
      LinearLayout cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.mAbl;
      AppBarLayout mAbl = ViewBindings.findChildViewById(rootView, id);
      if (mAbl == null) {
        break missingId;
      }

      id = R.id.mClMonitorTips;
      ConstraintLayout mClMonitorTips = ViewBindings.findChildViewById(rootView, id);
      if (mClMonitorTips == null) {
        break missingId;
      }

      id = R.id.mClQuestion;
      ConstraintLayout mClQuestion = ViewBindings.findChildViewById(rootView, id);
      if (mClQuestion == null) {
        break missingId;
      }

      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mClTitleScroll;
      ConstraintLayout mClTitleScroll = ViewBindings.findChildViewById(rootView, id);
      if (mClTitleScroll == null) {
        break missingId;
      }

      // This id comes from com.talravel.filter_ease.R, not this app's R. Renaming or removing it
      // in that module changes what this lookup finds.
      id = com.talravel.filter_ease.R.id.mIconNext;
      IconFontTextView mIconNext = ViewBindings.findChildViewById(rootView, id);
      if (mIconNext == null) {
        break missingId;
      }

      id = R.id.mIconSubscribe;
      IconFontTextView mIconSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (mIconSubscribe == null) {
        break missingId;
      }

      id = R.id.mIvBg;
      ImageView mIvBg = ViewBindings.findChildViewById(rootView, id);
      if (mIvBg == null) {
        break missingId;
      }

      id = R.id.mIvHost;
      ImageView mIvHost = ViewBindings.findChildViewById(rootView, id);
      if (mIvHost == null) {
        break missingId;
      }

      id = R.id.mIvMenu;
      IconFontTextView mIvMenu = ViewBindings.findChildViewById(rootView, id);
      if (mIvMenu == null) {
        break missingId;
      }

      id = R.id.mIvMenuScroll;
      IconFontTextView mIvMenuScroll = ViewBindings.findChildViewById(rootView, id);
      if (mIvMenuScroll == null) {
        break missingId;
      }

      id = R.id.mIvShop;
      ImageView mIvShop = ViewBindings.findChildViewById(rootView, id);
      if (mIvShop == null) {
        break missingId;
      }

      id = R.id.mLlBg;
      LinearLayout mLlBg = ViewBindings.findChildViewById(rootView, id);
      if (mLlBg == null) {
        break missingId;
      }

      id = R.id.mLlContent;
      LinearLayout mLlContent = ViewBindings.findChildViewById(rootView, id);
      if (mLlContent == null) {
        break missingId;
      }

      id = R.id.mRlContent;
      RelativeLayout mRlContent = ViewBindings.findChildViewById(rootView, id);
      if (mRlContent == null) {
        break missingId;
      }

      id = R.id.mRvEmptyList;
      RecyclerView mRvEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (mRvEmptyList == null) {
        break missingId;
      }

      id = R.id.mRvTagList;
      RecyclerView mRvTagList = ViewBindings.findChildViewById(rootView, id);
      if (mRvTagList == null) {
        break missingId;
      }

      id = R.id.mSlTlShop;
      HostSlidingTabLayout mSlTlShop = ViewBindings.findChildViewById(rootView, id);
      if (mSlTlShop == null) {
        break missingId;
      }

      id = R.id.mSvMonitor;
      SquareView mSvMonitor = ViewBindings.findChildViewById(rootView, id);
      if (mSvMonitor == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      // Taken from com.talravel.filter_ease.R like mIconNext, so the layout must use that
      // module's id for this view.
      id = com.talravel.filter_ease.R.id.mTvDetail;
      TextView mTvDetail = ViewBindings.findChildViewById(rootView, id);
      if (mTvDetail == null) {
        break missingId;
      }

      id = R.id.mTvHostName;
      TextView mTvHostName = ViewBindings.findChildViewById(rootView, id);
      if (mTvHostName == null) {
        break missingId;
      }

      id = R.id.mTvMonitorTips;
      TextView mTvMonitorTips = ViewBindings.findChildViewById(rootView, id);
      if (mTvMonitorTips == null) {
        break missingId;
      }

      id = R.id.mTvScrollBack;
      IconFontTextView mTvScrollBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvScrollBack == null) {
        break missingId;
      }

      id = R.id.mTvShopName;
      TextView mTvShopName = ViewBindings.findChildViewById(rootView, id);
      if (mTvShopName == null) {
        break missingId;
      }

      id = R.id.mTvShopNameTitle;
      TextView mTvShopNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvShopNameTitle == null) {
        break missingId;
      }

      id = R.id.mTvSubscribe;
      TextView mTvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubscribe == null) {
        break missingId;
      }

      id = R.id.mTvTiktokShopInfo;
      TextView mTvTiktokShopInfo = ViewBindings.findChildViewById(rootView, id);
      if (mTvTiktokShopInfo == null) {
        break missingId;
      }

      id = R.id.mView;
      // Typed as plain View, so any kind of view carrying this id is accepted.
      View mView = ViewBindings.findChildViewById(rootView, id);
      if (mView == null) {
        break missingId;
      }

      // Also taken from com.talravel.filter_ease.R rather than the app's R.
      id = com.talravel.filter_ease.R.id.mViewShadow;
      View mViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (mViewShadow == null) {
        break missingId;
      }

      id = R.id.mViewStatus;
      View mViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (mViewStatus == null) {
        break missingId;
      }

      id = R.id.mVp;
      ControlScrollViewPager mVp = ViewBindings.findChildViewById(rootView, id);
      if (mVp == null) {
        break missingId;
      }

      id = R.id.mllSubscribe;
      LinearLayout mllSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (mllSubscribe == null) {
        break missingId;
      }

      id = R.id.svUp;
      SquareView svUp = ViewBindings.findChildViewById(rootView, id);
      if (svUp == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the arguments must line up one for one with
      // the constructor's parameter order.
      return new ActivityTiktokShopDetailBinding((ConstraintLayout) rootView, cvContent, mAbl,
          mClMonitorTips, mClQuestion, mClTitle, mClTitleScroll, mIconNext, mIconSubscribe, mIvBg,
          mIvHost, mIvMenu, mIvMenuScroll, mIvShop, mLlBg, mLlContent, mRlContent, mRvEmptyList,
          mRvTagList, mSlTlShop, mSvMonitor, mTvBack, mTvDetail, mTvHostName, mTvMonitorTips,
          mTvScrollBack, mTvShopName, mTvShopNameTitle, mTvSubscribe, mTvTiktokShopInfo, mView,
          mViewShadow, mViewStatus, mVp, mllSubscribe, svUp);
    }
    // id still holds the id that failed. getResourceName gives a full name such as
    // "com.talravel.aidata:id/mAbl", which is easier to read in the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing a view surfaces as this exception rather than a null return, so callers
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
