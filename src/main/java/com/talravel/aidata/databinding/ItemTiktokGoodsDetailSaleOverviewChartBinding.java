/*
 * Holds typed references to fifteen children of one inflated layout with a ConstraintLayout root,
 * among them a HorizontalSwipeLineChartView, a YcCardView, a RecyclerView, an
 * UnTouchableRecyclerView and a TagSelector. inflate creates the tree unattached, optionally adds
 * it to a parent, and hands it to bind. bind checks each child in a fixed order and builds the
 * instance only when all fifteen are present; otherwise it throws with the first missing id. The
 * constructor only stores the references, so every field of a returned instance is non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.chart.HorizontalSwipeLineChartView;
import com.talravel.aidata.common.widget.ChartSquareView;
import com.talravel.aidata.common.widget.ProgressBarExt;
import com.talravel.aidata.widget.TagSelector;
import com.talravel.aidata.widget.UnTouchableRecyclerView;
import com.zyp.cardview.YcCardView;

public final class ItemTiktokGoodsDetailSaleOverviewChartBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout, the same class as mClTag, though the two are
   * always different views because the child lookup never matches the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mClTag;

  @NonNull
  public final YcCardView mCvTrend;

  @NonNull
  public final HorizontalSwipeLineChartView mHsTrend;

  @NonNull
  public final ImageView mIconSelected;

  @NonNull
  public final LinearLayout mLlContent;

  @NonNull
  public final LinearLayout mLlLoading;

  @NonNull
  public final LinearLayout mLlNoData;

  @NonNull
  public final ProgressBarExt mProgressBar;

  /**
   * Typed with the custom class, so the lookup below casts to UnTouchableRecyclerView, and a plain
   * RecyclerView under this id throws ClassCastException.
   */
  @NonNull
  public final UnTouchableRecyclerView mRvListChartCount;

  @NonNull
  public final RecyclerView mRvTagList;

  @NonNull
  public final TagSelector mTagSelector;

  @NonNull
  public final TextView mTvDate;

  @NonNull
  public final TextView mTvTrendTitle;

  @NonNull
  public final View mViewLine;

  @NonNull
  public final ChartSquareView mViewSv;

  private ItemTiktokGoodsDetailSaleOverviewChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClTag, @NonNull YcCardView mCvTrend,
      @NonNull HorizontalSwipeLineChartView mHsTrend, @NonNull ImageView mIconSelected,
      @NonNull LinearLayout mLlContent, @NonNull LinearLayout mLlLoading,
      @NonNull LinearLayout mLlNoData, @NonNull ProgressBarExt mProgressBar,
      @NonNull UnTouchableRecyclerView mRvListChartCount, @NonNull RecyclerView mRvTagList,
      @NonNull TagSelector mTagSelector, @NonNull TextView mTvDate, @NonNull TextView mTvTrendTitle,
      @NonNull View mViewLine, @NonNull ChartSquareView mViewSv) {
    this.rootView = rootView;
    this.mClTag = mClTag;
    this.mCvTrend = mCvTrend;
    this.mHsTrend = mHsTrend;
    this.mIconSelected = mIconSelected;
    this.mLlContent = mLlContent;
    this.mLlLoading = mLlLoading;
    this.mLlNoData = mLlNoData;
    this.mProgressBar = mProgressBar;
    this.mRvListChartCount = mRvListChartCount;
    this.mRvTagList = mRvTagList;
    this.mTagSelector = mTagSelector;
    this.mTvDate = mTvDate;
    this.mTvTrendTitle = mTvTrendTitle;
    this.mViewLine = mViewLine;
    this.mViewSv = mViewSv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTiktokGoodsDetailSaleOverviewChartBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container; the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTiktokGoodsDetailSaleOverviewChartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout root itself, which bind
    // requires; attaching, when asked, happens next.
    View root = inflater.inflate(R.layout.item_tiktok_goods_detail_sale_overview_chart, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTiktokGoodsDetailSaleOverviewChartBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.mClTag;
      // mClTag is checked first, so if the root is not a ViewGroup every lookup returns null and
      // the error names this id.
      ConstraintLayout mClTag = ViewBindings.findChildViewById(rootView, id);
      if (mClTag == null) {
        break missingId;
      }

      id = R.id.mCvTrend;
      YcCardView mCvTrend = ViewBindings.findChildViewById(rootView, id);
      if (mCvTrend == null) {
        break missingId;
      }

      id = R.id.mHsTrend;
      HorizontalSwipeLineChartView mHsTrend = ViewBindings.findChildViewById(rootView, id);
      if (mHsTrend == null) {
        break missingId;
      }

      id = R.id.mIconSelected;
      ImageView mIconSelected = ViewBindings.findChildViewById(rootView, id);
      if (mIconSelected == null) {
        break missingId;
      }

      id = R.id.mLlContent;
      LinearLayout mLlContent = ViewBindings.findChildViewById(rootView, id);
      if (mLlContent == null) {
        break missingId;
      }

      id = R.id.mLlLoading;
      LinearLayout mLlLoading = ViewBindings.findChildViewById(rootView, id);
      if (mLlLoading == null) {
        break missingId;
      }

      id = R.id.mLlNoData;
      LinearLayout mLlNoData = ViewBindings.findChildViewById(rootView, id);
      if (mLlNoData == null) {
        break missingId;
      }

      // This id constant comes from the com.talravel.filter_ease R class rather than this
      // package's, so the child must carry that module's value to be found.
      id = com.talravel.filter_ease.R.id.mProgressBar;
      ProgressBarExt mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
        break missingId;
      }

      id = R.id.mRvListChartCount;
      UnTouchableRecyclerView mRvListChartCount = ViewBindings.findChildViewById(rootView, id);
      if (mRvListChartCount == null) {
        break missingId;
      }

      id = R.id.mRvTagList;
      RecyclerView mRvTagList = ViewBindings.findChildViewById(rootView, id);
      if (mRvTagList == null) {
        break missingId;
      }

      id = R.id.mTagSelector;
      TagSelector mTagSelector = ViewBindings.findChildViewById(rootView, id);
      if (mTagSelector == null) {
        break missingId;
      }

      id = R.id.mTvDate;
      TextView mTvDate = ViewBindings.findChildViewById(rootView, id);
      if (mTvDate == null) {
        break missingId;
      }

      id = R.id.mTvTrendTitle;
      TextView mTvTrendTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTrendTitle == null) {
        break missingId;
      }

      id = R.id.mViewLine;
      View mViewLine = ViewBindings.findChildViewById(rootView, id);
      if (mViewLine == null) {
        break missingId;
      }

      id = R.id.mViewSv;
      ChartSquareView mViewSv = ViewBindings.findChildViewById(rootView, id);
      if (mViewSv == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last check; a root of another class throws
      // ClassCastException only after all fifteen children were found.
      return new ItemTiktokGoodsDetailSaleOverviewChartBinding((ConstraintLayout) rootView, mClTag,
          mCvTrend, mHsTrend, mIconSelected, mLlContent, mLlLoading, mLlNoData, mProgressBar,
          mRvListChartCount, mRvTagList, mTagSelector, mTvDate, mTvTrendTitle, mViewLine, mViewSv);
    }
    // If this line runs, id still holds the last id tried, which is the first one not found, e.g.
    // "com.talravel.aidata:id/mHsTrend".
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, the exception also leaves both inflate overloads, so a layout that loses
    // any of these ids fails on its first inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
