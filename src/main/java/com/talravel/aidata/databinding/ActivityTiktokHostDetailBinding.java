/*
 * Builds a typed holder for every view of the host detail screen layout, so callers read fields
 * instead of calling findViewById. The two inflate overloads create the view tree and hand it to
 * bind. bind searches the tree for each required id in a fixed order and passes each view found to
 * the private constructor, which stores them in final fields. If any id has no matching view, bind
 * throws at once, naming the first id that failed. No binding is then returned. Apart from
 * rootView, every field is public, final and set once, and the class keeps no other state.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.talravel.aidata.common.widget.BottomSheetView;
import com.talravel.aidata.common.widget.ControlScrollViewPager;
import com.talravel.aidata.common.widget.FolderTextView;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.SaleNumberTextView;
import com.talravel.aidata.common.widget.SquareView;
import com.talravel.aidata.widget.HostSlidingTabLayout;

/**
 * Each instance wraps one inflated view tree. Its fields point into that tree, so they are valid
 * only for as long as the caller keeps that tree. Calling bind again on another root gives a
 * separate instance and does not change this one.
 */
public final class ActivityTiktokHostDetailBinding implements ViewBinding {
  /**
   * The outermost view, kept private and exposed only through getRoot. It is stored as a
   * ConstraintLayout because bind casts the root to that type before building the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cvContent;

  @NonNull
  public final AppBarLayout mAbl;

  /**
   * Declared as the app's BottomSheetView type. The view under R.id.mBTL must be that class or a
   * subclass, because bind stores the untyped lookup result in a variable of this type and any
   * other view class fails there with a ClassCastException.
   */
  @NonNull
  public final BottomSheetView mBTL;

  @NonNull
  public final ConstraintLayout mClMonitor;

  @NonNull
  public final ConstraintLayout mClQuestion;

  @NonNull
  public final ConstraintLayout mClTitle;

  /**
   * Fields ending in Btl sit beside same-named fields without the suffix, but each one is found
   * under its own id. Changing one view leaves its counterpart untouched, so code that updates
   * both must set each one itself.
   */
  @NonNull
  public final ConstraintLayout mClTitleBtl;

  @NonNull
  public final ConstraintLayout mClTitleScroll;

  @NonNull
  public final FrameLayout mFlRoot;

  @NonNull
  public final FrameLayout mFlVideoRoot;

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
  public final IconFontTextView mIvMenuScrollBtl;

  @NonNull
  public final ImageView mIvSex;

  @NonNull
  public final ImageView mIvSign;

  @NonNull
  public final LinearLayout mLlContent;

  @NonNull
  public final LinearLayout mLlDetail;

  @NonNull
  public final RelativeLayout mRlContent;

  @NonNull
  public final RecyclerView mRvEmptyList;

  @NonNull
  public final RecyclerView mRvTagList;

  /**
   * The field types here decide how bind reads each lookup. If the view declared in the layout
   * changes class, this declaration must change too, or bind fails when it stores the looked-up
   * view.
   */
  @NonNull
  public final HostSlidingTabLayout mSlTlHost;

  @NonNull
  public final SquareView mSvMonitor;

  @NonNull
  public final TextView mTvAddFollow;

  @NonNull
  public final TextView mTvAddFollowBtl;

  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvCancelFollow;

  @NonNull
  public final TextView mTvCancelFollowBtl;

  @NonNull
  public final FolderTextView mTvDes;

  /**
   * Found through an id from the com.talravel.filter_ease module rather than this app's R, unlike
   * almost every other field.
   */
  @NonNull
  public final TextView mTvDetail;

  @NonNull
  public final SaleNumberTextView mTvFansNum;

  @NonNull
  public final TextView mTvHostName;

  @NonNull
  public final TextView mTvHostNameTitle;

  @NonNull
  public final TextView mTvHostNameTitleBtl;

  @NonNull
  public final SaleNumberTextView mTvLikeNum;

  @NonNull
  public final TextView mTvMonitorTips;

  @NonNull
  public final IconFontTextView mTvScrollBack;

  @NonNull
  public final IconFontTextView mTvScrollBackBtl;

  @NonNull
  public final TextView mTvSubscribe;

  @NonNull
  public final TextView mTvTiktokInfo;

  @NonNull
  public final SaleNumberTextView mTvVideoNum;

  /**
   * Typed as plain View, so any view class under R.id.mView satisfies bind. Only View methods can
   * be called through this field without a cast.
   */
  @NonNull
  public final View mView;

  @NonNull
  public final View mViewBg;

  @NonNull
  public final View mViewFollow;

  @NonNull
  public final View mViewFollowBtl;

  @NonNull
  public final View mViewGuide;

  @NonNull
  public final View mViewShadow;

  @NonNull
  public final View mViewStatus;

  @NonNull
  public final View mViewStatusBtl;

  /**
   * Held as the app's ControlScrollViewPager rather than a library pager type, so code using this
   * field can reach that class's own methods without casting.
   */
  @NonNull
  public final ControlScrollViewPager mVp;

  @NonNull
  public final LinearLayout mllSubscribe;

  /**
   * The last field bind looks up. It is only reached after every earlier id has resolved.
   */
  @NonNull
  public final SquareView svUp;

  /**
   * Private, so bind is the only way to get an instance, and every non-null check happens before
   * this runs. The argument order must match the single call in bind exactly. Many arguments share
   * a type, such as TextView or View, so swapping two of them would still compile but would bind
   * the wrong views.
   */
  private ActivityTiktokHostDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cvContent, @NonNull AppBarLayout mAbl, @NonNull BottomSheetView mBTL,
      @NonNull ConstraintLayout mClMonitor, @NonNull ConstraintLayout mClQuestion,
      @NonNull ConstraintLayout mClTitle, @NonNull ConstraintLayout mClTitleBtl,
      @NonNull ConstraintLayout mClTitleScroll, @NonNull FrameLayout mFlRoot,
      @NonNull FrameLayout mFlVideoRoot, @NonNull IconFontTextView mIconSubscribe,
      @NonNull ImageView mIvBg, @NonNull ImageView mIvHost, @NonNull IconFontTextView mIvMenu,
      @NonNull IconFontTextView mIvMenuScroll, @NonNull IconFontTextView mIvMenuScrollBtl,
      @NonNull ImageView mIvSex, @NonNull ImageView mIvSign, @NonNull LinearLayout mLlContent,
      @NonNull LinearLayout mLlDetail, @NonNull RelativeLayout mRlContent,
      @NonNull RecyclerView mRvEmptyList, @NonNull RecyclerView mRvTagList,
      @NonNull HostSlidingTabLayout mSlTlHost, @NonNull SquareView mSvMonitor,
      @NonNull TextView mTvAddFollow, @NonNull TextView mTvAddFollowBtl,
      @NonNull IconFontTextView mTvBack, @NonNull TextView mTvCancelFollow,
      @NonNull TextView mTvCancelFollowBtl, @NonNull FolderTextView mTvDes,
      @NonNull TextView mTvDetail, @NonNull SaleNumberTextView mTvFansNum,
      @NonNull TextView mTvHostName, @NonNull TextView mTvHostNameTitle,
      @NonNull TextView mTvHostNameTitleBtl, @NonNull SaleNumberTextView mTvLikeNum,
      @NonNull TextView mTvMonitorTips, @NonNull IconFontTextView mTvScrollBack,
      @NonNull IconFontTextView mTvScrollBackBtl, @NonNull TextView mTvSubscribe,
      @NonNull TextView mTvTiktokInfo, @NonNull SaleNumberTextView mTvVideoNum, @NonNull View mView,
      @NonNull View mViewBg, @NonNull View mViewFollow, @NonNull View mViewFollowBtl,
      @NonNull View mViewGuide, @NonNull View mViewShadow, @NonNull View mViewStatus,
      @NonNull View mViewStatusBtl, @NonNull ControlScrollViewPager mVp,
      @NonNull LinearLayout mllSubscribe, @NonNull SquareView svUp) {
    // Plain stores with no extra work: the constructor trusts bind to have rejected any null
    // before calling it.
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.mAbl = mAbl;
    this.mBTL = mBTL;
    this.mClMonitor = mClMonitor;
    this.mClQuestion = mClQuestion;
    this.mClTitle = mClTitle;
    this.mClTitleBtl = mClTitleBtl;
    this.mClTitleScroll = mClTitleScroll;
    this.mFlRoot = mFlRoot;
    this.mFlVideoRoot = mFlVideoRoot;
    this.mIconSubscribe = mIconSubscribe;
    this.mIvBg = mIvBg;
    this.mIvHost = mIvHost;
    this.mIvMenu = mIvMenu;
    this.mIvMenuScroll = mIvMenuScroll;
    this.mIvMenuScrollBtl = mIvMenuScrollBtl;
    this.mIvSex = mIvSex;
    this.mIvSign = mIvSign;
    this.mLlContent = mLlContent;
    this.mLlDetail = mLlDetail;
    this.mRlContent = mRlContent;
    this.mRvEmptyList = mRvEmptyList;
    this.mRvTagList = mRvTagList;
    this.mSlTlHost = mSlTlHost;
    this.mSvMonitor = mSvMonitor;
    this.mTvAddFollow = mTvAddFollow;
    this.mTvAddFollowBtl = mTvAddFollowBtl;
    this.mTvBack = mTvBack;
    this.mTvCancelFollow = mTvCancelFollow;
    this.mTvCancelFollowBtl = mTvCancelFollowBtl;
    this.mTvDes = mTvDes;
    this.mTvDetail = mTvDetail;
    this.mTvFansNum = mTvFansNum;
    this.mTvHostName = mTvHostName;
    this.mTvHostNameTitle = mTvHostNameTitle;
    this.mTvHostNameTitleBtl = mTvHostNameTitleBtl;
    this.mTvLikeNum = mTvLikeNum;
    this.mTvMonitorTips = mTvMonitorTips;
    this.mTvScrollBack = mTvScrollBack;
    this.mTvScrollBackBtl = mTvScrollBackBtl;
    this.mTvSubscribe = mTvSubscribe;
    this.mTvTiktokInfo = mTvTiktokInfo;
    this.mTvVideoNum = mTvVideoNum;
    this.mView = mView;
    this.mViewBg = mViewBg;
    this.mViewFollow = mViewFollow;
    this.mViewFollowBtl = mViewFollowBtl;
    this.mViewGuide = mViewGuide;
    this.mViewShadow = mViewShadow;
    this.mViewStatus = mViewStatus;
    this.mViewStatusBtl = mViewStatusBtl;
    this.mVp = mVp;
    this.mllSubscribe = mllSubscribe;
    this.svUp = svUp;
  }

  /**
   * Meets the ViewBinding contract. The return type is narrowed to ConstraintLayout, so callers
   * such as setContentView(binding.getRoot()) get the real type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTiktokHostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a top-level screen. With no parent the root gets no layout params from
    // a container, and it is not attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * The caller must pass a non-null parent whenever attachToParent is true, because parent.addView
   * is then called with no null check.
   */
  @NonNull
  public static ActivityTiktokHostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, whatever attachToParent says. The parent only
    // supplies layout params here, and adding the view is left to the explicit step below, so the
    // root returned is always the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.activity_tiktok_host_detail, parent, false);
    // Attaching happens before bind runs, so if bind throws for a missing id, the broken root is
    // already inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns the binding for the freshly inflated root. A failed lookup surfaces from here as the
    // NullPointerException built at the end of bind.
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and the first missing id wins. For example, if the layout lacks
   * mIvHost, id holds R.id.mIvHost when the block is left, no later ids such as mIvMenu are tried,
   * and the exception names mIvHost.
   */
  @NonNull
  public static ActivityTiktokHostDetailBinding bind(@NonNull View rootView) {
    // Holds the id most recently tried. It is set before each lookup so the code after the labeled
    // block always knows which id failed without tracking it separately.
    int id;
    // A labeled block used as a single error exit. Every failed lookup does break missingId, which
    // skips the return and falls through to the exception. Reaching the end of the block means all
    // lookups succeeded.
    missingId: {
      id = R.id.cvContent;
      // ViewBindings.findChildViewById walks the children of rootView and returns null when
      // nothing matches, so the root view itself is never a match. The generic return is assigned
      // straight to the declared type, and a view of the wrong class fails on that assignment.
      LinearLayout cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      // Each step repeats the same pattern: set id, look it up, leave the block on null. A new
      // required view must follow this pattern and also be added to the fields, the constructor
      // and the final call, in matching positions.
      id = R.id.mAbl;
      AppBarLayout mAbl = ViewBindings.findChildViewById(rootView, id);
      if (mAbl == null) {
        break missingId;
      }

      id = R.id.mBTL;
      BottomSheetView mBTL = ViewBindings.findChildViewById(rootView, id);
      if (mBTL == null) {
        break missingId;
      }

      id = R.id.mClMonitor;
      ConstraintLayout mClMonitor = ViewBindings.findChildViewById(rootView, id);
      if (mClMonitor == null) {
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

      id = R.id.mClTitleBtl;
      ConstraintLayout mClTitleBtl = ViewBindings.findChildViewById(rootView, id);
      if (mClTitleBtl == null) {
        break missingId;
      }

      id = R.id.mClTitleScroll;
      ConstraintLayout mClTitleScroll = ViewBindings.findChildViewById(rootView, id);
      if (mClTitleScroll == null) {
        break missingId;
      }

      id = R.id.mFlRoot;
      FrameLayout mFlRoot = ViewBindings.findChildViewById(rootView, id);
      if (mFlRoot == null) {
        break missingId;
      }

      id = R.id.mFlVideoRoot;
      FrameLayout mFlVideoRoot = ViewBindings.findChildViewById(rootView, id);
      if (mFlVideoRoot == null) {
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

      id = R.id.mIvMenuScrollBtl;
      IconFontTextView mIvMenuScrollBtl = ViewBindings.findChildViewById(rootView, id);
      if (mIvMenuScrollBtl == null) {
        break missingId;
      }

      id = R.id.mIvSex;
      ImageView mIvSex = ViewBindings.findChildViewById(rootView, id);
      if (mIvSex == null) {
        break missingId;
      }

      id = R.id.mIvSign;
      ImageView mIvSign = ViewBindings.findChildViewById(rootView, id);
      if (mIvSign == null) {
        break missingId;
      }

      id = R.id.mLlContent;
      LinearLayout mLlContent = ViewBindings.findChildViewById(rootView, id);
      if (mLlContent == null) {
        break missingId;
      }

      id = R.id.mLlDetail;
      LinearLayout mLlDetail = ViewBindings.findChildViewById(rootView, id);
      if (mLlDetail == null) {
        break missingId;
      }

      id = R.id.mRlContent;
      // Declared as RelativeLayout. The layout must use that class or a subclass for
      // R.id.mRlContent, or the assignment here throws.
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

      id = R.id.mSlTlHost;
      HostSlidingTabLayout mSlTlHost = ViewBindings.findChildViewById(rootView, id);
      if (mSlTlHost == null) {
        break missingId;
      }

      id = R.id.mSvMonitor;
      SquareView mSvMonitor = ViewBindings.findChildViewById(rootView, id);
      if (mSvMonitor == null) {
        break missingId;
      }

      id = R.id.mTvAddFollow;
      TextView mTvAddFollow = ViewBindings.findChildViewById(rootView, id);
      if (mTvAddFollow == null) {
        break missingId;
      }

      id = R.id.mTvAddFollowBtl;
      TextView mTvAddFollowBtl = ViewBindings.findChildViewById(rootView, id);
      if (mTvAddFollowBtl == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvCancelFollow;
      TextView mTvCancelFollow = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancelFollow == null) {
        break missingId;
      }

      id = R.id.mTvCancelFollowBtl;
      TextView mTvCancelFollowBtl = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancelFollowBtl == null) {
        break missingId;
      }

      id = R.id.mTvDes;
      FolderTextView mTvDes = ViewBindings.findChildViewById(rootView, id);
      if (mTvDes == null) {
        break missingId;
      }

      // This id comes from com.talravel.filter_ease.R rather than the app's own R. The layout
      // must use the id name declared by that module, and renaming or removing it there breaks
      // this lookup.
      id = com.talravel.filter_ease.R.id.mTvDetail;
      TextView mTvDetail = ViewBindings.findChildViewById(rootView, id);
      if (mTvDetail == null) {
        break missingId;
      }

      // Fields typed SaleNumberTextView, such as this one, demand that exact widget class in the
      // layout, not just any TextView.
      id = R.id.mTvFansNum;
      SaleNumberTextView mTvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvFansNum == null) {
        break missingId;
      }

      id = R.id.mTvHostName;
      TextView mTvHostName = ViewBindings.findChildViewById(rootView, id);
      if (mTvHostName == null) {
        break missingId;
      }

      id = R.id.mTvHostNameTitle;
      TextView mTvHostNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvHostNameTitle == null) {
        break missingId;
      }

      id = R.id.mTvHostNameTitleBtl;
      TextView mTvHostNameTitleBtl = ViewBindings.findChildViewById(rootView, id);
      if (mTvHostNameTitleBtl == null) {
        break missingId;
      }

      id = R.id.mTvLikeNum;
      SaleNumberTextView mTvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvLikeNum == null) {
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

      id = R.id.mTvScrollBackBtl;
      IconFontTextView mTvScrollBackBtl = ViewBindings.findChildViewById(rootView, id);
      if (mTvScrollBackBtl == null) {
        break missingId;
      }

      id = R.id.mTvSubscribe;
      TextView mTvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubscribe == null) {
        break missingId;
      }

      id = R.id.mTvTiktokInfo;
      TextView mTvTiktokInfo = ViewBindings.findChildViewById(rootView, id);
      if (mTvTiktokInfo == null) {
        break missingId;
      }

      id = R.id.mTvVideoNum;
      SaleNumberTextView mTvVideoNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvVideoNum == null) {
        break missingId;
      }

      // Plain View targets accept any widget class, so these lookups can fail only when the id is
      // absent, never on type.
      id = R.id.mView;
      View mView = ViewBindings.findChildViewById(rootView, id);
      if (mView == null) {
        break missingId;
      }

      id = R.id.mViewBg;
      View mViewBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewBg == null) {
        break missingId;
      }

      id = R.id.mViewFollow;
      View mViewFollow = ViewBindings.findChildViewById(rootView, id);
      if (mViewFollow == null) {
        break missingId;
      }

      id = R.id.mViewFollowBtl;
      View mViewFollowBtl = ViewBindings.findChildViewById(rootView, id);
      if (mViewFollowBtl == null) {
        break missingId;
      }

      id = R.id.mViewGuide;
      View mViewGuide = ViewBindings.findChildViewById(rootView, id);
      if (mViewGuide == null) {
        break missingId;
      }

      // Like mTvDetail, this id is taken from com.talravel.filter_ease.R, so it depends on that
      // module still declaring mViewShadow.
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

      id = R.id.mViewStatusBtl;
      View mViewStatusBtl = ViewBindings.findChildViewById(rootView, id);
      if (mViewStatusBtl == null) {
        break missingId;
      }

      // The lookup that fills mVp. A missing pager id fails here even when all earlier ids
      // resolved.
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

      // Final lookup in the chain. If it succeeds, every required view has been found and the
      // binding can be built.
      id = R.id.svUp;
      SquareView svUp = ViewBindings.findChildViewById(rootView, id);
      if (svUp == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout only happens after all lookups pass. A layout
      // whose root is some other class fails here with a ClassCastException, not the missing-id
      // exception below.
      return new ActivityTiktokHostDetailBinding((ConstraintLayout) rootView, cvContent, mAbl, mBTL,
          mClMonitor, mClQuestion, mClTitle, mClTitleBtl, mClTitleScroll, mFlRoot, mFlVideoRoot,
          mIconSubscribe, mIvBg, mIvHost, mIvMenu, mIvMenuScroll, mIvMenuScrollBtl, mIvSex, mIvSign,
          mLlContent, mLlDetail, mRlContent, mRvEmptyList, mRvTagList, mSlTlHost, mSvMonitor,
          mTvAddFollow, mTvAddFollowBtl, mTvBack, mTvCancelFollow, mTvCancelFollowBtl, mTvDes,
          mTvDetail, mTvFansNum, mTvHostName, mTvHostNameTitle, mTvHostNameTitleBtl, mTvLikeNum,
          mTvMonitorTips, mTvScrollBack, mTvScrollBackBtl, mTvSubscribe, mTvTiktokInfo,
          mTvVideoNum, mView, mViewBg, mViewFollow, mViewFollowBtl, mViewGuide, mViewShadow,
          mViewStatus, mViewStatusBtl, mVp, mllSubscribe, svUp);
    }
    // Reached only through a break, so id is the first id whose lookup returned null.
    // getResourceName turns it into the full resource name, package, type and entry, such as the
    // one ending in id/mIvHost, so the message can be read without looking up raw integers.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than a checked exception, so
    // callers of bind and inflate are not forced to catch anything. The message carries the
    // resolved name of the id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
