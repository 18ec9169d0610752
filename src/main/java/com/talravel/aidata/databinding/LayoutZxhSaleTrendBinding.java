/*
 * Binds the sale-trend layout, a ConstraintLayout root holding a HorizontalSwipeLineChartView, a
 * tab RecyclerView, text and sign views, a ChartSquareView, and content and no-data LinearLayouts.
 * inflate inflates layout_zxh_sale_trend and hands the root to bind; bind requires each child ID
 * in turn and passes all found views to the private constructor, so the returned object has no
 * null fields. The first ID not found stops the lookups and is reported in a NullPointerException.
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

public final class LayoutZxhSaleTrendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleView cvSign;

  /**
   * Declared with the app's chart widget type, so its chart methods are reachable without a cast.
   */
  @NonNull
  public final HorizontalSwipeLineChartView mLcTrend;

  @NonNull
  public final LinearLayout mLlContent;

  @NonNull
  public final LinearLayout mLlNoData;

  @NonNull
  public final LinearLayout mLlTextContent;

  @NonNull
  public final RecyclerView mRvDataTrendTab;

  /**
   * Declared as PriceTextView, giving callers that widget's own methods directly.
   */
  @NonNull
  public final PriceTextView mTvCount;

  @NonNull
  public final TextView mTvDate;

  @NonNull
  public final TextView mTvSign;

  @NonNull
  public final ChartSquareView mViewSv;

  @NonNull
  public final TextView tvType;

  private LayoutZxhSaleTrendBinding(@NonNull ConstraintLayout rootView, @NonNull CircleView cvSign,
      @NonNull HorizontalSwipeLineChartView mLcTrend, @NonNull LinearLayout mLlContent,
      @NonNull LinearLayout mLlNoData, @NonNull LinearLayout mLlTextContent,
      @NonNull RecyclerView mRvDataTrendTab, @NonNull PriceTextView mTvCount,
      @NonNull TextView mTvDate, @NonNull TextView mTvSign, @NonNull ChartSquareView mViewSv,
      @NonNull TextView tvType) {
    // Fields are final and assigned only here, so the binding keeps the views found at bind time.
    this.rootView = rootView;
    this.cvSign = cvSign;
    this.mLcTrend = mLcTrend;
    this.mLlContent = mLlContent;
    this.mLlNoData = mLlNoData;
    this.mLlTextContent = mLlTextContent;
    this.mRvDataTrendTab = mRvDataTrendTab;
    this.mTvCount = mTvCount;
    this.mTvDate = mTvDate;
    this.mTvSign = mTvSign;
    this.mViewSv = mViewSv;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZxhSaleTrendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZxhSaleTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root; with true LayoutInflater would
    // return the parent and bind would cast the wrong view. attachToParent true requires a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_zxh_sale_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZxhSaleTrendBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.cvSign;
      // The lookup's result is assigned to a CircleView; a child with this ID but another type
      // fails with a ClassCastException, while a missing one yields null and breaks out.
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

      id = R.id.mTvSign;
      TextView mTvSign = ViewBindings.findChildViewById(rootView, id);
      if (mTvSign == null) {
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

      // Reached only when all lookups succeeded; the root cast to ConstraintLayout is the last
      // step.
      return new LayoutZxhSaleTrendBinding((ConstraintLayout) rootView, cvSign, mLcTrend, mLlContent,
          mLlNoData, mLlTextContent, mRvDataTrendTab, mTvCount, mTvDate, mTvSign, mViewSv, tvType);
    }
    // For example, with tvType absent, every earlier lookup succeeds, id ends as R.id.tvType, and
    // the message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
