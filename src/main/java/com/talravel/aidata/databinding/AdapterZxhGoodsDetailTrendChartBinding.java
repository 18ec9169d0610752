/*
 * Binds the adapter_zxh_goods_detail_trend_chart layout to its thirteen child views. inflate
 * builds the tree under an optional parent and passes the root to bind, which finds every child by
 * resource ID and returns a binding only when all are present. The fields include separate
 * loading, no-data and content containers, along with the line chart, a tab list and several text
 * views. The binding itself sets no visibility or data; it only hands back the same views each
 * time.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.talravel.aidata.common.widget.CircleView;
import com.talravel.aidata.common.widget.PriceTextView;
import com.talravel.aidata.common.widget.ProgressBarExt;

public final class AdapterZxhGoodsDetailTrendChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleView cvSign;

  @NonNull
  public final HorizontalSwipeLineChartView mLcTrend;

  @NonNull
  public final LinearLayout mLlContent;

  @NonNull
  public final LinearLayout mLlLoading;

  @NonNull
  public final LinearLayout mLlNoData;

  @NonNull
  public final LinearLayout mLlTextContent;

  @NonNull
  public final ProgressBarExt mProgressBar;

  @NonNull
  public final RecyclerView mRvDataTrendTab;

  @NonNull
  public final PriceTextView mTvCount;

  @NonNull
  public final TextView mTvDate;

  @NonNull
  public final TextView mTvExtraInfo;

  @NonNull
  public final ChartSquareView mViewSv;

  @NonNull
  public final TextView tvType;

  /**
   * Only bind calls this, and only after every lookup has succeeded. So each public field is
   * non-null for as long as the binding lives.
   */
  private AdapterZxhGoodsDetailTrendChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleView cvSign, @NonNull HorizontalSwipeLineChartView mLcTrend,
      @NonNull LinearLayout mLlContent, @NonNull LinearLayout mLlLoading,
      @NonNull LinearLayout mLlNoData, @NonNull LinearLayout mLlTextContent,
      @NonNull ProgressBarExt mProgressBar, @NonNull RecyclerView mRvDataTrendTab,
      @NonNull PriceTextView mTvCount, @NonNull TextView mTvDate, @NonNull TextView mTvExtraInfo,
      @NonNull ChartSquareView mViewSv, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.cvSign = cvSign;
    this.mLcTrend = mLcTrend;
    this.mLlContent = mLlContent;
    this.mLlLoading = mLlLoading;
    this.mLlNoData = mLlNoData;
    this.mLlTextContent = mLlTextContent;
    this.mProgressBar = mProgressBar;
    this.mRvDataTrendTab = mRvDataTrendTab;
    this.mTvCount = mTvCount;
    this.mTvDate = mTvDate;
    this.mTvExtraInfo = mTvExtraInfo;
    this.mViewSv = mViewSv;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterZxhGoodsDetailTrendChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed with attach set to false so the root gets LayoutParams from it without being
   * added twice. When attachToParent is true, parent must not be null, because addView is then
   * called on it.
   */
  @NonNull
  public static AdapterZxhGoodsDetailTrendChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_zxh_goods_detail_trend_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterZxhGoodsDetailTrendChartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first miss. id is reassigned before each one so
    // that, once break leaves the block, it holds the ID that failed.
    missingId: {
      id = R.id.cvSign;
      CircleView cvSign = ViewBindings.findChildViewById(rootView, id);
      if (cvSign == null) {
        break missingId;
      }

      id = R.id.mLcTrend;
      HorizontalSwipeLineChartView mLcTrend = ViewBindings.findChildViewById(rootView, id);
      if (mLcTrend == null) {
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

      id = R.id.mLlTextContent;
      LinearLayout mLlTextContent = ViewBindings.findChildViewById(rootView, id);
      if (mLlTextContent == null) {
        break missingId;
      }

      // This ID comes from the com.talravel.filter_ease R class instead of this module's R, so the
      // layout must contain a view carrying that module's ID for the lookup to succeed.
      id = com.talravel.filter_ease.R.id.mProgressBar;
      ProgressBarExt mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
        break missingId;
      }

      id = R.id.mRvDataTrendTab;
      RecyclerView mRvDataTrendTab = ViewBindings.findChildViewById(rootView, id);
      if (mRvDataTrendTab == null) {
        break missingId;
      }

      id = R.id.mTvCount;
      PriceTextView mTvCount = ViewBindings.findChildViewById(rootView, id);
      if (mTvCount == null) {
        break missingId;
      }

      id = R.id.mTvDate;
      TextView mTvDate = ViewBindings.findChildViewById(rootView, id);
      if (mTvDate == null) {
        break missingId;
      }

      id = R.id.mTvExtraInfo;
      TextView mTvExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (mTvExtraInfo == null) {
        break missingId;
      }

      id = R.id.mViewSv;
      ChartSquareView mViewSv = ViewBindings.findChildViewById(rootView, id);
      if (mViewSv == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout whose root is any other type throws
      // ClassCastException here.
      return new AdapterZxhGoodsDetailTrendChartBinding((ConstraintLayout) rootView, cvSign,
          mLcTrend, mLlContent, mLlLoading, mLlNoData, mLlTextContent, mProgressBar, mRvDataTrendTab,
          mTvCount, mTvDate, mTvExtraInfo, mViewSv, tvType);
    }
    // Only the first missing view is reported. For example, if the chart view is absent, the
    // lookup for mLcTrend breaks out and the message names mLcTrend, even when later views such as
    // mTvDate are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
