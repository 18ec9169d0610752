/*
 * Binds the views of the activity_goods_comment_summary layout to typed, final fields, so the
 * screen code can reach each one without repeated lookups or casts. Callers use inflate or bind.
 * Both inflate overloads build the view tree and then pass its root to bind. bind looks up every
 * required child by id in a fixed order and stops at the first one it cannot find, throwing an
 * exception that names that id. Otherwise it hands all views to the private constructor, so every
 * instance holds a non-null reference for every field. The views stay owned by the tree that was
 * inflated or passed in.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.talravel.aidata.R;
import com.talravel.aidata.chart.HorizontalSwipeLineChartView;
import com.talravel.aidata.common.widget.ChartSquareView;
import com.talravel.aidata.common.widget.CircleView;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.SaleNumberTextView;
import com.talravel.aidata.common.widget.SquareView;
import com.talravel.aidata.common.widget.WordsCloudView;

/**
 * Implements ViewBinding so generic code can call getRoot on any binding. Every public field is a
 * direct reference into one inflated tree, so two instances bound to different trees never share
 * views.
 */
public final class ActivityGoodsCommentSummaryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. The field type is ConstraintLayout because bind
   * casts the root to that type before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cvContent;

  @NonNull
  public final LinearLayout cvTrendContent;

  @NonNull
  public final HorizontalSwipeLineChartView lcTrend;

  @NonNull
  public final LinearLayout llTrendContent;

  @NonNull
  public final LinearLayout llTrendNoData;

  /**
   * Typed as plain View, so only View methods such as visibility or background changes are
   * available without a further cast. The same applies to mCenterViewThree, mCenterViewTwo,
   * mViewBackGround, mViewBg, mViewMid and mViewOne.
   */
  @NonNull
  public final View mCenterViewOne;

  @NonNull
  public final View mCenterViewThree;

  @NonNull
  public final View mCenterViewTwo;

  /**
   * One of nine ConstraintLayout children, besides the root. Because they are bound as
   * ConstraintLayout, changing their element type in the layout without changing this class makes
   * bind fail with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout mClComment;

  @NonNull
  public final ConstraintLayout mClPopularRegion;

  @NonNull
  public final ConstraintLayout mClPopularSensation;

  @NonNull
  public final ConstraintLayout mClPopularType;

  @NonNull
  public final ConstraintLayout mClPopularWord;

  @NonNull
  public final ConstraintLayout mClQuestion;

  @NonNull
  public final ConstraintLayout mClTrendData;

  @NonNull
  public final ConstraintLayout mClTrendQuestion;

  @NonNull
  public final ConstraintLayout mCltoolbar;

  /**
   * mCvOne, mCvThree and mCvTwo share the project's CircleView type, so any per-item styling
   * applied to one can be applied the same way to the others.
   */
  @NonNull
  public final CircleView mCvOne;

  @NonNull
  public final CircleView mCvThree;

  @NonNull
  public final CircleView mCvTwo;

  @NonNull
  public final LinearLayout mLlDetail;

  @NonNull
  public final LinearLayout mLlPopularNoData;

  @NonNull
  public final LinearLayout mLlSelectEmpty;

  @NonNull
  public final LinearLayout mLlTrendIndicator;

  /**
   * Three PieChart instances from the charting library. Each must be configured and fed data
   * separately, since nothing here links them.
   */
  @NonNull
  public final PieChart mPieChartOne;

  @NonNull
  public final PieChart mPieChartThree;

  @NonNull
  public final PieChart mPieChartTwo;

  @NonNull
  public final RelativeLayout mRlContent;

  @NonNull
  public final RelativeLayout mRlTrendContent;

  /**
   * mSvTrendUp and mSvUp are bound as the project's SquareView, not as plain View, so its own
   * methods can be called directly.
   */
  @NonNull
  public final SquareView mSvTrendUp;

  @NonNull
  public final SquareView mSvUp;

  /**
   * The back and info controls are IconFontTextView, so callers can use TextView methods on them
   * as well as whatever that subclass adds.
   */
  @NonNull
  public final IconFontTextView mTvBack;

  @NonNull
  public final TextView mTvBadComment;

  /**
   * The several SaleNumberTextView fields hold values, while the adjacent plain TextView fields
   * such as mTvBadCommentDetailBottom hold labels. The distinction matters when deciding which
   * type's methods are available.
   */
  @NonNull
  public final SaleNumberTextView mTvBadCommentDetail;

  @NonNull
  public final TextView mTvBadCommentDetailBottom;

  @NonNull
  public final TextView mTvComment;

  @NonNull
  public final SaleNumberTextView mTvCommentDetail;

  @NonNull
  public final TextView mTvCommentDetailBottom;

  @NonNull
  public final TextView mTvCommentKeyWordsTitle;

  @NonNull
  public final SaleNumberTextView mTvCommentNum;

  @NonNull
  public final TextView mTvCommentTitle;

  /**
   * The only field whose id comes from a different R class (see bind). It is still looked up
   * inside this layout's tree.
   */
  @NonNull
  public final TextView mTvDetail;

  @NonNull
  public final TextView mTvGoodComment;

  @NonNull
  public final SaleNumberTextView mTvGoodCommentDetail;

  @NonNull
  public final TextView mTvGoodCommentDetailBottom;

  @NonNull
  public final IconFontTextView mTvInfo;

  @NonNull
  public final TextView mTvPopularRegion;

  @NonNull
  public final TextView mTvPopularSensation;

  @NonNull
  public final TextView mTvPopularType;

  @NonNull
  public final SaleNumberTextView mTvRank;

  @NonNull
  public final TextView mTvRankTitle;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView mTvTrendDetail;

  @NonNull
  public final IconFontTextView mTvTrendInfo;

  @NonNull
  public final TextView mTvTrendTitle;

  @NonNull
  public final SaleNumberTextView mTvWithPicTitle;

  @NonNull
  public final TextView mTvWithPicTitleTitle;

  @NonNull
  public final View mViewBackGround;

  @NonNull
  public final View mViewBg;

  @NonNull
  public final View mViewMid;

  /**
   * mViewOne is a plain View while its siblings mViewTwo and mViewThree are CircleView. Code
   * treating the three alike can only use View methods on mViewOne.
   */
  @NonNull
  public final View mViewOne;

  @NonNull
  public final CircleView mViewThree;

  @NonNull
  public final CircleView mViewTwo;

  /**
   * A WordsCloudView from the project's widget package. It is the only view of that type in this
   * binding.
   */
  @NonNull
  public final WordsCloudView mWCVPopular;

  @NonNull
  public final TextView tvTrendCountOne;

  @NonNull
  public final TextView tvTrendCountThree;

  @NonNull
  public final TextView tvTrendCountTwo;

  @NonNull
  public final TextView tvTrendDate;

  /**
   * Bound as ChartSquareView, a separate type from the SquareView used by mSvUp and mSvTrendUp.
   */
  @NonNull
  public final ChartSquareView viewSv;

  /**
   * Private, so instances come only from bind. This guarantees each argument was already found and
   * checked for null. The parameter order mirrors the field order and the argument list built at
   * the end of bind; adding a view means updating all three places in step.
   */
  private ActivityGoodsCommentSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cvContent, @NonNull LinearLayout cvTrendContent,
      @NonNull HorizontalSwipeLineChartView lcTrend, @NonNull LinearLayout llTrendContent,
      @NonNull LinearLayout llTrendNoData, @NonNull View mCenterViewOne,
      @NonNull View mCenterViewThree, @NonNull View mCenterViewTwo,
      @NonNull ConstraintLayout mClComment, @NonNull ConstraintLayout mClPopularRegion,
      @NonNull ConstraintLayout mClPopularSensation, @NonNull ConstraintLayout mClPopularType,
      @NonNull ConstraintLayout mClPopularWord, @NonNull ConstraintLayout mClQuestion,
      @NonNull ConstraintLayout mClTrendData, @NonNull ConstraintLayout mClTrendQuestion,
      @NonNull ConstraintLayout mCltoolbar, @NonNull CircleView mCvOne,
      @NonNull CircleView mCvThree, @NonNull CircleView mCvTwo, @NonNull LinearLayout mLlDetail,
      @NonNull LinearLayout mLlPopularNoData, @NonNull LinearLayout mLlSelectEmpty,
      @NonNull LinearLayout mLlTrendIndicator, @NonNull PieChart mPieChartOne,
      @NonNull PieChart mPieChartThree, @NonNull PieChart mPieChartTwo,
      @NonNull RelativeLayout mRlContent, @NonNull RelativeLayout mRlTrendContent,
      @NonNull SquareView mSvTrendUp, @NonNull SquareView mSvUp, @NonNull IconFontTextView mTvBack,
      @NonNull TextView mTvBadComment, @NonNull SaleNumberTextView mTvBadCommentDetail,
      @NonNull TextView mTvBadCommentDetailBottom, @NonNull TextView mTvComment,
      @NonNull SaleNumberTextView mTvCommentDetail, @NonNull TextView mTvCommentDetailBottom,
      @NonNull TextView mTvCommentKeyWordsTitle, @NonNull SaleNumberTextView mTvCommentNum,
      @NonNull TextView mTvCommentTitle, @NonNull TextView mTvDetail,
      @NonNull TextView mTvGoodComment, @NonNull SaleNumberTextView mTvGoodCommentDetail,
      @NonNull TextView mTvGoodCommentDetailBottom, @NonNull IconFontTextView mTvInfo,
      @NonNull TextView mTvPopularRegion, @NonNull TextView mTvPopularSensation,
      @NonNull TextView mTvPopularType, @NonNull SaleNumberTextView mTvRank,
      @NonNull TextView mTvRankTitle, @NonNull TextView mTvTitle, @NonNull TextView mTvTrendDetail,
      @NonNull IconFontTextView mTvTrendInfo, @NonNull TextView mTvTrendTitle,
      @NonNull SaleNumberTextView mTvWithPicTitle, @NonNull TextView mTvWithPicTitleTitle,
      @NonNull View mViewBackGround, @NonNull View mViewBg, @NonNull View mViewMid,
      @NonNull View mViewOne, @NonNull CircleView mViewThree, @NonNull CircleView mViewTwo,
      @NonNull WordsCloudView mWCVPopular, @NonNull TextView tvTrendCountOne,
      @NonNull TextView tvTrendCountThree, @NonNull TextView tvTrendCountTwo,
      @NonNull TextView tvTrendDate, @NonNull ChartSquareView viewSv) {
    // Plain assignments with no copying or checks. The fields alias the live views, so later
    // changes made through them show up on screen.
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.cvTrendContent = cvTrendContent;
    this.lcTrend = lcTrend;
    this.llTrendContent = llTrendContent;
    this.llTrendNoData = llTrendNoData;
    this.mCenterViewOne = mCenterViewOne;
    this.mCenterViewThree = mCenterViewThree;
    this.mCenterViewTwo = mCenterViewTwo;
    this.mClComment = mClComment;
    this.mClPopularRegion = mClPopularRegion;
    this.mClPopularSensation = mClPopularSensation;
    this.mClPopularType = mClPopularType;
    this.mClPopularWord = mClPopularWord;
    this.mClQuestion = mClQuestion;
    this.mClTrendData = mClTrendData;
    this.mClTrendQuestion = mClTrendQuestion;
    this.mCltoolbar = mCltoolbar;
    this.mCvOne = mCvOne;
    this.mCvThree = mCvThree;
    this.mCvTwo = mCvTwo;
    this.mLlDetail = mLlDetail;
    this.mLlPopularNoData = mLlPopularNoData;
    this.mLlSelectEmpty = mLlSelectEmpty;
    this.mLlTrendIndicator = mLlTrendIndicator;
    this.mPieChartOne = mPieChartOne;
    this.mPieChartThree = mPieChartThree;
    this.mPieChartTwo = mPieChartTwo;
    this.mRlContent = mRlContent;
    this.mRlTrendContent = mRlTrendContent;
    this.mSvTrendUp = mSvTrendUp;
    this.mSvUp = mSvUp;
    this.mTvBack = mTvBack;
    this.mTvBadComment = mTvBadComment;
    this.mTvBadCommentDetail = mTvBadCommentDetail;
    this.mTvBadCommentDetailBottom = mTvBadCommentDetailBottom;
    this.mTvComment = mTvComment;
    this.mTvCommentDetail = mTvCommentDetail;
    this.mTvCommentDetailBottom = mTvCommentDetailBottom;
    this.mTvCommentKeyWordsTitle = mTvCommentKeyWordsTitle;
    this.mTvCommentNum = mTvCommentNum;
    this.mTvCommentTitle = mTvCommentTitle;
    this.mTvDetail = mTvDetail;
    this.mTvGoodComment = mTvGoodComment;
    this.mTvGoodCommentDetail = mTvGoodCommentDetail;
    this.mTvGoodCommentDetailBottom = mTvGoodCommentDetailBottom;
    this.mTvInfo = mTvInfo;
    this.mTvPopularRegion = mTvPopularRegion;
    this.mTvPopularSensation = mTvPopularSensation;
    this.mTvPopularType = mTvPopularType;
    this.mTvRank = mTvRank;
    this.mTvRankTitle = mTvRankTitle;
    this.mTvTitle = mTvTitle;
    this.mTvTrendDetail = mTvTrendDetail;
    this.mTvTrendInfo = mTvTrendInfo;
    this.mTvTrendTitle = mTvTrendTitle;
    this.mTvWithPicTitle = mTvWithPicTitle;
    this.mTvWithPicTitleTitle = mTvWithPicTitleTitle;
    this.mViewBackGround = mViewBackGround;
    this.mViewBg = mViewBg;
    this.mViewMid = mViewMid;
    this.mViewOne = mViewOne;
    this.mViewThree = mViewThree;
    this.mViewTwo = mViewTwo;
    this.mWCVPopular = mWCVPopular;
    this.tvTrendCountOne = tvTrendCountOne;
    this.tvTrendCountThree = tvTrendCountThree;
    this.tvTrendCountTwo = tvTrendCountTwo;
    this.tvTrendDate = tvTrendDate;
    this.viewSv = viewSv;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, so callers can pass it to
   * setContentView or use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false). With no parent, the root gets no layout params
   * from a container, which suits handing the result to setContentView.
   */
  @NonNull
  public static ActivityGoodsCommentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced for addView.
   * When attachToParent is false, parent may be null and only affects layout params.
   */
  @NonNull
  public static ActivityGoodsCommentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when the caller wants attaching. LayoutInflater.inflate
    // returns the parent instead of the new root when it attaches, and bind needs the layout's own
    // root. The parent is still supplied so the root gets matching layout params.
    View root = inflater.inflate(R.layout.activity_goods_comment_summary, parent, false);
    // Attaching is done manually after inflation, so the root joins parent as its last child. This
    // happens before bind runs; if bind then throws, the view stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates all lookups to bind. A layout that lacks a required id therefore fails here, at
    // inflation time, rather than later when a field is used.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout containing every required id, whether from
   * inflate or from a view the caller already inflated. It returns a complete binding or throws;
   * it never returns a partial one.
   */
  @NonNull
  public static ActivityGoodsCommentSummaryBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress. When a lookup fails, the break leaves this
    // value untouched, and the message after the block reports exactly that id.
    int id;
    // Labeled block used as an early exit. Any break jumps past the return, straight to the error
    // path, so the return is reached only when all lookups succeed.
    missingId: {
      // Lookups run in field order and stop at the first failure. If cvContent and cvTrendContent
      // are present but lcTrend is absent, the loop breaks with id equal to R.id.lcTrend, and that
      // is the only name reported even if later ids are missing too.
      id = R.id.cvContent;
      // findChildViewById searches below rootView and returns null when nothing matches. Its
      // result type is inferred from the variable, so a view with this id but a different class
      // fails with ClassCastException at this assignment, not with the missing-id message.
      LinearLayout cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.cvTrendContent;
      LinearLayout cvTrendContent = ViewBindings.findChildViewById(rootView, id);
      if (cvTrendContent == null) {
        break missingId;
      }

      // Bound as the project's HorizontalSwipeLineChartView. If the layout declared a plain chart
      // class for this id, the lookup succeeds but the typed assignment throws.
      id = R.id.lcTrend;
      HorizontalSwipeLineChartView lcTrend = ViewBindings.findChildViewById(rootView, id);
      if (lcTrend == null) {
        break missingId;
      }

      id = R.id.llTrendContent;
      LinearLayout llTrendContent = ViewBindings.findChildViewById(rootView, id);
      if (llTrendContent == null) {
        break missingId;
      }

      id = R.id.llTrendNoData;
      LinearLayout llTrendNoData = ViewBindings.findChildViewById(rootView, id);
      if (llTrendNoData == null) {
        break missingId;
      }

      // Plain View lookups like this one cannot fail on type, since any view matches View. Only a
      // missing id stops them.
      id = R.id.mCenterViewOne;
      View mCenterViewOne = ViewBindings.findChildViewById(rootView, id);
      if (mCenterViewOne == null) {
        break missingId;
      }

      id = R.id.mCenterViewThree;
      View mCenterViewThree = ViewBindings.findChildViewById(rootView, id);
      if (mCenterViewThree == null) {
        break missingId;
      }

      id = R.id.mCenterViewTwo;
      View mCenterViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (mCenterViewTwo == null) {
        break missingId;
      }

      id = R.id.mClComment;
      ConstraintLayout mClComment = ViewBindings.findChildViewById(rootView, id);
      if (mClComment == null) {
        break missingId;
      }

      id = R.id.mClPopularRegion;
      ConstraintLayout mClPopularRegion = ViewBindings.findChildViewById(rootView, id);
      if (mClPopularRegion == null) {
        break missingId;
      }

      id = R.id.mClPopularSensation;
      ConstraintLayout mClPopularSensation = ViewBindings.findChildViewById(rootView, id);
      if (mClPopularSensation == null) {
        break missingId;
      }

      id = R.id.mClPopularType;
      ConstraintLayout mClPopularType = ViewBindings.findChildViewById(rootView, id);
      if (mClPopularType == null) {
        break missingId;
      }

      id = R.id.mClPopularWord;
      ConstraintLayout mClPopularWord = ViewBindings.findChildViewById(rootView, id);
      if (mClPopularWord == null) {
        break missingId;
      }

      id = R.id.mClQuestion;
      ConstraintLayout mClQuestion = ViewBindings.findChildViewById(rootView, id);
      if (mClQuestion == null) {
        break missingId;
      }

      id = R.id.mClTrendData;
      ConstraintLayout mClTrendData = ViewBindings.findChildViewById(rootView, id);
      if (mClTrendData == null) {
        break missingId;
      }

      id = R.id.mClTrendQuestion;
      ConstraintLayout mClTrendQuestion = ViewBindings.findChildViewById(rootView, id);
      if (mClTrendQuestion == null) {
        break missingId;
      }

      id = R.id.mCltoolbar;
      ConstraintLayout mCltoolbar = ViewBindings.findChildViewById(rootView, id);
      if (mCltoolbar == null) {
        break missingId;
      }

      id = R.id.mCvOne;
      CircleView mCvOne = ViewBindings.findChildViewById(rootView, id);
      if (mCvOne == null) {
        break missingId;
      }

      id = R.id.mCvThree;
      CircleView mCvThree = ViewBindings.findChildViewById(rootView, id);
      if (mCvThree == null) {
        break missingId;
      }

      id = R.id.mCvTwo;
      CircleView mCvTwo = ViewBindings.findChildViewById(rootView, id);
      if (mCvTwo == null) {
        break missingId;
      }

      id = R.id.mLlDetail;
      LinearLayout mLlDetail = ViewBindings.findChildViewById(rootView, id);
      if (mLlDetail == null) {
        break missingId;
      }

      id = R.id.mLlPopularNoData;
      LinearLayout mLlPopularNoData = ViewBindings.findChildViewById(rootView, id);
      if (mLlPopularNoData == null) {
        break missingId;
      }

      id = R.id.mLlSelectEmpty;
      LinearLayout mLlSelectEmpty = ViewBindings.findChildViewById(rootView, id);
      if (mLlSelectEmpty == null) {
        break missingId;
      }

      id = R.id.mLlTrendIndicator;
      LinearLayout mLlTrendIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mLlTrendIndicator == null) {
        break missingId;
      }

      // The three pie charts are checked one, three, two, following the field order rather than
      // numeric order. So when several are missing, mPieChartOne is reported first, then
      // mPieChartThree.
      id = R.id.mPieChartOne;
      PieChart mPieChartOne = ViewBindings.findChildViewById(rootView, id);
      if (mPieChartOne == null) {
        break missingId;
      }

      id = R.id.mPieChartThree;
      PieChart mPieChartThree = ViewBindings.findChildViewById(rootView, id);
      if (mPieChartThree == null) {
        break missingId;
      }

      id = R.id.mPieChartTwo;
      PieChart mPieChartTwo = ViewBindings.findChildViewById(rootView, id);
      if (mPieChartTwo == null) {
        break missingId;
      }

      id = R.id.mRlContent;
      RelativeLayout mRlContent = ViewBindings.findChildViewById(rootView, id);
      if (mRlContent == null) {
        break missingId;
      }

      id = R.id.mRlTrendContent;
      RelativeLayout mRlTrendContent = ViewBindings.findChildViewById(rootView, id);
      if (mRlTrendContent == null) {
        break missingId;
      }

      id = R.id.mSvTrendUp;
      SquareView mSvTrendUp = ViewBindings.findChildViewById(rootView, id);
      if (mSvTrendUp == null) {
        break missingId;
      }

      id = R.id.mSvUp;
      SquareView mSvUp = ViewBindings.findChildViewById(rootView, id);
      if (mSvUp == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvBadComment;
      TextView mTvBadComment = ViewBindings.findChildViewById(rootView, id);
      if (mTvBadComment == null) {
        break missingId;
      }

      id = R.id.mTvBadCommentDetail;
      SaleNumberTextView mTvBadCommentDetail = ViewBindings.findChildViewById(rootView, id);
      if (mTvBadCommentDetail == null) {
        break missingId;
      }

      id = R.id.mTvBadCommentDetailBottom;
      TextView mTvBadCommentDetailBottom = ViewBindings.findChildViewById(rootView, id);
      if (mTvBadCommentDetailBottom == null) {
        break missingId;
      }

      id = R.id.mTvComment;
      TextView mTvComment = ViewBindings.findChildViewById(rootView, id);
      if (mTvComment == null) {
        break missingId;
      }

      id = R.id.mTvCommentDetail;
      SaleNumberTextView mTvCommentDetail = ViewBindings.findChildViewById(rootView, id);
      if (mTvCommentDetail == null) {
        break missingId;
      }

      id = R.id.mTvCommentDetailBottom;
      TextView mTvCommentDetailBottom = ViewBindings.findChildViewById(rootView, id);
      if (mTvCommentDetailBottom == null) {
        break missingId;
      }

      id = R.id.mTvCommentKeyWordsTitle;
      TextView mTvCommentKeyWordsTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvCommentKeyWordsTitle == null) {
        break missingId;
      }

      id = R.id.mTvCommentNum;
      SaleNumberTextView mTvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvCommentNum == null) {
        break missingId;
      }

      id = R.id.mTvCommentTitle;
      TextView mTvCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvCommentTitle == null) {
        break missingId;
      }

      // This id is read from the R class of the filter_ease package rather than this package's R.
      // The view must still sit in this tree with that id, so renaming the resource in either
      // place makes this lookup fail.
      id = com.talravel.filter_ease.R.id.mTvDetail;
      TextView mTvDetail = ViewBindings.findChildViewById(rootView, id);
      if (mTvDetail == null) {
        break missingId;
      }

      id = R.id.mTvGoodComment;
      TextView mTvGoodComment = ViewBindings.findChildViewById(rootView, id);
      if (mTvGoodComment == null) {
        break missingId;
      }

      id = R.id.mTvGoodCommentDetail;
      SaleNumberTextView mTvGoodCommentDetail = ViewBindings.findChildViewById(rootView, id);
      if (mTvGoodCommentDetail == null) {
        break missingId;
      }

      id = R.id.mTvGoodCommentDetailBottom;
      TextView mTvGoodCommentDetailBottom = ViewBindings.findChildViewById(rootView, id);
      if (mTvGoodCommentDetailBottom == null) {
        break missingId;
      }

      id = R.id.mTvInfo;
      IconFontTextView mTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (mTvInfo == null) {
        break missingId;
      }

      id = R.id.mTvPopularRegion;
      TextView mTvPopularRegion = ViewBindings.findChildViewById(rootView, id);
      if (mTvPopularRegion == null) {
        break missingId;
      }

      id = R.id.mTvPopularSensation;
      TextView mTvPopularSensation = ViewBindings.findChildViewById(rootView, id);
      if (mTvPopularSensation == null) {
        break missingId;
      }

      id = R.id.mTvPopularType;
      TextView mTvPopularType = ViewBindings.findChildViewById(rootView, id);
      if (mTvPopularType == null) {
        break missingId;
      }

      id = R.id.mTvRank;
      SaleNumberTextView mTvRank = ViewBindings.findChildViewById(rootView, id);
      if (mTvRank == null) {
        break missingId;
      }

      id = R.id.mTvRankTitle;
      TextView mTvRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvRankTitle == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mTvTrendDetail;
      TextView mTvTrendDetail = ViewBindings.findChildViewById(rootView, id);
      if (mTvTrendDetail == null) {
        break missingId;
      }

      id = R.id.mTvTrendInfo;
      IconFontTextView mTvTrendInfo = ViewBindings.findChildViewById(rootView, id);
      if (mTvTrendInfo == null) {
        break missingId;
      }

      id = R.id.mTvTrendTitle;
      TextView mTvTrendTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTrendTitle == null) {
        break missingId;
      }

      id = R.id.mTvWithPicTitle;
      SaleNumberTextView mTvWithPicTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvWithPicTitle == null) {
        break missingId;
      }

      id = R.id.mTvWithPicTitleTitle;
      TextView mTvWithPicTitleTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvWithPicTitleTitle == null) {
        break missingId;
      }

      id = R.id.mViewBackGround;
      View mViewBackGround = ViewBindings.findChildViewById(rootView, id);
      if (mViewBackGround == null) {
        break missingId;
      }

      id = R.id.mViewBg;
      View mViewBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewBg == null) {
        break missingId;
      }

      id = R.id.mViewMid;
      View mViewMid = ViewBindings.findChildViewById(rootView, id);
      if (mViewMid == null) {
        break missingId;
      }

      id = R.id.mViewOne;
      View mViewOne = ViewBindings.findChildViewById(rootView, id);
      if (mViewOne == null) {
        break missingId;
      }

      id = R.id.mViewThree;
      CircleView mViewThree = ViewBindings.findChildViewById(rootView, id);
      if (mViewThree == null) {
        break missingId;
      }

      id = R.id.mViewTwo;
      CircleView mViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (mViewTwo == null) {
        break missingId;
      }

      // Like the other custom widgets, this lookup relies on the layout declaring the view with
      // exactly this class or a subclass of it.
      id = R.id.mWCVPopular;
      WordsCloudView mWCVPopular = ViewBindings.findChildViewById(rootView, id);
      if (mWCVPopular == null) {
        break missingId;
      }

      id = R.id.tvTrendCountOne;
      TextView tvTrendCountOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendCountOne == null) {
        break missingId;
      }

      id = R.id.tvTrendCountThree;
      TextView tvTrendCountThree = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendCountThree == null) {
        break missingId;
      }

      id = R.id.tvTrendCountTwo;
      TextView tvTrendCountTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendCountTwo == null) {
        break missingId;
      }

      id = R.id.tvTrendDate;
      TextView tvTrendDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendDate == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all seventy child views exist with compatible
      // types.
      id = R.id.viewSv;
      ChartSquareView viewSv = ViewBindings.findChildViewById(rootView, id);
      if (viewSv == null) {
        break missingId;
      }

      // The cast happens only after all children are found. A layout whose root is not a
      // ConstraintLayout passes every lookup and then throws ClassCastException here. The argument
      // order must match the constructor's parameter order; swapping two of the same type would
      // compile but bind the wrong views.
      return new ActivityGoodsCommentSummaryBinding((ConstraintLayout) rootView, cvContent,
          cvTrendContent, lcTrend, llTrendContent, llTrendNoData, mCenterViewOne, mCenterViewThree,
          mCenterViewTwo, mClComment, mClPopularRegion, mClPopularSensation, mClPopularType,
          mClPopularWord, mClQuestion, mClTrendData, mClTrendQuestion, mCltoolbar, mCvOne,
          mCvThree, mCvTwo, mLlDetail, mLlPopularNoData, mLlSelectEmpty, mLlTrendIndicator,
          mPieChartOne, mPieChartThree, mPieChartTwo, mRlContent, mRlTrendContent, mSvTrendUp,
          mSvUp, mTvBack, mTvBadComment, mTvBadCommentDetail, mTvBadCommentDetailBottom, mTvComment,
          mTvCommentDetail, mTvCommentDetailBottom, mTvCommentKeyWordsTitle, mTvCommentNum,
          mTvCommentTitle, mTvDetail, mTvGoodComment, mTvGoodCommentDetail,
          mTvGoodCommentDetailBottom, mTvInfo, mTvPopularRegion, mTvPopularSensation, mTvPopularType,
          mTvRank, mTvRankTitle, mTvTitle, mTvTrendDetail, mTvTrendInfo, mTvTrendTitle,
          mTvWithPicTitle, mTvWithPicTitleTitle, mViewBackGround, mViewBg, mViewMid, mViewOne,
          mViewThree, mViewTwo, mWCVPopular, tvTrendCountOne, tvTrendCountThree, tvTrendCountTwo,
          tvTrendDate, viewSv);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full package,
    // type and entry name, so the message identifies the view by name rather than by a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers are not forced to catch it. It
    // signals that the layout and this class disagree about which views exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
