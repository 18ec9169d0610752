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
import com.zyp.cardview.YcCardView;

/**
 * Bindings for layout_zxh_data_trend. cvSign and mCvSign are separate ids with separate lookups,
 * as are mTvSign, mTvDate and tvType. mDataTrendView and getRoot return the same card.
 */
public final class LayoutZxhDataTrendBinding implements ViewBinding {
  @NonNull
  private final YcCardView rootView;

  @NonNull
  public final CircleView cvSign;

  @NonNull
  public final ConstraintLayout mClDataTrend;

  @NonNull
  public final CircleView mCvSign;

  @NonNull
  public final YcCardView mDataTrendView;

  @NonNull
  public final HeaderTiktokHostBinding mHeader;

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

  private LayoutZxhDataTrendBinding(@NonNull YcCardView rootView, @NonNull CircleView cvSign,
      @NonNull ConstraintLayout mClDataTrend, @NonNull CircleView mCvSign,
      @NonNull YcCardView mDataTrendView, @NonNull HeaderTiktokHostBinding mHeader,
      @NonNull HorizontalSwipeLineChartView mLcTrend, @NonNull LinearLayout mLlContent,
      @NonNull LinearLayout mLlNoData, @NonNull LinearLayout mLlTextContent,
      @NonNull RecyclerView mRvDataTrendTab, @NonNull PriceTextView mTvCount,
      @NonNull TextView mTvDate, @NonNull TextView mTvSign, @NonNull ChartSquareView mViewSv,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.cvSign = cvSign;
    this.mClDataTrend = mClDataTrend;
    this.mCvSign = mCvSign;
    this.mDataTrendView = mDataTrendView;
    this.mHeader = mHeader;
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
  public YcCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZxhDataTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZxhDataTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the flag is applied below. Passing true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.layout_zxh_data_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZxhDataTrendBinding bind(@NonNull View rootView) {
    int id;
    // Fourteen lookups run in this order, and the first absent view aborts the rest. Since id is
    // set before each lookup, the message names exactly that view.
    missingId: {
      id = R.id.cvSign;
      CircleView cvSign = ViewBindings.findChildViewById(rootView, id);
      if (cvSign == null) {
        break missingId;
      }

      id = R.id.mClDataTrend;
      ConstraintLayout mClDataTrend = ViewBindings.findChildViewById(rootView, id);
      if (mClDataTrend == null) {
        break missingId;
      }

      id = R.id.mCvSign;
      CircleView mCvSign = ViewBindings.findChildViewById(rootView, id);
      if (mCvSign == null) {
        break missingId;
      }

      // The root cast sits after three lookups. A missing cvSign, mClDataTrend or mCvSign is
      // reported ahead of a root that is not a YcCardView.
      YcCardView mDataTrendView = (YcCardView) rootView;

      id = R.id.mHeader;
      View mHeader = ViewBindings.findChildViewById(rootView, id);
      if (mHeader == null) {
        break missingId;
      }
      // The header view only has to exist here. Its contents are bound by the nested header
      // binding.
      HeaderTiktokHostBinding binding_mHeader = HeaderTiktokHostBinding.bind(mHeader);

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
      // The local is named viewSv, but the id and field are mViewSv. It reaches that field as the
      // fifteenth constructor argument.
      ChartSquareView viewSv = ViewBindings.findChildViewById(rootView, id);
      if (viewSv == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The argument order must match the constructor. Several arguments share a type (two
      // CircleViews, three LinearLayouts, four TextView-typed views), so a swap still compiles but
      // wires the wrong views.
      return new LayoutZxhDataTrendBinding((YcCardView) rootView, cvSign, mClDataTrend, mCvSign,
          mDataTrendView, binding_mHeader, mLcTrend, mLlContent, mLlNoData, mLlTextContent,
          mRvDataTrendTab, mTvCount, mTvDate, mTvSign, viewSv, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
