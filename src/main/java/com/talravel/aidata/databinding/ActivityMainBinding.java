/*
 * Binds the views of the activity_main layout to typed final fields, so callers can reach them
 * without repeated findViewById calls. Callers get an instance in one of two ways. The inflate
 * methods inflate R.layout.activity_main and then hand the new root to bind. Callers can also call
 * bind directly on a tree that is already inflated. bind looks up each required id under the root
 * in a fixed order, stops at the first one that is absent and throws a NullPointerException naming
 * it; the private constructor runs only when every lookup has succeeded. One child, mGuide, is not
 * kept as a view but wrapped in its own LayoutGuideSearchUpdateBinding.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talravel.aidata.R;
import com.talravel.aidata.common.widget.SquareView;
import com.talravel.aidata.widget.ConstraintLayoutRadioGroup;

/**
 * Holds one immutable reference per required view of the layout, plus the root. Instances come
 * only from bind because the constructor is private, so callers never receive a binding with some
 * fields unset. The fields are public and final: callers read them directly and cannot point a
 * field at a different view later.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, stored after a cast to FrameLayout. getRoot returns
   * it so callers can display or attach the whole tree.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up under the root by R.id.flRoot. It is a separate field from rootView, which is what
   * getRoot returns, even though both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout flRoot;

  /**
   * Each flRoot field from here down to flRootWorkTab maps to the R.id of exactly the same name.
   * bind checks them in this declaration order, and that order decides which id a failure reports
   * when several are absent.
   */
  @NonNull
  public final FrameLayout flRootBrand;

  @NonNull
  public final FrameLayout flRootBrandSimple;

  @NonNull
  public final FrameLayout flRootDewu;

  @NonNull
  public final FrameLayout flRootFaFaQi;

  @NonNull
  public final FrameLayout flRootGoods;

  @NonNull
  public final FrameLayout flRootGroupBrand;

  @NonNull
  public final FrameLayout flRootGroupDewu;

  @NonNull
  public final FrameLayout flRootGroupIns;

  @NonNull
  public final FrameLayout flRootGroupWb;

  @NonNull
  public final FrameLayout flRootGroupXhs;

  @NonNull
  public final FrameLayout flRootIns;

  @NonNull
  public final FrameLayout flRootInsGoods;

  @NonNull
  public final FrameLayout flRootInspiration;

  @NonNull
  public final FrameLayout flRootJiepai;

  @NonNull
  public final FrameLayout flRootMarket;

  @NonNull
  public final FrameLayout flRootMonitorPublished;

  @NonNull
  public final FrameLayout flRootNAP;

  @NonNull
  public final FrameLayout flRootPublish;

  @NonNull
  public final FrameLayout flRootPublishSimple;

  @NonNull
  public final FrameLayout flRootRetailMarket;

  @NonNull
  public final FrameLayout flRootShopbop;

  @NonNull
  public final FrameLayout flRootTbGoodsMonitor;

  @NonNull
  public final FrameLayout flRootTopicMonitor;

  @NonNull
  public final FrameLayout flRootWorkTab;

  /**
   * Unlike the fields above, this name differs from its id: bind resolves it through
   * R.id.frame_home_content, so search the layout for the snake_case name.
   */
  @NonNull
  public final FrameLayout frameHomeContent;

  /**
   * The LottieAnimationView fields use the Lottie library's view class. bind assigns the found
   * view to a variable of this type, so a view with the right id but a different class fails with
   * ClassCastException, not with the missing-view NullPointerException.
   */
  @NonNull
  public final LottieAnimationView mAVGoodIdea;

  @NonNull
  public final LottieAnimationView mAVMain;

  @NonNull
  public final LottieAnimationView mAVMine;

  @NonNull
  public final LottieAnimationView mAVMonitor;

  @NonNull
  public final LottieAnimationView mAVSelection;

  /**
   * The id is written with a lowercase v, R.id.mAvBar, while the fields above use mAV; the lookup
   * needs this exact spelling.
   */
  @NonNull
  public final LottieAnimationView mAvBar;

  /**
   * The ConstraintLayout fields must be exactly that class or a subclass of it at their ids, or
   * the typed assignment in bind throws.
   */
  @NonNull
  public final ConstraintLayout mClAddInspirationTips;

  @NonNull
  public final ConstraintLayout mClBottom;

  @NonNull
  public final ConstraintLayout mClMonitorTips;

  @NonNull
  public final ConstraintLayout mClScrollBarGuide;

  @NonNull
  public final ConstraintLayout mClTeamGroupTips;

  /**
   * These FrameLayout fields keep the mFl prefix in their ids as well, so each field and its id
   * share one name.
   */
  @NonNull
  public final FrameLayout mFlFindInspiration;

  @NonNull
  public final FrameLayout mFlInsTop;

  @NonNull
  public final FrameLayout mFlReport;

  @NonNull
  public final FrameLayout mFlRootBookMonitorBrand;

  @NonNull
  public final FrameLayout mFlRootBookMonitorPublish;

  @NonNull
  public final FrameLayout mFlRootTiktok;

  @NonNull
  public final FrameLayout mFlTbCategory;

  @NonNull
  public final FrameLayout mFlTbTop;

  @NonNull
  public final FrameLayout mFlTikTokTop;

  @NonNull
  public final FrameLayout mFlTiktokCategory;

  @NonNull
  public final FrameLayout mFlTiktokShop;

  @NonNull
  public final FrameLayout mFlXhsTop;

  /**
   * Not a view but a nested binding. bind finds the view under R.id.mGuide and passes it to
   * LayoutGuideSearchUpdateBinding.bind, so the views inside that part of the layout are reached
   * through this object, not through fields of this class.
   */
  @NonNull
  public final LayoutGuideSearchUpdateBinding mGuide;

  /**
   * The ImageView fields share suffixes with the mAV and mRb groups: GoodIdea, Main, Mine,
   * Selection and Monitor.
   */
  @NonNull
  public final ImageView mIvUnSelectedGoodIdea;

  @NonNull
  public final ImageView mIvUnSelectedMain;

  @NonNull
  public final ImageView mIvUnSelectedMine;

  @NonNull
  public final ImageView mIvUnSelectedSelection;

  /**
   * The id is spelled with a lowercase s in Unselected, unlike its sibling fields; the lookup uses
   * R.id.mIvUnselectedMonitor exactly as written.
   */
  @NonNull
  public final ImageView mIvUnselectedMonitor;

  /**
   * The LinearLayout fields come next in lookup order. Changing one of these in the layout to
   * another ViewGroup class makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout mLlContent;

  @NonNull
  public final LinearLayout mLlSettingContent;

  @NonNull
  public final LinearLayout mLlTeamGroupContent;

  @NonNull
  public final LinearLayout mLlUpAddInspirationContent;

  /**
   * The five RadioButton fields use the same five suffixes as the mAV fields: GoodIdea, Main,
   * Mine, Monitor and Selection.
   */
  @NonNull
  public final RadioButton mRbGoodIdea;

  @NonNull
  public final RadioButton mRbMain;

  @NonNull
  public final RadioButton mRbMine;

  @NonNull
  public final RadioButton mRbMonitor;

  @NonNull
  public final RadioButton mRbSelection;

  /**
   * SquareView is an app widget. Here it matters only as the type each of these three ids must
   * have for bind to succeed.
   */
  @NonNull
  public final SquareView mSvSettingGroup;

  @NonNull
  public final SquareView mSvUpAddInspiration;

  @NonNull
  public final SquareView mSvUpTeamGroup;

  /**
   * Unlike the other fields, this id comes from com.talravel.filter_ease.R, not from this app's
   * R. A rename in that module's resources changes this lookup.
   */
  @NonNull
  public final TextView mTvDetail;

  /**
   * Unlike mTvDetail above, this and the following TextView ids come from this app's own R class.
   */
  @NonNull
  public final TextView mTvHttpType;

  @NonNull
  public final TextView mTvUpAddInspirationDetail;

  @NonNull
  public final TextView mTvUpSettingDetail;

  @NonNull
  public final TextView mTvUpTeamGroupDetail;

  /**
   * The fields from here are declared as plain View, so a widget of any class under these ids
   * satisfies the lookup. Callers must cast one of them before calling subclass-specific methods.
   */
  @NonNull
  public final View mViewBottom;

  @NonNull
  public final View mViewGoodIdea;

  @NonNull
  public final View mViewGuide;

  @NonNull
  public final View mViewHome;

  @NonNull
  public final View mViewMain;

  @NonNull
  public final View mViewMiddle;

  @NonNull
  public final View mViewMonitor;

  @NonNull
  public final View mViewScroll;

  @NonNull
  public final View mViewSelection;

  @NonNull
  public final View mViewTop;

  /**
   * Bound as a WebView, so the view at R.id.mWbView must be a WebView or a subclass of it. Binding
   * only stores the reference and does not configure the WebView.
   */
  @NonNull
  public final WebView mWbView;

  /**
   * The id is R.id.rg_menu; the field name is its camelCase form. The type is the app's
   * ConstraintLayoutRadioGroup, not the platform RadioGroup.
   */
  @NonNull
  public final ConstraintLayoutRadioGroup rgMenu;

  /**
   * The id is R.id.sv_up. Its view is a SquareView, like the three mSv fields.
   */
  @NonNull
  public final SquareView svUp;

  /**
   * The id is R.id.view_bg. It is declared as a plain View, so any widget class fits.
   */
  @NonNull
  public final View viewBg;

  /**
   * The id is R.id.view_status and is checked last in bind, so it is the id reported only when
   * every earlier lookup has succeeded.
   */
  @NonNull
  public final View viewStatus;

  /**
   * Called only from bind, after every lookup has succeeded. The argument order must match the
   * parameter order exactly. Many parameters share a type, such as FrameLayout or View, so a
   * swapped pair would still compile but would store each view in the other's field.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull FrameLayout flRootBrand, @NonNull FrameLayout flRootBrandSimple,
      @NonNull FrameLayout flRootDewu, @NonNull FrameLayout flRootFaFaQi,
      @NonNull FrameLayout flRootGoods, @NonNull FrameLayout flRootGroupBrand,
      @NonNull FrameLayout flRootGroupDewu, @NonNull FrameLayout flRootGroupIns,
      @NonNull FrameLayout flRootGroupWb, @NonNull FrameLayout flRootGroupXhs,
      @NonNull FrameLayout flRootIns, @NonNull FrameLayout flRootInsGoods,
      @NonNull FrameLayout flRootInspiration, @NonNull FrameLayout flRootJiepai,
      @NonNull FrameLayout flRootMarket, @NonNull FrameLayout flRootMonitorPublished,
      @NonNull FrameLayout flRootNAP, @NonNull FrameLayout flRootPublish,
      @NonNull FrameLayout flRootPublishSimple, @NonNull FrameLayout flRootRetailMarket,
      @NonNull FrameLayout flRootShopbop, @NonNull FrameLayout flRootTbGoodsMonitor,
      @NonNull FrameLayout flRootTopicMonitor, @NonNull FrameLayout flRootWorkTab,
      @NonNull FrameLayout frameHomeContent, @NonNull LottieAnimationView mAVGoodIdea,
      @NonNull LottieAnimationView mAVMain, @NonNull LottieAnimationView mAVMine,
      @NonNull LottieAnimationView mAVMonitor, @NonNull LottieAnimationView mAVSelection,
      @NonNull LottieAnimationView mAvBar, @NonNull ConstraintLayout mClAddInspirationTips,
      @NonNull ConstraintLayout mClBottom, @NonNull ConstraintLayout mClMonitorTips,
      @NonNull ConstraintLayout mClScrollBarGuide, @NonNull ConstraintLayout mClTeamGroupTips,
      @NonNull FrameLayout mFlFindInspiration, @NonNull FrameLayout mFlInsTop,
      @NonNull FrameLayout mFlReport, @NonNull FrameLayout mFlRootBookMonitorBrand,
      @NonNull FrameLayout mFlRootBookMonitorPublish, @NonNull FrameLayout mFlRootTiktok,
      @NonNull FrameLayout mFlTbCategory, @NonNull FrameLayout mFlTbTop,
      @NonNull FrameLayout mFlTikTokTop, @NonNull FrameLayout mFlTiktokCategory,
      @NonNull FrameLayout mFlTiktokShop, @NonNull FrameLayout mFlXhsTop,
      @NonNull LayoutGuideSearchUpdateBinding mGuide, @NonNull ImageView mIvUnSelectedGoodIdea,
      @NonNull ImageView mIvUnSelectedMain, @NonNull ImageView mIvUnSelectedMine,
      @NonNull ImageView mIvUnSelectedSelection, @NonNull ImageView mIvUnselectedMonitor,
      @NonNull LinearLayout mLlContent, @NonNull LinearLayout mLlSettingContent,
      @NonNull LinearLayout mLlTeamGroupContent, @NonNull LinearLayout mLlUpAddInspirationContent,
      @NonNull RadioButton mRbGoodIdea, @NonNull RadioButton mRbMain, @NonNull RadioButton mRbMine,
      @NonNull RadioButton mRbMonitor, @NonNull RadioButton mRbSelection,
      @NonNull SquareView mSvSettingGroup, @NonNull SquareView mSvUpAddInspiration,
      @NonNull SquareView mSvUpTeamGroup, @NonNull TextView mTvDetail,
      @NonNull TextView mTvHttpType, @NonNull TextView mTvUpAddInspirationDetail,
      @NonNull TextView mTvUpSettingDetail, @NonNull TextView mTvUpTeamGroupDetail,
      @NonNull View mViewBottom, @NonNull View mViewGoodIdea, @NonNull View mViewGuide,
      @NonNull View mViewHome, @NonNull View mViewMain, @NonNull View mViewMiddle,
      @NonNull View mViewMonitor, @NonNull View mViewScroll, @NonNull View mViewSelection,
      @NonNull View mViewTop, @NonNull WebView mWbView,
      @NonNull ConstraintLayoutRadioGroup rgMenu, @NonNull SquareView svUp, @NonNull View viewBg,
      @NonNull View viewStatus) {
    // Plain assignments with no checks of their own; the non-null guarantee comes from the null
    // tests in bind, not from this constructor.
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.flRootBrand = flRootBrand;
    this.flRootBrandSimple = flRootBrandSimple;
    this.flRootDewu = flRootDewu;
    this.flRootFaFaQi = flRootFaFaQi;
    this.flRootGoods = flRootGoods;
    this.flRootGroupBrand = flRootGroupBrand;
    this.flRootGroupDewu = flRootGroupDewu;
    this.flRootGroupIns = flRootGroupIns;
    this.flRootGroupWb = flRootGroupWb;
    this.flRootGroupXhs = flRootGroupXhs;
    this.flRootIns = flRootIns;
    this.flRootInsGoods = flRootInsGoods;
    this.flRootInspiration = flRootInspiration;
    this.flRootJiepai = flRootJiepai;
    this.flRootMarket = flRootMarket;
    this.flRootMonitorPublished = flRootMonitorPublished;
    this.flRootNAP = flRootNAP;
    this.flRootPublish = flRootPublish;
    this.flRootPublishSimple = flRootPublishSimple;
    this.flRootRetailMarket = flRootRetailMarket;
    this.flRootShopbop = flRootShopbop;
    this.flRootTbGoodsMonitor = flRootTbGoodsMonitor;
    this.flRootTopicMonitor = flRootTopicMonitor;
    this.flRootWorkTab = flRootWorkTab;
    this.frameHomeContent = frameHomeContent;
    this.mAVGoodIdea = mAVGoodIdea;
    this.mAVMain = mAVMain;
    this.mAVMine = mAVMine;
    this.mAVMonitor = mAVMonitor;
    this.mAVSelection = mAVSelection;
    this.mAvBar = mAvBar;
    this.mClAddInspirationTips = mClAddInspirationTips;
    this.mClBottom = mClBottom;
    this.mClMonitorTips = mClMonitorTips;
    this.mClScrollBarGuide = mClScrollBarGuide;
    this.mClTeamGroupTips = mClTeamGroupTips;
    this.mFlFindInspiration = mFlFindInspiration;
    this.mFlInsTop = mFlInsTop;
    this.mFlReport = mFlReport;
    this.mFlRootBookMonitorBrand = mFlRootBookMonitorBrand;
    this.mFlRootBookMonitorPublish = mFlRootBookMonitorPublish;
    this.mFlRootTiktok = mFlRootTiktok;
    this.mFlTbCategory = mFlTbCategory;
    this.mFlTbTop = mFlTbTop;
    this.mFlTikTokTop = mFlTikTokTop;
    this.mFlTiktokCategory = mFlTiktokCategory;
    this.mFlTiktokShop = mFlTiktokShop;
    this.mFlXhsTop = mFlXhsTop;
    this.mGuide = mGuide;
    this.mIvUnSelectedGoodIdea = mIvUnSelectedGoodIdea;
    this.mIvUnSelectedMain = mIvUnSelectedMain;
    this.mIvUnSelectedMine = mIvUnSelectedMine;
    this.mIvUnSelectedSelection = mIvUnSelectedSelection;
    this.mIvUnselectedMonitor = mIvUnselectedMonitor;
    this.mLlContent = mLlContent;
    this.mLlSettingContent = mLlSettingContent;
    this.mLlTeamGroupContent = mLlTeamGroupContent;
    this.mLlUpAddInspirationContent = mLlUpAddInspirationContent;
    this.mRbGoodIdea = mRbGoodIdea;
    this.mRbMain = mRbMain;
    this.mRbMine = mRbMine;
    this.mRbMonitor = mRbMonitor;
    this.mRbSelection = mRbSelection;
    this.mSvSettingGroup = mSvSettingGroup;
    this.mSvUpAddInspiration = mSvUpAddInspiration;
    this.mSvUpTeamGroup = mSvUpTeamGroup;
    this.mTvDetail = mTvDetail;
    this.mTvHttpType = mTvHttpType;
    this.mTvUpAddInspirationDetail = mTvUpAddInspirationDetail;
    this.mTvUpSettingDetail = mTvUpSettingDetail;
    this.mTvUpTeamGroupDetail = mTvUpTeamGroupDetail;
    this.mViewBottom = mViewBottom;
    this.mViewGoodIdea = mViewGoodIdea;
    this.mViewGuide = mViewGuide;
    this.mViewHome = mViewHome;
    this.mViewMain = mViewMain;
    this.mViewMiddle = mViewMiddle;
    this.mViewMonitor = mViewMonitor;
    this.mViewScroll = mViewScroll;
    this.mViewSelection = mViewSelection;
    this.mViewTop = mViewTop;
    this.mWbView = mWbView;
    this.rgMenu = rgMenu;
    this.svUp = svUp;
    this.viewBg = viewBg;
    this.viewStatus = viewStatus;
  }

  /**
   * Satisfies ViewBinding. The covariant FrameLayout return type lets callers use FrameLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout attributes are not
   * resolved against any container. The caller places getRoot() into its window or parent
   * afterwards.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it only supplies layout params during inflation; attaching happens
   * afterwards through addView. Passing true for attachToParent therefore needs a non-null parent,
   * because addView is called on it directly.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true. With true, LayoutInflater.inflate returns
    // the parent instead of the new root, so bind would then search the wrong tree and cast the
    // parent as the root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // The view is attached before bind runs, so if bind then throws, the new root is already a
    // child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root goes through the same checks as any externally supplied tree, so both
    // entry points fail in the same way on a missing id.
    return bind(root);
  }

  /**
   * Accepts any tree inflated from activity_main. Each lookup searches under rootView for one id,
   * and each local variable's declared type fixes the class that view must have.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A labeled block acting as a forward jump: each break missingId skips straight to the throw
    // after the block. The success path returns from inside the block, so the code after it runs
    // only on failure.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that came back null;
      // the error message below reads it.
      id = R.id.flRoot;
      // findChildViewById is generic, and the cast to the declared local type happens at this
      // assignment. A view with the right id but a different class therefore throws
      // ClassCastException here and never reaches the missing-id path.
      FrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.flRootBrand;
      FrameLayout flRootBrand = ViewBindings.findChildViewById(rootView, id);
      if (flRootBrand == null) {
        break missingId;
      }

      id = R.id.flRootBrandSimple;
      FrameLayout flRootBrandSimple = ViewBindings.findChildViewById(rootView, id);
      if (flRootBrandSimple == null) {
        break missingId;
      }

      id = R.id.flRootDewu;
      FrameLayout flRootDewu = ViewBindings.findChildViewById(rootView, id);
      if (flRootDewu == null) {
        break missingId;
      }

      id = R.id.flRootFaFaQi;
      FrameLayout flRootFaFaQi = ViewBindings.findChildViewById(rootView, id);
      if (flRootFaFaQi == null) {
        break missingId;
      }

      id = R.id.flRootGoods;
      FrameLayout flRootGoods = ViewBindings.findChildViewById(rootView, id);
      if (flRootGoods == null) {
        break missingId;
      }

      id = R.id.flRootGroupBrand;
      FrameLayout flRootGroupBrand = ViewBindings.findChildViewById(rootView, id);
      if (flRootGroupBrand == null) {
        break missingId;
      }

      id = R.id.flRootGroupDewu;
      FrameLayout flRootGroupDewu = ViewBindings.findChildViewById(rootView, id);
      if (flRootGroupDewu == null) {
        break missingId;
      }

      id = R.id.flRootGroupIns;
      FrameLayout flRootGroupIns = ViewBindings.findChildViewById(rootView, id);
      if (flRootGroupIns == null) {
        break missingId;
      }

      id = R.id.flRootGroupWb;
      FrameLayout flRootGroupWb = ViewBindings.findChildViewById(rootView, id);
      if (flRootGroupWb == null) {
        break missingId;
      }

      id = R.id.flRootGroupXhs;
      FrameLayout flRootGroupXhs = ViewBindings.findChildViewById(rootView, id);
      if (flRootGroupXhs == null) {
        break missingId;
      }

      id = R.id.flRootIns;
      FrameLayout flRootIns = ViewBindings.findChildViewById(rootView, id);
      if (flRootIns == null) {
        break missingId;
      }

      id = R.id.flRootInsGoods;
      FrameLayout flRootInsGoods = ViewBindings.findChildViewById(rootView, id);
      if (flRootInsGoods == null) {
        break missingId;
      }

      id = R.id.flRootInspiration;
      FrameLayout flRootInspiration = ViewBindings.findChildViewById(rootView, id);
      if (flRootInspiration == null) {
        break missingId;
      }

      id = R.id.flRootJiepai;
      FrameLayout flRootJiepai = ViewBindings.findChildViewById(rootView, id);
      if (flRootJiepai == null) {
        break missingId;
      }

      id = R.id.flRootMarket;
      FrameLayout flRootMarket = ViewBindings.findChildViewById(rootView, id);
      if (flRootMarket == null) {
        break missingId;
      }

      id = R.id.flRootMonitorPublished;
      FrameLayout flRootMonitorPublished = ViewBindings.findChildViewById(rootView, id);
      if (flRootMonitorPublished == null) {
        break missingId;
      }

      id = R.id.flRootNAP;
      FrameLayout flRootNAP = ViewBindings.findChildViewById(rootView, id);
      if (flRootNAP == null) {
        break missingId;
      }

      id = R.id.flRootPublish;
      FrameLayout flRootPublish = ViewBindings.findChildViewById(rootView, id);
      if (flRootPublish == null) {
        break missingId;
      }

      id = R.id.flRootPublishSimple;
      FrameLayout flRootPublishSimple = ViewBindings.findChildViewById(rootView, id);
      if (flRootPublishSimple == null) {
        break missingId;
      }

      id = R.id.flRootRetailMarket;
      FrameLayout flRootRetailMarket = ViewBindings.findChildViewById(rootView, id);
      if (flRootRetailMarket == null) {
        break missingId;
      }

      id = R.id.flRootShopbop;
      FrameLayout flRootShopbop = ViewBindings.findChildViewById(rootView, id);
      if (flRootShopbop == null) {
        break missingId;
      }

      id = R.id.flRootTbGoodsMonitor;
      FrameLayout flRootTbGoodsMonitor = ViewBindings.findChildViewById(rootView, id);
      if (flRootTbGoodsMonitor == null) {
        break missingId;
      }

      id = R.id.flRootTopicMonitor;
      FrameLayout flRootTopicMonitor = ViewBindings.findChildViewById(rootView, id);
      if (flRootTopicMonitor == null) {
        break missingId;
      }

      id = R.id.flRootWorkTab;
      FrameLayout flRootWorkTab = ViewBindings.findChildViewById(rootView, id);
      if (flRootWorkTab == null) {
        break missingId;
      }

      // The only flRoot-area lookup whose id is snake_case; the local and the field use the
      // camelCase frameHomeContent.
      id = R.id.frame_home_content;
      FrameLayout frameHomeContent = ViewBindings.findChildViewById(rootView, id);
      if (frameHomeContent == null) {
        break missingId;
      }

      id = R.id.mAVGoodIdea;
      LottieAnimationView mAVGoodIdea = ViewBindings.findChildViewById(rootView, id);
      if (mAVGoodIdea == null) {
        break missingId;
      }

      id = R.id.mAVMain;
      LottieAnimationView mAVMain = ViewBindings.findChildViewById(rootView, id);
      if (mAVMain == null) {
        break missingId;
      }

      id = R.id.mAVMine;
      LottieAnimationView mAVMine = ViewBindings.findChildViewById(rootView, id);
      if (mAVMine == null) {
        break missingId;
      }

      id = R.id.mAVMonitor;
      LottieAnimationView mAVMonitor = ViewBindings.findChildViewById(rootView, id);
      if (mAVMonitor == null) {
        break missingId;
      }

      id = R.id.mAVSelection;
      LottieAnimationView mAVSelection = ViewBindings.findChildViewById(rootView, id);
      if (mAVSelection == null) {
        break missingId;
      }

      // R.id.mAvBar, with a lowercase v, must match the layout exactly, or this check breaks out
      // even though a similar-looking id exists.
      id = R.id.mAvBar;
      LottieAnimationView mAvBar = ViewBindings.findChildViewById(rootView, id);
      if (mAvBar == null) {
        break missingId;
      }

      // The ConstraintLayout lookups follow the same pattern; each id is reassigned before its
      // lookup so the failure path always names the current one.
      id = R.id.mClAddInspirationTips;
      ConstraintLayout mClAddInspirationTips = ViewBindings.findChildViewById(rootView, id);
      if (mClAddInspirationTips == null) {
        break missingId;
      }

      id = R.id.mClBottom;
      ConstraintLayout mClBottom = ViewBindings.findChildViewById(rootView, id);
      if (mClBottom == null) {
        break missingId;
      }

      id = R.id.mClMonitorTips;
      ConstraintLayout mClMonitorTips = ViewBindings.findChildViewById(rootView, id);
      if (mClMonitorTips == null) {
        break missingId;
      }

      id = R.id.mClScrollBarGuide;
      ConstraintLayout mClScrollBarGuide = ViewBindings.findChildViewById(rootView, id);
      if (mClScrollBarGuide == null) {
        break missingId;
      }

      id = R.id.mClTeamGroupTips;
      ConstraintLayout mClTeamGroupTips = ViewBindings.findChildViewById(rootView, id);
      if (mClTeamGroupTips == null) {
        break missingId;
      }

      id = R.id.mFlFindInspiration;
      FrameLayout mFlFindInspiration = ViewBindings.findChildViewById(rootView, id);
      if (mFlFindInspiration == null) {
        break missingId;
      }

      id = R.id.mFlInsTop;
      FrameLayout mFlInsTop = ViewBindings.findChildViewById(rootView, id);
      if (mFlInsTop == null) {
        break missingId;
      }

      id = R.id.mFlReport;
      FrameLayout mFlReport = ViewBindings.findChildViewById(rootView, id);
      if (mFlReport == null) {
        break missingId;
      }

      id = R.id.mFlRootBookMonitorBrand;
      FrameLayout mFlRootBookMonitorBrand = ViewBindings.findChildViewById(rootView, id);
      if (mFlRootBookMonitorBrand == null) {
        break missingId;
      }

      id = R.id.mFlRootBookMonitorPublish;
      FrameLayout mFlRootBookMonitorPublish = ViewBindings.findChildViewById(rootView, id);
      if (mFlRootBookMonitorPublish == null) {
        break missingId;
      }

      id = R.id.mFlRootTiktok;
      FrameLayout mFlRootTiktok = ViewBindings.findChildViewById(rootView, id);
      if (mFlRootTiktok == null) {
        break missingId;
      }

      id = R.id.mFlTbCategory;
      FrameLayout mFlTbCategory = ViewBindings.findChildViewById(rootView, id);
      if (mFlTbCategory == null) {
        break missingId;
      }

      id = R.id.mFlTbTop;
      FrameLayout mFlTbTop = ViewBindings.findChildViewById(rootView, id);
      if (mFlTbTop == null) {
        break missingId;
      }

      id = R.id.mFlTikTokTop;
      FrameLayout mFlTikTokTop = ViewBindings.findChildViewById(rootView, id);
      if (mFlTikTokTop == null) {
        break missingId;
      }

      id = R.id.mFlTiktokCategory;
      FrameLayout mFlTiktokCategory = ViewBindings.findChildViewById(rootView, id);
      if (mFlTiktokCategory == null) {
        break missingId;
      }

      id = R.id.mFlTiktokShop;
      FrameLayout mFlTiktokShop = ViewBindings.findChildViewById(rootView, id);
      if (mFlTiktokShop == null) {
        break missingId;
      }

      id = R.id.mFlXhsTop;
      FrameLayout mFlXhsTop = ViewBindings.findChildViewById(rootView, id);
      if (mFlXhsTop == null) {
        break missingId;
      }

      // Found as a plain View because only the id matters at this step; the nested binding takes
      // over from here.
      id = R.id.mGuide;
      View mGuide = ViewBindings.findChildViewById(rootView, id);
      if (mGuide == null) {
        break missingId;
      }
      // Wrapping happens in the middle of the sequence, so whatever checks
      // LayoutGuideSearchUpdateBinding.bind performs run before the ImageView lookups that follow.
      // The constructor receives this nested binding, not the raw mGuide view.
      LayoutGuideSearchUpdateBinding binding_mGuide = LayoutGuideSearchUpdateBinding.bind(mGuide);

      id = R.id.mIvUnSelectedGoodIdea;
      ImageView mIvUnSelectedGoodIdea = ViewBindings.findChildViewById(rootView, id);
      if (mIvUnSelectedGoodIdea == null) {
        break missingId;
      }

      id = R.id.mIvUnSelectedMain;
      ImageView mIvUnSelectedMain = ViewBindings.findChildViewById(rootView, id);
      if (mIvUnSelectedMain == null) {
        break missingId;
      }

      id = R.id.mIvUnSelectedMine;
      ImageView mIvUnSelectedMine = ViewBindings.findChildViewById(rootView, id);
      if (mIvUnSelectedMine == null) {
        break missingId;
      }

      id = R.id.mIvUnSelectedSelection;
      ImageView mIvUnSelectedSelection = ViewBindings.findChildViewById(rootView, id);
      if (mIvUnSelectedSelection == null) {
        break missingId;
      }

      // Uses the lowercase-s id R.id.mIvUnselectedMonitor, unlike the four mIvUnSelected lookups
      // just above.
      id = R.id.mIvUnselectedMonitor;
      ImageView mIvUnselectedMonitor = ViewBindings.findChildViewById(rootView, id);
      if (mIvUnselectedMonitor == null) {
        break missingId;
      }

      id = R.id.mLlContent;
      LinearLayout mLlContent = ViewBindings.findChildViewById(rootView, id);
      if (mLlContent == null) {
        break missingId;
      }

      id = R.id.mLlSettingContent;
      LinearLayout mLlSettingContent = ViewBindings.findChildViewById(rootView, id);
      if (mLlSettingContent == null) {
        break missingId;
      }

      id = R.id.mLlTeamGroupContent;
      LinearLayout mLlTeamGroupContent = ViewBindings.findChildViewById(rootView, id);
      if (mLlTeamGroupContent == null) {
        break missingId;
      }

      id = R.id.mLlUpAddInspirationContent;
      LinearLayout mLlUpAddInspirationContent = ViewBindings.findChildViewById(rootView, id);
      if (mLlUpAddInspirationContent == null) {
        break missingId;
      }

      // The RadioButton lookups: each id must sit on a RadioButton or one of its subclasses, or
      // the assignment throws before the null test is reached.
      id = R.id.mRbGoodIdea;
      RadioButton mRbGoodIdea = ViewBindings.findChildViewById(rootView, id);
      if (mRbGoodIdea == null) {
        break missingId;
      }

      id = R.id.mRbMain;
      RadioButton mRbMain = ViewBindings.findChildViewById(rootView, id);
      if (mRbMain == null) {
        break missingId;
      }

      id = R.id.mRbMine;
      RadioButton mRbMine = ViewBindings.findChildViewById(rootView, id);
      if (mRbMine == null) {
        break missingId;
      }

      id = R.id.mRbMonitor;
      RadioButton mRbMonitor = ViewBindings.findChildViewById(rootView, id);
      if (mRbMonitor == null) {
        break missingId;
      }

      id = R.id.mRbSelection;
      RadioButton mRbSelection = ViewBindings.findChildViewById(rootView, id);
      if (mRbSelection == null) {
        break missingId;
      }

      id = R.id.mSvSettingGroup;
      SquareView mSvSettingGroup = ViewBindings.findChildViewById(rootView, id);
      if (mSvSettingGroup == null) {
        break missingId;
      }

      id = R.id.mSvUpAddInspiration;
      SquareView mSvUpAddInspiration = ViewBindings.findChildViewById(rootView, id);
      if (mSvUpAddInspiration == null) {
        break missingId;
      }

      id = R.id.mSvUpTeamGroup;
      SquareView mSvUpTeamGroup = ViewBindings.findChildViewById(rootView, id);
      if (mSvUpTeamGroup == null) {
        break missingId;
      }

      // id holds a value from the other module's R class here. The failure path still resolves it
      // with rootView.getResources(), so a missing mTvDetail is reported through the same message
      // as any other id.
      id = com.talravel.filter_ease.R.id.mTvDetail;
      TextView mTvDetail = ViewBindings.findChildViewById(rootView, id);
      if (mTvDetail == null) {
        break missingId;
      }

      id = R.id.mTvHttpType;
      TextView mTvHttpType = ViewBindings.findChildViewById(rootView, id);
      if (mTvHttpType == null) {
        break missingId;
      }

      id = R.id.mTvUpAddInspirationDetail;
      TextView mTvUpAddInspirationDetail = ViewBindings.findChildViewById(rootView, id);
      if (mTvUpAddInspirationDetail == null) {
        break missingId;
      }

      id = R.id.mTvUpSettingDetail;
      TextView mTvUpSettingDetail = ViewBindings.findChildViewById(rootView, id);
      if (mTvUpSettingDetail == null) {
        break missingId;
      }

      id = R.id.mTvUpTeamGroupDetail;
      TextView mTvUpTeamGroupDetail = ViewBindings.findChildViewById(rootView, id);
      if (mTvUpTeamGroupDetail == null) {
        break missingId;
      }

      // From here the locals are plain View, so these lookups can fail only by being absent, never
      // by a class mismatch.
      id = R.id.mViewBottom;
      View mViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (mViewBottom == null) {
        break missingId;
      }

      id = R.id.mViewGoodIdea;
      View mViewGoodIdea = ViewBindings.findChildViewById(rootView, id);
      if (mViewGoodIdea == null) {
        break missingId;
      }

      id = R.id.mViewGuide;
      View mViewGuide = ViewBindings.findChildViewById(rootView, id);
      if (mViewGuide == null) {
        break missingId;
      }

      id = R.id.mViewHome;
      View mViewHome = ViewBindings.findChildViewById(rootView, id);
      if (mViewHome == null) {
        break missingId;
      }

      id = R.id.mViewMain;
      View mViewMain = ViewBindings.findChildViewById(rootView, id);
      if (mViewMain == null) {
        break missingId;
      }

      id = R.id.mViewMiddle;
      View mViewMiddle = ViewBindings.findChildViewById(rootView, id);
      if (mViewMiddle == null) {
        break missingId;
      }

      id = R.id.mViewMonitor;
      View mViewMonitor = ViewBindings.findChildViewById(rootView, id);
      if (mViewMonitor == null) {
        break missingId;
      }

      id = R.id.mViewScroll;
      View mViewScroll = ViewBindings.findChildViewById(rootView, id);
      if (mViewScroll == null) {
        break missingId;
      }

      id = R.id.mViewSelection;
      View mViewSelection = ViewBindings.findChildViewById(rootView, id);
      if (mViewSelection == null) {
        break missingId;
      }

      id = R.id.mViewTop;
      View mViewTop = ViewBindings.findChildViewById(rootView, id);
      if (mViewTop == null) {
        break missingId;
      }

      // Only finds the WebView; no settings, client or content are applied during binding.
      id = R.id.mWbView;
      WebView mWbView = ViewBindings.findChildViewById(rootView, id);
      if (mWbView == null) {
        break missingId;
      }

      // Snake_case id R.id.rg_menu; the result must be a ConstraintLayoutRadioGroup.
      id = R.id.rg_menu;
      ConstraintLayoutRadioGroup rgMenu = ViewBindings.findChildViewById(rootView, id);
      if (rgMenu == null) {
        break missingId;
      }

      // Snake_case id R.id.sv_up, bound as a SquareView.
      id = R.id.sv_up;
      SquareView svUp = ViewBindings.findChildViewById(rootView, id);
      if (svUp == null) {
        break missingId;
      }

      // Snake_case id R.id.view_bg; any View class is accepted.
      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Last check in the chain: reaching the return below means every earlier lookup found its
      // view.
      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded. The cast of rootView to FrameLayout happens
      // here, last, so a root of another class passes every lookup and then fails with
      // ClassCastException. binding_mGuide, not the raw mGuide view, fills the mGuide parameter.
      return new ActivityMainBinding((FrameLayout) rootView, flRoot, flRootBrand,
          flRootBrandSimple, flRootDewu, flRootFaFaQi, flRootGoods, flRootGroupBrand,
          flRootGroupDewu, flRootGroupIns, flRootGroupWb, flRootGroupXhs, flRootIns, flRootInsGoods,
          flRootInspiration, flRootJiepai, flRootMarket, flRootMonitorPublished, flRootNAP,
          flRootPublish, flRootPublishSimple, flRootRetailMarket, flRootShopbop,
          flRootTbGoodsMonitor, flRootTopicMonitor, flRootWorkTab, frameHomeContent, mAVGoodIdea,
          mAVMain, mAVMine, mAVMonitor, mAVSelection, mAvBar, mClAddInspirationTips, mClBottom,
          mClMonitorTips, mClScrollBarGuide, mClTeamGroupTips, mFlFindInspiration, mFlInsTop,
          mFlReport, mFlRootBookMonitorBrand, mFlRootBookMonitorPublish, mFlRootTiktok,
          mFlTbCategory, mFlTbTop, mFlTikTokTop, mFlTiktokCategory, mFlTiktokShop, mFlXhsTop,
          binding_mGuide, mIvUnSelectedGoodIdea, mIvUnSelectedMain, mIvUnSelectedMine,
          mIvUnSelectedSelection, mIvUnselectedMonitor, mLlContent, mLlSettingContent,
          mLlTeamGroupContent, mLlUpAddInspirationContent, mRbGoodIdea, mRbMain, mRbMine,
          mRbMonitor, mRbSelection, mSvSettingGroup, mSvUpAddInspiration, mSvUpTeamGroup,
          mTvDetail, mTvHttpType, mTvUpAddInspirationDetail, mTvUpSettingDetail,
          mTvUpTeamGroupDetail, mViewBottom, mViewGoodIdea, mViewGuide, mViewHome, mViewMain,
          mViewMiddle, mViewMonitor, mViewScroll, mViewSelection, mViewTop, mWbView, rgMenu, svUp,
          viewBg, viewStatus);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message is
    // readable instead of a number. For R.id.mWbView, for example, the text ends with id/mWbView.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one id is ever reported. If both mRbMain and mWbView are absent, the message names
    // mRbMain, because its check runs first in the sequence. The failure is thrown, never returned
    // as null, so callers do not receive a binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
