/*
 * Gives typed references to the views of the activity_video_detail layout, so callers need no
 * findViewById calls or casts. Both inflate overloads turn the layout resource into a view tree
 * and hand its root to bind. bind fetches each required child by ID. If one is absent it throws a
 * NullPointerException naming it; otherwise it builds an instance through the private constructor.
 * The instance holds only final references to the tree it was bound to and never queries it again.
 * getRoot returns that tree's top ConstraintLayout for the caller to display or attach.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.chart.HorizontalSwipeLineChartView;
import com.talravel.aidata.common.widget.ChartSquareView;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.SaleNumberTextView;

/**
 * Instances come only from the static inflate and bind factories, because the constructor is
 * private, so a caller never sees a partly filled binding.
 */
public final class ActivityVideoDetailBinding implements ViewBinding {
  /**
   * Top of the bound tree. It is kept private and returned by getRoot, which narrows the
   * ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields below are final and set once in the constructor. bind null-checks every one
   * of them before construction, which is what lets them carry NonNull.
   */
  @NonNull
  public final AppBarLayout mAbl;

  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ConstraintLayout mClBottom;

  @NonNull
  public final ConstraintLayout mClData;

  @NonNull
  public final ConstraintLayout mClHost;

  @NonNull
  public final ConstraintLayout mClTitleBtl;

  @NonNull
  public final ConstraintLayout mClTrendDatas;

  @NonNull
  public final ImageView mIconBackHome;

  /**
   * Unlike the other IDs, bind resolves this one from the com.talravel.filter_ease R class, so the
   * lookup succeeds only when the layout uses that same ID value.
   */
  @NonNull
  public final IconFontTextView mIconNext;

  @NonNull
  public final ImageView mIvHost;

  @NonNull
  public final ImageView mIvVideo;

  /**
   * Typed as HorizontalSwipeLineChartView rather than a plain View, so that class's own methods
   * are callable without a cast.
   */
  @NonNull
  public final HorizontalSwipeLineChartView mLcSaleTrends;

  @NonNull
  public final LinearLayout mLlCollect;

  @NonNull
  public final LinearLayout mLlConsult;

  @NonNull
  public final LinearLayout mLlSaleContents;

  @NonNull
  public final LinearLayout mLlSaleNoDatas;

  @NonNull
  public final LinearLayout mLlSearch;

  @NonNull
  public final LinearLayout mLlTiktok;

  /**
   * Bound on its own as well as through the group mRgTrendChart, so a caller can check or restyle
   * one button directly; the lookup finds it by ID anywhere under the root, however deep.
   */
  @NonNull
  public final RadioButton mRbCommentNum;

  @NonNull
  public final RadioButton mRbLikeNum;

  @NonNull
  public final RadioButton mRbTranspondNum;

  @NonNull
  public final RadioGroup mRgTrendChart;

  @NonNull
  public final RecyclerView mRvGoodsList;

  @NonNull
  public final TextView mTvAddBuy;

  @NonNull
  public final IconFontTextView mTvBack;

  /**
   * SaleNumberTextView is used for the three counters mTvCommentNum, mTvLikeNum and
   * mTvTranspondNum. Their yesterday counterparts further down are plain TextViews.
   */
  @NonNull
  public final SaleNumberTextView mTvCommentNum;

  @NonNull
  public final TextView mTvFans;

  @NonNull
  public final TextView mTvHostName;

  @NonNull
  public final TextView mTvHostNameTitleBtl;

  @NonNull
  public final SaleNumberTextView mTvLikeNum;

  @NonNull
  public final TextView mTvSaleCounts;

  @NonNull
  public final TextView mTvSaleDates;

  @NonNull
  public final TextView mTvSearch;

  @NonNull
  public final TextView mTvSubTitles;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final SaleNumberTextView mTvTranspondNum;

  @NonNull
  public final TextView mTvVideoInfo1;

  @NonNull
  public final TextView mTvVideoInfo2;

  @NonNull
  public final TextView mTvVideoInfo3;

  @NonNull
  public final TextView mTvVideoName;

  @NonNull
  public final TextView mTvYesterdayNewComment;

  @NonNull
  public final TextView mTvYesterdayNewCommentNum;

  @NonNull
  public final TextView mTvYesterdayNewLike;

  @NonNull
  public final TextView mTvYesterdayNewLikeNum;

  @NonNull
  public final TextView mTvYesterdayNewTranspond;

  @NonNull
  public final TextView mTvYesterdayNewTranspondNum;

  /**
   * Fields typed only as View, like this one, need a cast by the caller for any widget-specific
   * call.
   */
  @NonNull
  public final View mViewBg;

  @NonNull
  public final View mViewBottom;

  @NonNull
  public final View mViewDataBottom;

  @NonNull
  public final View mViewDataTop;

  @NonNull
  public final View mViewLeft;

  @NonNull
  public final View mViewRight;

  /**
   * Typed as ChartSquareView, so that class's own methods are reachable without casting.
   */
  @NonNull
  public final ChartSquareView mViewSaleSvs;

  @NonNull
  public final View mViewSlip;

  @NonNull
  public final View mViewStatusBtl;

  @NonNull
  public final View mViewTop;

  @NonNull
  public final View mViewTrendBottom;

  /**
   * Takes one argument per field, in field declaration order, and stores each unchanged. Only bind
   * calls it, with views it has already null-checked. Many neighbouring parameters share a type,
   * so a swapped pair in that call would still compile and silently wire the wrong view to a
   * field.
   */
  private ActivityVideoDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout mAbl,
      @NonNull ConstraintLayout mCl, @NonNull ConstraintLayout mClBottom,
      @NonNull ConstraintLayout mClData, @NonNull ConstraintLayout mClHost,
      @NonNull ConstraintLayout mClTitleBtl, @NonNull ConstraintLayout mClTrendDatas,
      @NonNull ImageView mIconBackHome, @NonNull IconFontTextView mIconNext,
      @NonNull ImageView mIvHost, @NonNull ImageView mIvVideo,
      @NonNull HorizontalSwipeLineChartView mLcSaleTrends, @NonNull LinearLayout mLlCollect,
      @NonNull LinearLayout mLlConsult, @NonNull LinearLayout mLlSaleContents,
      @NonNull LinearLayout mLlSaleNoDatas, @NonNull LinearLayout mLlSearch,
      @NonNull LinearLayout mLlTiktok, @NonNull RadioButton mRbCommentNum,
      @NonNull RadioButton mRbLikeNum, @NonNull RadioButton mRbTranspondNum,
      @NonNull RadioGroup mRgTrendChart, @NonNull RecyclerView mRvGoodsList,
      @NonNull TextView mTvAddBuy, @NonNull IconFontTextView mTvBack,
      @NonNull SaleNumberTextView mTvCommentNum, @NonNull TextView mTvFans,
      @NonNull TextView mTvHostName, @NonNull TextView mTvHostNameTitleBtl,
      @NonNull SaleNumberTextView mTvLikeNum, @NonNull TextView mTvSaleCounts,
      @NonNull TextView mTvSaleDates, @NonNull TextView mTvSearch, @NonNull TextView mTvSubTitles,
      @NonNull TextView mTvTitle, @NonNull SaleNumberTextView mTvTranspondNum,
      @NonNull TextView mTvVideoInfo1, @NonNull TextView mTvVideoInfo2,
      @NonNull TextView mTvVideoInfo3, @NonNull TextView mTvVideoName,
      @NonNull TextView mTvYesterdayNewComment, @NonNull TextView mTvYesterdayNewCommentNum,
      @NonNull TextView mTvYesterdayNewLike, @NonNull TextView mTvYesterdayNewLikeNum,
      @NonNull TextView mTvYesterdayNewTranspond, @NonNull TextView mTvYesterdayNewTranspondNum,
      @NonNull View mViewBg, @NonNull View mViewBottom, @NonNull View mViewDataBottom,
      @NonNull View mViewDataTop, @NonNull View mViewLeft, @NonNull View mViewRight,
      @NonNull ChartSquareView mViewSaleSvs, @NonNull View mViewSlip, @NonNull View mViewStatusBtl,
      @NonNull View mViewTop, @NonNull View mViewTrendBottom) {
    // Nothing is copied or validated here; the references point into the live view tree, so
    // changes made through them show in that tree.
    this.rootView = rootView;
    this.mAbl = mAbl;
    this.mCl = mCl;
    this.mClBottom = mClBottom;
    this.mClData = mClData;
    this.mClHost = mClHost;
    this.mClTitleBtl = mClTitleBtl;
    this.mClTrendDatas = mClTrendDatas;
    this.mIconBackHome = mIconBackHome;
    this.mIconNext = mIconNext;
    this.mIvHost = mIvHost;
    this.mIvVideo = mIvVideo;
    this.mLcSaleTrends = mLcSaleTrends;
    this.mLlCollect = mLlCollect;
    this.mLlConsult = mLlConsult;
    this.mLlSaleContents = mLlSaleContents;
    this.mLlSaleNoDatas = mLlSaleNoDatas;
    this.mLlSearch = mLlSearch;
    this.mLlTiktok = mLlTiktok;
    this.mRbCommentNum = mRbCommentNum;
    this.mRbLikeNum = mRbLikeNum;
    this.mRbTranspondNum = mRbTranspondNum;
    this.mRgTrendChart = mRgTrendChart;
    this.mRvGoodsList = mRvGoodsList;
    this.mTvAddBuy = mTvAddBuy;
    this.mTvBack = mTvBack;
    this.mTvCommentNum = mTvCommentNum;
    this.mTvFans = mTvFans;
    this.mTvHostName = mTvHostName;
    this.mTvHostNameTitleBtl = mTvHostNameTitleBtl;
    this.mTvLikeNum = mTvLikeNum;
    this.mTvSaleCounts = mTvSaleCounts;
    this.mTvSaleDates = mTvSaleDates;
    this.mTvSearch = mTvSearch;
    this.mTvSubTitles = mTvSubTitles;
    this.mTvTitle = mTvTitle;
    this.mTvTranspondNum = mTvTranspondNum;
    this.mTvVideoInfo1 = mTvVideoInfo1;
    this.mTvVideoInfo2 = mTvVideoInfo2;
    this.mTvVideoInfo3 = mTvVideoInfo3;
    this.mTvVideoName = mTvVideoName;
    this.mTvYesterdayNewComment = mTvYesterdayNewComment;
    this.mTvYesterdayNewCommentNum = mTvYesterdayNewCommentNum;
    this.mTvYesterdayNewLike = mTvYesterdayNewLike;
    this.mTvYesterdayNewLikeNum = mTvYesterdayNewLikeNum;
    this.mTvYesterdayNewTranspond = mTvYesterdayNewTranspond;
    this.mTvYesterdayNewTranspondNum = mTvYesterdayNewTranspondNum;
    this.mViewBg = mViewBg;
    this.mViewBottom = mViewBottom;
    this.mViewDataBottom = mViewDataBottom;
    this.mViewDataTop = mViewDataTop;
    this.mViewLeft = mViewLeft;
    this.mViewRight = mViewRight;
    this.mViewSaleSvs = mViewSaleSvs;
    this.mViewSlip = mViewSlip;
    this.mViewStatusBtl = mViewStatusBtl;
    this.mViewTop = mViewTop;
    this.mViewTrendBottom = mViewTrendBottom;
  }

  /**
   * Returns the same root instance on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent. The false flag keeps inflate away from the addView call, which needs a
   * non-null parent.
   */
  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when a parent is given, so the parent only supplies
   * layout params for the root; attaching, when requested, is done afterwards by addView.
   */
  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_detail, parent, false);
    // Passing true requires a non-null parent, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing-view failure is thrown with the root already
    // added to the parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is a ConstraintLayout, not only one built by
   * inflate. It throws NullPointerException for a missing child, and ClassCastException if the
   * root or a found child has an unexpected class.
   */
  @NonNull
  public static ActivityVideoDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the ID that failed and
    // skips the return, so the code after the block can always name the absent view.
    missingId: {
      // Assigning id before each lookup keeps the error message accurate. For example, if mAbl is
      // found but mCl is not, id holds R.id.mCl when the break happens.
      id = R.id.mAbl;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast at this assignment, so a view of another class carrying this ID throws
      // ClassCastException here rather than taking the missing-view path.
      AppBarLayout mAbl = ViewBindings.findChildViewById(rootView, id);
      if (mAbl == null) {
        break missingId;
      }

      id = R.id.mCl;
      ConstraintLayout mCl = ViewBindings.findChildViewById(rootView, id);
      if (mCl == null) {
        break missingId;
      }

      id = R.id.mClBottom;
      ConstraintLayout mClBottom = ViewBindings.findChildViewById(rootView, id);
      if (mClBottom == null) {
        break missingId;
      }

      id = R.id.mClData;
      ConstraintLayout mClData = ViewBindings.findChildViewById(rootView, id);
      if (mClData == null) {
        break missingId;
      }

      id = R.id.mClHost;
      ConstraintLayout mClHost = ViewBindings.findChildViewById(rootView, id);
      if (mClHost == null) {
        break missingId;
      }

      id = R.id.mClTitleBtl;
      ConstraintLayout mClTitleBtl = ViewBindings.findChildViewById(rootView, id);
      if (mClTitleBtl == null) {
        break missingId;
      }

      id = R.id.mClTrendDatas;
      ConstraintLayout mClTrendDatas = ViewBindings.findChildViewById(rootView, id);
      if (mClTrendDatas == null) {
        break missingId;
      }

      id = R.id.mIconBackHome;
      ImageView mIconBackHome = ViewBindings.findChildViewById(rootView, id);
      if (mIconBackHome == null) {
        break missingId;
      }

      // The ID comes from the com.talravel.filter_ease R class, not this module's R; everything
      // else about the lookup is the same as its neighbours.
      id = com.talravel.filter_ease.R.id.mIconNext;
      IconFontTextView mIconNext = ViewBindings.findChildViewById(rootView, id);
      if (mIconNext == null) {
        break missingId;
      }

      id = R.id.mIvHost;
      ImageView mIvHost = ViewBindings.findChildViewById(rootView, id);
      if (mIvHost == null) {
        break missingId;
      }

      id = R.id.mIvVideo;
      ImageView mIvVideo = ViewBindings.findChildViewById(rootView, id);
      if (mIvVideo == null) {
        break missingId;
      }

      // Same typed lookup as above: a non-chart view with this ID fails with a cast error, not the
      // missing-view message.
      id = R.id.mLcSaleTrends;
      HorizontalSwipeLineChartView mLcSaleTrends = ViewBindings.findChildViewById(rootView, id);
      if (mLcSaleTrends == null) {
        break missingId;
      }

      id = R.id.mLlCollect;
      LinearLayout mLlCollect = ViewBindings.findChildViewById(rootView, id);
      if (mLlCollect == null) {
        break missingId;
      }

      id = R.id.mLlConsult;
      LinearLayout mLlConsult = ViewBindings.findChildViewById(rootView, id);
      if (mLlConsult == null) {
        break missingId;
      }

      id = R.id.mLlSaleContents;
      LinearLayout mLlSaleContents = ViewBindings.findChildViewById(rootView, id);
      if (mLlSaleContents == null) {
        break missingId;
      }

      id = R.id.mLlSaleNoDatas;
      LinearLayout mLlSaleNoDatas = ViewBindings.findChildViewById(rootView, id);
      if (mLlSaleNoDatas == null) {
        break missingId;
      }

      id = R.id.mLlSearch;
      LinearLayout mLlSearch = ViewBindings.findChildViewById(rootView, id);
      if (mLlSearch == null) {
        break missingId;
      }

      id = R.id.mLlTiktok;
      LinearLayout mLlTiktok = ViewBindings.findChildViewById(rootView, id);
      if (mLlTiktok == null) {
        break missingId;
      }

      // The three radio buttons are looked up before their group mRgTrendChart. The order of
      // lookups only decides which missing ID is reported when several are absent.
      id = R.id.mRbCommentNum;
      RadioButton mRbCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (mRbCommentNum == null) {
        break missingId;
      }

      id = R.id.mRbLikeNum;
      RadioButton mRbLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (mRbLikeNum == null) {
        break missingId;
      }

      id = R.id.mRbTranspondNum;
      RadioButton mRbTranspondNum = ViewBindings.findChildViewById(rootView, id);
      if (mRbTranspondNum == null) {
        break missingId;
      }

      id = R.id.mRgTrendChart;
      RadioGroup mRgTrendChart = ViewBindings.findChildViewById(rootView, id);
      if (mRgTrendChart == null) {
        break missingId;
      }

      // A missing list here is reported the same way as any other view; nothing about its adapter
      // or layout manager is checked.
      id = R.id.mRvGoodsList;
      RecyclerView mRvGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (mRvGoodsList == null) {
        break missingId;
      }

      id = R.id.mTvAddBuy;
      TextView mTvAddBuy = ViewBindings.findChildViewById(rootView, id);
      if (mTvAddBuy == null) {
        break missingId;
      }

      // mTvBack is typed as IconFontTextView, like mIconNext, so both lookups rely on the layout
      // declaring that class for these IDs.
      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvCommentNum;
      SaleNumberTextView mTvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvCommentNum == null) {
        break missingId;
      }

      id = R.id.mTvFans;
      TextView mTvFans = ViewBindings.findChildViewById(rootView, id);
      if (mTvFans == null) {
        break missingId;
      }

      id = R.id.mTvHostName;
      TextView mTvHostName = ViewBindings.findChildViewById(rootView, id);
      if (mTvHostName == null) {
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

      id = R.id.mTvSaleCounts;
      TextView mTvSaleCounts = ViewBindings.findChildViewById(rootView, id);
      if (mTvSaleCounts == null) {
        break missingId;
      }

      id = R.id.mTvSaleDates;
      TextView mTvSaleDates = ViewBindings.findChildViewById(rootView, id);
      if (mTvSaleDates == null) {
        break missingId;
      }

      id = R.id.mTvSearch;
      TextView mTvSearch = ViewBindings.findChildViewById(rootView, id);
      if (mTvSearch == null) {
        break missingId;
      }

      id = R.id.mTvSubTitles;
      TextView mTvSubTitles = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubTitles == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // Last of the three SaleNumberTextView counters, each cast to that class at its assignment.
      id = R.id.mTvTranspondNum;
      SaleNumberTextView mTvTranspondNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvTranspondNum == null) {
        break missingId;
      }

      id = R.id.mTvVideoInfo1;
      TextView mTvVideoInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (mTvVideoInfo1 == null) {
        break missingId;
      }

      id = R.id.mTvVideoInfo2;
      TextView mTvVideoInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (mTvVideoInfo2 == null) {
        break missingId;
      }

      id = R.id.mTvVideoInfo3;
      TextView mTvVideoInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (mTvVideoInfo3 == null) {
        break missingId;
      }

      id = R.id.mTvVideoName;
      TextView mTvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (mTvVideoName == null) {
        break missingId;
      }

      // The yesterday fields are assigned as plain TextView, so the layout may use any TextView
      // subclass for them.
      id = R.id.mTvYesterdayNewComment;
      TextView mTvYesterdayNewComment = ViewBindings.findChildViewById(rootView, id);
      if (mTvYesterdayNewComment == null) {
        break missingId;
      }

      id = R.id.mTvYesterdayNewCommentNum;
      TextView mTvYesterdayNewCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvYesterdayNewCommentNum == null) {
        break missingId;
      }

      id = R.id.mTvYesterdayNewLike;
      TextView mTvYesterdayNewLike = ViewBindings.findChildViewById(rootView, id);
      if (mTvYesterdayNewLike == null) {
        break missingId;
      }

      id = R.id.mTvYesterdayNewLikeNum;
      TextView mTvYesterdayNewLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvYesterdayNewLikeNum == null) {
        break missingId;
      }

      id = R.id.mTvYesterdayNewTranspond;
      TextView mTvYesterdayNewTranspond = ViewBindings.findChildViewById(rootView, id);
      if (mTvYesterdayNewTranspond == null) {
        break missingId;
      }

      id = R.id.mTvYesterdayNewTranspondNum;
      TextView mTvYesterdayNewTranspondNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvYesterdayNewTranspondNum == null) {
        break missingId;
      }

      // From here most lookups take plain View, which accepts any widget class with the ID. Only
      // absence can fail these.
      id = R.id.mViewBg;
      View mViewBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewBg == null) {
        break missingId;
      }

      id = R.id.mViewBottom;
      View mViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (mViewBottom == null) {
        break missingId;
      }

      id = R.id.mViewDataBottom;
      View mViewDataBottom = ViewBindings.findChildViewById(rootView, id);
      if (mViewDataBottom == null) {
        break missingId;
      }

      id = R.id.mViewDataTop;
      View mViewDataTop = ViewBindings.findChildViewById(rootView, id);
      if (mViewDataTop == null) {
        break missingId;
      }

      id = R.id.mViewLeft;
      View mViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (mViewLeft == null) {
        break missingId;
      }

      id = R.id.mViewRight;
      View mViewRight = ViewBindings.findChildViewById(rootView, id);
      if (mViewRight == null) {
        break missingId;
      }

      // ChartSquareView lookup under the same rule: a different class under this ID fails with
      // ClassCastException.
      id = R.id.mViewSaleSvs;
      ChartSquareView mViewSaleSvs = ViewBindings.findChildViewById(rootView, id);
      if (mViewSaleSvs == null) {
        break missingId;
      }

      id = R.id.mViewSlip;
      View mViewSlip = ViewBindings.findChildViewById(rootView, id);
      if (mViewSlip == null) {
        break missingId;
      }

      id = R.id.mViewStatusBtl;
      View mViewStatusBtl = ViewBindings.findChildViewById(rootView, id);
      if (mViewStatusBtl == null) {
        break missingId;
      }

      id = R.id.mViewTop;
      View mViewTop = ViewBindings.findChildViewById(rootView, id);
      if (mViewTop == null) {
        break missingId;
      }

      // Final lookup. Passing this check means every required view was found.
      id = R.id.mViewTrendBottom;
      View mViewTrendBottom = ViewBindings.findChildViewById(rootView, id);
      if (mViewTrendBottom == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if bind is handed a tree with a
      // different root type. The argument list must stay in constructor parameter order.
      return new ActivityVideoDetailBinding((ConstraintLayout) rootView, mAbl, mCl, mClBottom,
          mClData, mClHost, mClTitleBtl, mClTrendDatas, mIconBackHome, mIconNext, mIvHost, mIvVideo,
          mLcSaleTrends, mLlCollect, mLlConsult, mLlSaleContents, mLlSaleNoDatas, mLlSearch,
          mLlTiktok, mRbCommentNum, mRbLikeNum, mRbTranspondNum, mRgTrendChart, mRvGoodsList,
          mTvAddBuy, mTvBack, mTvCommentNum, mTvFans, mTvHostName, mTvHostNameTitleBtl, mTvLikeNum,
          mTvSaleCounts, mTvSaleDates, mTvSearch, mTvSubTitles, mTvTitle, mTvTranspondNum,
          mTvVideoInfo1, mTvVideoInfo2, mTvVideoInfo3, mTvVideoName, mTvYesterdayNewComment,
          mTvYesterdayNewCommentNum, mTvYesterdayNewLike, mTvYesterdayNewLikeNum,
          mTvYesterdayNewTranspond, mTvYesterdayNewTranspondNum, mViewBg, mViewBottom,
          mViewDataBottom, mViewDataTop, mViewLeft, mViewRight, mViewSaleSvs, mViewSlip,
          mViewStatusBtl, mViewTop, mViewTrendBottom);
    }
    // Reached only through a break. getResourceName turns the integer ID into its
    // package:type/name string, so a missing mTvTitle gives text ending in id/mTvTitle. If these
    // resources do not know the ID, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to recover from a layout lacking one of these views must catch
    // NullPointerException, the type thrown here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
