/*
 * Binds the views of the activity_shop_detail layout to typed fields, so callers reach each child
 * without their own findViewById calls. Either inflate overload builds the layout and hands its
 * root to bind. bind looks up all 39 child views by id in a fixed order and only then calls the
 * private constructor. If any lookup comes back null, bind stops at that view and throws with its
 * resource name, so any binding that exists holds every view. The object keeps no other state:
 * every field is final and set once.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.ControlScrollViewPager;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.RoundImageView;
import com.talravel.aidata.widget.IconTvSlidingTabLayout;

/**
 * Holds one final reference per view id of the layout, plus the root. Instances come only from
 * bind, either directly or through inflate.
 */
public final class ActivityShopDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is a descendant of rootView matched by id in bind. If the layout holds
   * a different widget class under an id, the failure happens in bind as a ClassCastException, not
   * here.
   */
  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final CollapsingToolbarLayout ctlShopDetail;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivTmall;

  @NonNull
  public final ConstraintLayout llTitle;

  @NonNull
  public final AppBarLayout mAblGoods;

  /**
   * A Barrier is a ConstraintLayout helper that draws nothing and only positions other views
   * against the views it references. bind still requires it to be present under this id.
   */
  @NonNull
  public final Barrier mBarrier;

  @NonNull
  public final ConstraintLayout mClMonitorInfo;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final IconFontTextView mIconMonitor;

  @NonNull
  public final IconFontTextView mIconMore;

  @NonNull
  public final IconFontTextView mIconShopMonitorTips;

  @NonNull
  public final IconFontTextView mIvMenu;

  @NonNull
  public final LinearLayout mLlBrand;

  @NonNull
  public final LinearLayout mLlShopMonitorTips;

  @NonNull
  public final RecyclerView mRvList;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvBrandName;

  @NonNull
  public final TextView mTvBrandTitle;

  @NonNull
  public final IconFontTextView mTvIconActive;

  @NonNull
  public final TextView mTvIndustry;

  @NonNull
  public final TextView mTvMonitorInfo;

  @NonNull
  public final TextView mTvSetActive;

  @NonNull
  public final TextView mTvShopInfo;

  @NonNull
  public final TextView mTvShopMonitorTips;

  @NonNull
  public final TextView mTvSubscribe;

  @NonNull
  public final TextView mTvTopTitle;

  @NonNull
  public final View mViewBg;

  @NonNull
  public final View mViewMonitorInfo;

  @NonNull
  public final LinearLayout mllSubscribe;

  @NonNull
  public final RecyclerView rvStyleTag;

  @NonNull
  public final IconTvSlidingTabLayout stlShopDetail;

  @NonNull
  public final Toolbar tbActionBar;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvShopType;

  @NonNull
  public final View viewAvatar;

  @NonNull
  public final View viewCollapsingToolBg;

  @NonNull
  public final View viewStatus;

  /**
   * This is the last of the 39 view fields. Each of them is non-null once the constructor returns,
   * because bind checks every view before calling it.
   */
  @NonNull
  public final ControlScrollViewPager vpShopDetail;

  /**
   * Private, so the only way in is bind, which has already checked every argument against null.
   * Many parameters share a type (TextView, View, IconFontTextView), so swapping two of them still
   * compiles but binds the wrong views. The argument order must therefore match the field order
   * exactly.
   */
  private ActivityShopDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clToolbar, @NonNull CollapsingToolbarLayout ctlShopDetail,
      @NonNull RoundImageView ivAvatar, @NonNull ImageView ivTmall,
      @NonNull ConstraintLayout llTitle, @NonNull AppBarLayout mAblGoods,
      @NonNull Barrier mBarrier, @NonNull ConstraintLayout mClMonitorInfo,
      @NonNull ConstraintLayout mClTitle, @NonNull IconFontTextView mIconMonitor,
      @NonNull IconFontTextView mIconMore, @NonNull IconFontTextView mIconShopMonitorTips,
      @NonNull IconFontTextView mIvMenu, @NonNull LinearLayout mLlBrand,
      @NonNull LinearLayout mLlShopMonitorTips, @NonNull RecyclerView mRvList,
      @NonNull IconFontTextView mTvBack, @NonNull TextView mTvBrandName,
      @NonNull TextView mTvBrandTitle, @NonNull IconFontTextView mTvIconActive,
      @NonNull TextView mTvIndustry, @NonNull TextView mTvMonitorInfo,
      @NonNull TextView mTvSetActive, @NonNull TextView mTvShopInfo,
      @NonNull TextView mTvShopMonitorTips, @NonNull TextView mTvSubscribe,
      @NonNull TextView mTvTopTitle, @NonNull View mViewBg, @NonNull View mViewMonitorInfo,
      @NonNull LinearLayout mllSubscribe, @NonNull RecyclerView rvStyleTag,
      @NonNull IconTvSlidingTabLayout stlShopDetail, @NonNull Toolbar tbActionBar,
      @NonNull TextView tvShopName, @NonNull TextView tvShopType, @NonNull View viewAvatar,
      @NonNull View viewCollapsingToolBg, @NonNull View viewStatus,
      @NonNull ControlScrollViewPager vpShopDetail) {
    this.rootView = rootView;
    this.clToolbar = clToolbar;
    this.ctlShopDetail = ctlShopDetail;
    this.ivAvatar = ivAvatar;
    this.ivTmall = ivTmall;
    this.llTitle = llTitle;
    this.mAblGoods = mAblGoods;
    this.mBarrier = mBarrier;
    this.mClMonitorInfo = mClMonitorInfo;
    this.mClTitle = mClTitle;
    this.mIconMonitor = mIconMonitor;
    this.mIconMore = mIconMore;
    this.mIconShopMonitorTips = mIconShopMonitorTips;
    this.mIvMenu = mIvMenu;
    this.mLlBrand = mLlBrand;
    this.mLlShopMonitorTips = mLlShopMonitorTips;
    this.mRvList = mRvList;
    this.mTvBack = mTvBack;
    this.mTvBrandName = mTvBrandName;
    this.mTvBrandTitle = mTvBrandTitle;
    this.mTvIconActive = mTvIconActive;
    this.mTvIndustry = mTvIndustry;
    this.mTvMonitorInfo = mTvMonitorInfo;
    this.mTvSetActive = mTvSetActive;
    this.mTvShopInfo = mTvShopInfo;
    this.mTvShopMonitorTips = mTvShopMonitorTips;
    this.mTvSubscribe = mTvSubscribe;
    this.mTvTopTitle = mTvTopTitle;
    this.mViewBg = mViewBg;
    this.mViewMonitorInfo = mViewMonitorInfo;
    this.mllSubscribe = mllSubscribe;
    this.rvStyleTag = rvStyleTag;
    this.stlShopDetail = stlShopDetail;
    this.tbActionBar = tbActionBar;
    this.tvShopName = tvShopName;
    this.tvShopType = tvShopType;
    this.viewAvatar = viewAvatar;
    this.viewCollapsingToolBg = viewCollapsingToolBg;
    this.viewStatus = viewStatus;
    this.vpShopDetail = vpShopDetail;
  }

  /**
   * Returns the same root that bind received, cast to ConstraintLayout. It is the view to attach
   * or set as content, and every field is found beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that match parent while
    // leaving the root detached. Attaching is then done only by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_shop_detail, parent, false);
    if (attachToParent) {
      // parent is dereferenced here without a check, so a caller that asks to attach must supply a
      // non-null parent.
      parent.addView(root);
    }
    // bind runs after the optional addView. Its lookups depend only on the inflated tree under
    // root, not on parent.
    return bind(root);
  }

  @NonNull
  public static ActivityShopDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block gives every failed lookup one exit: break jumps past the return to the
    // error code after the block. The label and the String of the same name below do not clash,
    // because Java keeps labels and variables in separate namespaces.
    missingId: {
      // Lookups run in field order and stop at the first null, so when several views are absent
      // only the first one is reported. findChildViewById searches the root's descendants, and if
      // an id occurs more than once, whichever view matches first is bound.
      id = R.id.clToolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.ctlShopDetail;
      // The generic result is cast to the declared local type on assignment. A view with this id
      // but a different class therefore throws ClassCastException instead of taking the
      // missing-view path.
      CollapsingToolbarLayout ctlShopDetail = ViewBindings.findChildViewById(rootView, id);
      if (ctlShopDetail == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivTmall;
      ImageView ivTmall = ViewBindings.findChildViewById(rootView, id);
      if (ivTmall == null) {
        break missingId;
      }

      id = R.id.llTitle;
      ConstraintLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.mAblGoods;
      AppBarLayout mAblGoods = ViewBindings.findChildViewById(rootView, id);
      if (mAblGoods == null) {
        break missingId;
      }

      id = R.id.mBarrier;
      Barrier mBarrier = ViewBindings.findChildViewById(rootView, id);
      if (mBarrier == null) {
        break missingId;
      }

      id = R.id.mClMonitorInfo;
      ConstraintLayout mClMonitorInfo = ViewBindings.findChildViewById(rootView, id);
      if (mClMonitorInfo == null) {
        break missingId;
      }

      id = R.id.mClTitle;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mIconMonitor;
      IconFontTextView mIconMonitor = ViewBindings.findChildViewById(rootView, id);
      if (mIconMonitor == null) {
        break missingId;
      }

      id = R.id.mIconMore;
      IconFontTextView mIconMore = ViewBindings.findChildViewById(rootView, id);
      if (mIconMore == null) {
        break missingId;
      }

      id = R.id.mIconShopMonitorTips;
      IconFontTextView mIconShopMonitorTips = ViewBindings.findChildViewById(rootView, id);
      if (mIconShopMonitorTips == null) {
        break missingId;
      }

      id = R.id.mIvMenu;
      IconFontTextView mIvMenu = ViewBindings.findChildViewById(rootView, id);
      if (mIvMenu == null) {
        break missingId;
      }

      id = R.id.mLlBrand;
      LinearLayout mLlBrand = ViewBindings.findChildViewById(rootView, id);
      if (mLlBrand == null) {
        break missingId;
      }

      id = R.id.mLlShopMonitorTips;
      LinearLayout mLlShopMonitorTips = ViewBindings.findChildViewById(rootView, id);
      if (mLlShopMonitorTips == null) {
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

      id = R.id.mTvBrandName;
      TextView mTvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (mTvBrandName == null) {
        break missingId;
      }

      id = R.id.mTvBrandTitle;
      TextView mTvBrandTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvBrandTitle == null) {
        break missingId;
      }

      id = R.id.mTvIconActive;
      IconFontTextView mTvIconActive = ViewBindings.findChildViewById(rootView, id);
      if (mTvIconActive == null) {
        break missingId;
      }

      id = R.id.mTvIndustry;
      TextView mTvIndustry = ViewBindings.findChildViewById(rootView, id);
      if (mTvIndustry == null) {
        break missingId;
      }

      id = R.id.mTvMonitorInfo;
      TextView mTvMonitorInfo = ViewBindings.findChildViewById(rootView, id);
      if (mTvMonitorInfo == null) {
        break missingId;
      }

      id = R.id.mTvSetActive;
      TextView mTvSetActive = ViewBindings.findChildViewById(rootView, id);
      if (mTvSetActive == null) {
        break missingId;
      }

      id = R.id.mTvShopInfo;
      TextView mTvShopInfo = ViewBindings.findChildViewById(rootView, id);
      if (mTvShopInfo == null) {
        break missingId;
      }

      id = R.id.mTvShopMonitorTips;
      TextView mTvShopMonitorTips = ViewBindings.findChildViewById(rootView, id);
      if (mTvShopMonitorTips == null) {
        break missingId;
      }

      id = R.id.mTvSubscribe;
      TextView mTvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubscribe == null) {
        break missingId;
      }

      id = R.id.mTvTopTitle;
      TextView mTvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTopTitle == null) {
        break missingId;
      }

      id = R.id.mViewBg;
      View mViewBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewBg == null) {
        break missingId;
      }

      id = R.id.mViewMonitorInfo;
      View mViewMonitorInfo = ViewBindings.findChildViewById(rootView, id);
      if (mViewMonitorInfo == null) {
        break missingId;
      }

      id = R.id.mllSubscribe;
      LinearLayout mllSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (mllSubscribe == null) {
        break missingId;
      }

      id = R.id.rvStyleTag;
      RecyclerView rvStyleTag = ViewBindings.findChildViewById(rootView, id);
      if (rvStyleTag == null) {
        break missingId;
      }

      id = R.id.stlShopDetail;
      // IconTvSlidingTabLayout, like the later ControlScrollViewPager, is one of the app's own
      // widget classes. bind only checks that a view with this id exists and has the declared
      // class.
      IconTvSlidingTabLayout stlShopDetail = ViewBindings.findChildViewById(rootView, id);
      if (stlShopDetail == null) {
        break missingId;
      }

      id = R.id.tbActionBar;
      Toolbar tbActionBar = ViewBindings.findChildViewById(rootView, id);
      if (tbActionBar == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tvShopType;
      TextView tvShopType = ViewBindings.findChildViewById(rootView, id);
      if (tvShopType == null) {
        break missingId;
      }

      id = R.id.viewAvatar;
      View viewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatar == null) {
        break missingId;
      }

      id = R.id.viewCollapsingToolBg;
      View viewCollapsingToolBg = ViewBindings.findChildViewById(rootView, id);
      if (viewCollapsingToolBg == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      id = R.id.vpShopDetail;
      // This is the last check. Once it passes, nothing else can fail before construction except
      // the root cast.
      ControlScrollViewPager vpShopDetail = ViewBindings.findChildViewById(rootView, id);
      if (vpShopDetail == null) {
        break missingId;
      }

      // Reached only when all 39 lookups found a view. The cast requires the layout's root element
      // to be a ConstraintLayout; any other root type throws ClassCastException here.
      return new ActivityShopDetailBinding((ConstraintLayout) rootView, clToolbar, ctlShopDetail,
          ivAvatar, ivTmall, llTitle, mAblGoods, mBarrier, mClMonitorInfo, mClTitle, mIconMonitor,
          mIconMore, mIconShopMonitorTips, mIvMenu, mLlBrand, mLlShopMonitorTips, mRvList, mTvBack,
          mTvBrandName, mTvBrandTitle, mTvIconActive, mTvIndustry, mTvMonitorInfo, mTvSetActive,
          mTvShopInfo, mTvShopMonitorTips, mTvSubscribe, mTvTopTitle, mViewBg, mViewMonitorInfo,
          mllSubscribe, rvStyleTag, stlShopDetail, tbActionBar, tvShopName, tvShopType, viewAvatar,
          viewCollapsingToolBg, viewStatus, vpShopDetail);
    }
    // Reached only through a break, with id still holding the id that failed. getResourceName
    // turns it into package:type/entry form. For example, if mTvSubscribe were absent, id equals
    // R.id.mTvSubscribe and the message ends with <package>:id/mTvSubscribe.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as NullPointerException, so callers that want to handle a missing view
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
