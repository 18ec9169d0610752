/*
 * Gives typed access to the views of the fragment_zxh_live_detail_live_overview layout, whose root
 * is a NestedScrollView. Callers either inflate the layout through one of the two inflate
 * overloads or pass an already inflated root to bind. Both paths end in bind, which looks up each
 * of the thirty child views by id in a fixed order and hands them all to the private constructor.
 * If any id is absent, no binding is made and bind throws a NullPointerException naming that id,
 * so every public field of a returned object is non-null. The binding holds no other state, and
 * its final fields are never reassigned.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.chart.HorizontalSwipeLineChartView;
import com.talravel.aidata.common.widget.ChartSquareView;
import com.talravel.aidata.common.widget.CircleView;
import com.talravel.aidata.common.widget.PriceTextView;
import com.talravel.aidata.common.widget.SaleNumberTextView;

public final class FragmentZxhLiveDetailLiveOverviewBinding implements ViewBinding {
  /**
   * Holds the root passed to bind. It is private and exposed only through getRoot, which keeps the
   * declared type as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Like every public field below, this is assigned once in the constructor from a lookup in bind.
   * The declared class must match the class of the view in the layout; otherwise the unchecked
   * cast on the lookup result fails with a ClassCastException when bind assigns it.
   */
  @NonNull
  public final CircleView cvSign;

  @NonNull
  public final ConstraintLayout mClLiveSaleTrend;

  /**
   * The three Guideline fields are looked up and required like any other view, even though a
   * Guideline only positions siblings inside a ConstraintLayout.
   */
  @NonNull
  public final Guideline mGLine;

  @NonNull
  public final Guideline mGLineh;

  @NonNull
  public final Guideline mGLinev;

  @NonNull
  public final ImageView mIvDown;

  @NonNull
  public final ImageView mIvLiveSaleAmount;

  @NonNull
  public final ImageView mIvLiveSaleNum;

  @NonNull
  public final HorizontalSwipeLineChartView mLcTrend;

  @NonNull
  public final LinearLayout mLlContent;

  @NonNull
  public final LinearLayout mLlLiveHotData;

  @NonNull
  public final LinearLayout mLlLiveSaleData;

  @NonNull
  public final LinearLayout mLlNoData;

  @NonNull
  public final LinearLayout mLlTextContent;

  @NonNull
  public final RecyclerView mRvDataTrendTab;

  @NonNull
  public final TextView mTvAveWatcherNum;

  @NonNull
  public final TextView mTvCategory;

  @NonNull
  public final PriceTextView mTvCount;

  @NonNull
  public final TextView mTvDate;

  @NonNull
  public final SaleNumberTextView mTvItemNum;

  @NonNull
  public final SaleNumberTextView mTvLiveSaleAmount;

  @NonNull
  public final TextView mTvLiveSaleAmountLabel;

  @NonNull
  public final TextView mTvLiveSaleNumLabel;

  @NonNull
  public final SaleNumberTextView mTvLiveSaleVolume;

  @NonNull
  public final TextView mTvOfficialHot;

  @NonNull
  public final TextView mTvRank;

  @NonNull
  public final TextView mTvTotalWatcherNum;

  /**
   * Declared as plain View, so callers get only the base View API, and the lookup succeeds for any
   * view class that carries this id.
   */
  @NonNull
  public final View mViewLine;

  @NonNull
  public final ChartSquareView mViewSv;

  @NonNull
  public final TextView tvType;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind has already
   * checked every argument for null. The constructor itself does no checks and only stores the
   * references.
   */
  private FragmentZxhLiveDetailLiveOverviewBinding(@NonNull NestedScrollView rootView,
      @NonNull CircleView cvSign, @NonNull ConstraintLayout mClLiveSaleTrend,
      @NonNull Guideline mGLine, @NonNull Guideline mGLineh, @NonNull Guideline mGLinev,
      @NonNull ImageView mIvDown, @NonNull ImageView mIvLiveSaleAmount,
      @NonNull ImageView mIvLiveSaleNum, @NonNull HorizontalSwipeLineChartView mLcTrend,
      @NonNull LinearLayout mLlContent, @NonNull LinearLayout mLlLiveHotData,
      @NonNull LinearLayout mLlLiveSaleData, @NonNull LinearLayout mLlNoData,
      @NonNull LinearLayout mLlTextContent, @NonNull RecyclerView mRvDataTrendTab,
      @NonNull TextView mTvAveWatcherNum, @NonNull TextView mTvCategory,
      @NonNull PriceTextView mTvCount, @NonNull TextView mTvDate,
      @NonNull SaleNumberTextView mTvItemNum, @NonNull SaleNumberTextView mTvLiveSaleAmount,
      @NonNull TextView mTvLiveSaleAmountLabel, @NonNull TextView mTvLiveSaleNumLabel,
      @NonNull SaleNumberTextView mTvLiveSaleVolume, @NonNull TextView mTvOfficialHot,
      @NonNull TextView mTvRank, @NonNull TextView mTvTotalWatcherNum, @NonNull View mViewLine,
      @NonNull ChartSquareView mViewSv, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.cvSign = cvSign;
    this.mClLiveSaleTrend = mClLiveSaleTrend;
    this.mGLine = mGLine;
    this.mGLineh = mGLineh;
    this.mGLinev = mGLinev;
    this.mIvDown = mIvDown;
    this.mIvLiveSaleAmount = mIvLiveSaleAmount;
    this.mIvLiveSaleNum = mIvLiveSaleNum;
    this.mLcTrend = mLcTrend;
    this.mLlContent = mLlContent;
    this.mLlLiveHotData = mLlLiveHotData;
    this.mLlLiveSaleData = mLlLiveSaleData;
    this.mLlNoData = mLlNoData;
    this.mLlTextContent = mLlTextContent;
    this.mRvDataTrendTab = mRvDataTrendTab;
    this.mTvAveWatcherNum = mTvAveWatcherNum;
    this.mTvCategory = mTvCategory;
    this.mTvCount = mTvCount;
    this.mTvDate = mTvDate;
    this.mTvItemNum = mTvItemNum;
    this.mTvLiveSaleAmount = mTvLiveSaleAmount;
    this.mTvLiveSaleAmountLabel = mTvLiveSaleAmountLabel;
    this.mTvLiveSaleNumLabel = mTvLiveSaleNumLabel;
    this.mTvLiveSaleVolume = mTvLiveSaleVolume;
    this.mTvOfficialHot = mTvOfficialHot;
    this.mTvRank = mTvRank;
    this.mTvTotalWatcherNum = mTvTotalWatcherNum;
    this.mViewLine = mViewLine;
    this.mViewSv = mViewSv;
    this.tvType = tvType;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers need no cast to use
   * scroll-view methods on the root.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. As a result, the layout_ attributes on the root
   * element are not turned into layout params until a caller adds getRoot() to some parent.
   */
  @NonNull
  public static FragmentZxhLiveDetailLiveOverviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZxhLiveDetailLiveOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so the inflater returns the
    // layout's own root rather than the parent. Passing the parent still lets the root's layout
    // attributes produce matching layout params.
    View root = inflater.inflate(R.layout.fragment_zxh_live_detail_live_overview, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent, the addView call
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing, the failure comes after the root is
    // already in the parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree came from this layout. rootView must be a NestedScrollView, or
   * the cast in the final constructor call throws a ClassCastException, but only after all lookups
   * have succeeded.
   */
  @NonNull
  public static FragmentZxhLiveDetailLiveOverviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block gives one exit for every failed lookup. Each null result breaks out with
    // id still holding the id just tried, and the block returns a binding only when all thirty
    // lookups succeed.
    missingId: {
      // findChildViewById searches only the children of rootView, not rootView itself, so none of
      // these ids may sit on the root element. The order of these lookups decides which id gets
      // reported: if both cvSign and tvType were missing, the message would name cvSign.
      id = R.id.cvSign;
      CircleView cvSign = ViewBindings.findChildViewById(rootView, id);
      if (cvSign == null) {
        break missingId;
      }

      id = R.id.mClLiveSaleTrend;
      ConstraintLayout mClLiveSaleTrend = ViewBindings.findChildViewById(rootView, id);
      if (mClLiveSaleTrend == null) {
        break missingId;
      }

      id = R.id.mGLine;
      Guideline mGLine = ViewBindings.findChildViewById(rootView, id);
      if (mGLine == null) {
        break missingId;
      }

      id = R.id.mGLineh;
      Guideline mGLineh = ViewBindings.findChildViewById(rootView, id);
      if (mGLineh == null) {
        break missingId;
      }

      id = R.id.mGLinev;
      Guideline mGLinev = ViewBindings.findChildViewById(rootView, id);
      if (mGLinev == null) {
        break missingId;
      }

      id = R.id.mIvDown;
      ImageView mIvDown = ViewBindings.findChildViewById(rootView, id);
      if (mIvDown == null) {
        break missingId;
      }

      id = R.id.mIvLiveSaleAmount;
      ImageView mIvLiveSaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (mIvLiveSaleAmount == null) {
        break missingId;
      }

      id = R.id.mIvLiveSaleNum;
      ImageView mIvLiveSaleNum = ViewBindings.findChildViewById(rootView, id);
      if (mIvLiveSaleNum == null) {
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

      id = R.id.mLlLiveHotData;
      LinearLayout mLlLiveHotData = ViewBindings.findChildViewById(rootView, id);
      if (mLlLiveHotData == null) {
        break missingId;
      }

      id = R.id.mLlLiveSaleData;
      LinearLayout mLlLiveSaleData = ViewBindings.findChildViewById(rootView, id);
      if (mLlLiveSaleData == null) {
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

      id = R.id.mTvAveWatcherNum;
      TextView mTvAveWatcherNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvAveWatcherNum == null) {
        break missingId;
      }

      id = R.id.mTvCategory;
      TextView mTvCategory = ViewBindings.findChildViewById(rootView, id);
      if (mTvCategory == null) {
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

      id = R.id.mTvItemNum;
      SaleNumberTextView mTvItemNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvItemNum == null) {
        break missingId;
      }

      id = R.id.mTvLiveSaleAmount;
      SaleNumberTextView mTvLiveSaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (mTvLiveSaleAmount == null) {
        break missingId;
      }

      id = R.id.mTvLiveSaleAmountLabel;
      TextView mTvLiveSaleAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvLiveSaleAmountLabel == null) {
        break missingId;
      }

      id = R.id.mTvLiveSaleNumLabel;
      TextView mTvLiveSaleNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvLiveSaleNumLabel == null) {
        break missingId;
      }

      id = R.id.mTvLiveSaleVolume;
      SaleNumberTextView mTvLiveSaleVolume = ViewBindings.findChildViewById(rootView, id);
      if (mTvLiveSaleVolume == null) {
        break missingId;
      }

      id = R.id.mTvOfficialHot;
      TextView mTvOfficialHot = ViewBindings.findChildViewById(rootView, id);
      if (mTvOfficialHot == null) {
        break missingId;
      }

      id = R.id.mTvRank;
      TextView mTvRank = ViewBindings.findChildViewById(rootView, id);
      if (mTvRank == null) {
        break missingId;
      }

      id = R.id.mTvTotalWatcherNum;
      TextView mTvTotalWatcherNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvTotalWatcherNum == null) {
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

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matches the field order.
      // Swapping two values of the same type, such as two of the three Guideline or five
      // LinearLayout values, would still compile but bind the wrong views.
      return new FragmentZxhLiveDetailLiveOverviewBinding((NestedScrollView) rootView, cvSign,
          mClLiveSaleTrend, mGLine, mGLineh, mGLinev, mIvDown, mIvLiveSaleAmount, mIvLiveSaleNum,
          mLcTrend, mLlContent, mLlLiveHotData, mLlLiveSaleData, mLlNoData, mLlTextContent,
          mRvDataTrendTab, mTvAveWatcherNum, mTvCategory, mTvCount, mTvDate, mTvItemNum,
          mTvLiveSaleAmount, mTvLiveSaleAmountLabel, mTvLiveSaleNumLabel, mTvLiveSaleVolume,
          mTvOfficialHot, mTvRank, mTvTotalWatcherNum, mViewLine, mViewSv, tvType);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full resource name,
    // so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returning null, so callers never get a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
