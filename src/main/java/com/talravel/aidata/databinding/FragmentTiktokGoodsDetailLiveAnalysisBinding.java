/*
 * Binds the views of the fragment_tiktok_goods_detail_live_analysis layout to typed final fields,
 * so callers reach each one without their own id lookups. A caller either uses an inflate
 * overload, which inflates the layout and hands its root to bind, or passes an already inflated
 * root straight to bind. bind looks up each required child id in a fixed order and builds the
 * instance only when every lookup succeeds; the first absent id ends the method with an exception
 * that names it. An instance holds nothing beyond these view references, all set once in the
 * private constructor.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.chart.HorizontalSwipeLineChartView;
import com.talravel.aidata.common.widget.ChartSquareView;
import com.zyp.cardview.YcCardView;

/**
 * The constructor is private and every field is final, so inflate and bind are the only ways to
 * get an instance, and each instance has passed bind's checks.
 */
public final class FragmentTiktokGoodsDetailLiveAnalysisBinding implements ViewBinding {
  /**
   * Holds the same object as mNsv, because bind casts the one root view for both; getRoot returns
   * this reference.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The card, chart, radio, text and square-view fields come in parallel sets for live price, sale
   * amount and sale volume; the volume card is named mCvSaleTrend, not mCvSaleVolumeTrend, so
   * search for that name when working on the volume set.
   */
  @NonNull
  public final YcCardView mCvLivePriceTrend;

  @NonNull
  public final YcCardView mCvSaleAmountTrend;

  @NonNull
  public final YcCardView mCvSaleTrend;

  /**
   * One chart per set; this class only stores the references and does no chart setup, so data and
   * styling must be applied by whoever holds the binding.
   */
  @NonNull
  public final HorizontalSwipeLineChartView mHsLivePriceTrend;

  @NonNull
  public final HorizontalSwipeLineChartView mHsSaleAmountTrend;

  @NonNull
  public final HorizontalSwipeLineChartView mHsSaleVolumeTrend;

  /**
   * Sits outside the three parallel sets, with no Content or NoData partner of its own.
   */
  @NonNull
  public final LinearLayout mLlLiveAnalysis;

  /**
   * Content and NoData layouts pair up per set; the binding sets no visibility on either, so which
   * one shows is left to the layout defaults and the caller.
   */
  @NonNull
  public final LinearLayout mLlLivePriceContent;

  @NonNull
  public final LinearLayout mLlLivePriceNoData;

  @NonNull
  public final LinearLayout mLlSaleAmountContent;

  @NonNull
  public final LinearLayout mLlSaleAmountNoData;

  @NonNull
  public final LinearLayout mLlSaleVolumeContent;

  @NonNull
  public final LinearLayout mLlSaleVolumeNoData;

  /**
   * bind never looks this up by id: it casts the root, because findChildViewById searches only
   * below the view it is given and would miss the root itself.
   */
  @NonNull
  public final NestedScrollView mNsv;

  /**
   * Each set has Month, Season, Week and Yesterday buttons; the binding sets no checked state, so
   * any initial selection comes from the layout or the caller.
   */
  @NonNull
  public final RadioButton mRbLivePriceMonth;

  @NonNull
  public final RadioButton mRbLivePriceSeason;

  @NonNull
  public final RadioButton mRbLivePriceWeek;

  @NonNull
  public final RadioButton mRbLivePriceYesterday;

  @NonNull
  public final RadioButton mRbSaleAmountMonth;

  @NonNull
  public final RadioButton mRbSaleAmountSeason;

  @NonNull
  public final RadioButton mRbSaleAmountWeek;

  @NonNull
  public final RadioButton mRbSaleAmountYesterday;

  @NonNull
  public final RadioButton mRbSaleVolumeMonth;

  @NonNull
  public final RadioButton mRbSaleVolumeSeason;

  @NonNull
  public final RadioButton mRbSaleVolumeWeek;

  @NonNull
  public final RadioButton mRbSaleVolumeYesterday;

  /**
   * One group per set, looked up separately from its buttons, so callers can reach both the group
   * and each button directly.
   */
  @NonNull
  public final RadioGroup mRgLivePrice;

  @NonNull
  public final RadioGroup mRgSaleAmount;

  @NonNull
  public final RadioGroup mRgSaleVolume;

  /**
   * Count, Date and TrendTitle text views repeat per set; the binding leaves their text as the
   * layout defines it.
   */
  @NonNull
  public final TextView mTvLivePriceCount;

  @NonNull
  public final TextView mTvLivePriceDate;

  @NonNull
  public final TextView mTvLivePriceTrendTitle;

  @NonNull
  public final TextView mTvSaleAmountCount;

  @NonNull
  public final TextView mTvSaleAmountDate;

  @NonNull
  public final TextView mTvSaleAmountTrendTitle;

  @NonNull
  public final TextView mTvSaleVolumeCount;

  @NonNull
  public final TextView mTvSaleVolumeDate;

  @NonNull
  public final TextView mTvSaleVolumeTrendTitle;

  /**
   * These are the last three ids bind checks, so a layout missing one of them still passes every
   * earlier lookup before failing here.
   */
  @NonNull
  public final ChartSquareView mViewLivePriceSv;

  @NonNull
  public final ChartSquareView mViewSaleAmountSv;

  @NonNull
  public final ChartSquareView mViewSaleVolumeSv;

  private FragmentTiktokGoodsDetailLiveAnalysisBinding(@NonNull NestedScrollView rootView,
      @NonNull YcCardView mCvLivePriceTrend, @NonNull YcCardView mCvSaleAmountTrend,
      @NonNull YcCardView mCvSaleTrend, @NonNull HorizontalSwipeLineChartView mHsLivePriceTrend,
      @NonNull HorizontalSwipeLineChartView mHsSaleAmountTrend,
      @NonNull HorizontalSwipeLineChartView mHsSaleVolumeTrend,
      @NonNull LinearLayout mLlLiveAnalysis, @NonNull LinearLayout mLlLivePriceContent,
      @NonNull LinearLayout mLlLivePriceNoData, @NonNull LinearLayout mLlSaleAmountContent,
      @NonNull LinearLayout mLlSaleAmountNoData, @NonNull LinearLayout mLlSaleVolumeContent,
      @NonNull LinearLayout mLlSaleVolumeNoData, @NonNull NestedScrollView mNsv,
      @NonNull RadioButton mRbLivePriceMonth, @NonNull RadioButton mRbLivePriceSeason,
      @NonNull RadioButton mRbLivePriceWeek, @NonNull RadioButton mRbLivePriceYesterday,
      @NonNull RadioButton mRbSaleAmountMonth, @NonNull RadioButton mRbSaleAmountSeason,
      @NonNull RadioButton mRbSaleAmountWeek, @NonNull RadioButton mRbSaleAmountYesterday,
      @NonNull RadioButton mRbSaleVolumeMonth, @NonNull RadioButton mRbSaleVolumeSeason,
      @NonNull RadioButton mRbSaleVolumeWeek, @NonNull RadioButton mRbSaleVolumeYesterday,
      @NonNull RadioGroup mRgLivePrice, @NonNull RadioGroup mRgSaleAmount,
      @NonNull RadioGroup mRgSaleVolume, @NonNull TextView mTvLivePriceCount,
      @NonNull TextView mTvLivePriceDate, @NonNull TextView mTvLivePriceTrendTitle,
      @NonNull TextView mTvSaleAmountCount, @NonNull TextView mTvSaleAmountDate,
      @NonNull TextView mTvSaleAmountTrendTitle, @NonNull TextView mTvSaleVolumeCount,
      @NonNull TextView mTvSaleVolumeDate, @NonNull TextView mTvSaleVolumeTrendTitle,
      @NonNull ChartSquareView mViewLivePriceSv, @NonNull ChartSquareView mViewSaleAmountSv,
      @NonNull ChartSquareView mViewSaleVolumeSv) {
    // Plain assignments with no dependency between them, so their order does not matter.
    this.rootView = rootView;
    this.mCvLivePriceTrend = mCvLivePriceTrend;
    this.mCvSaleAmountTrend = mCvSaleAmountTrend;
    this.mCvSaleTrend = mCvSaleTrend;
    this.mHsLivePriceTrend = mHsLivePriceTrend;
    this.mHsSaleAmountTrend = mHsSaleAmountTrend;
    this.mHsSaleVolumeTrend = mHsSaleVolumeTrend;
    this.mLlLiveAnalysis = mLlLiveAnalysis;
    this.mLlLivePriceContent = mLlLivePriceContent;
    this.mLlLivePriceNoData = mLlLivePriceNoData;
    this.mLlSaleAmountContent = mLlSaleAmountContent;
    this.mLlSaleAmountNoData = mLlSaleAmountNoData;
    this.mLlSaleVolumeContent = mLlSaleVolumeContent;
    this.mLlSaleVolumeNoData = mLlSaleVolumeNoData;
    this.mNsv = mNsv;
    this.mRbLivePriceMonth = mRbLivePriceMonth;
    this.mRbLivePriceSeason = mRbLivePriceSeason;
    this.mRbLivePriceWeek = mRbLivePriceWeek;
    this.mRbLivePriceYesterday = mRbLivePriceYesterday;
    this.mRbSaleAmountMonth = mRbSaleAmountMonth;
    this.mRbSaleAmountSeason = mRbSaleAmountSeason;
    this.mRbSaleAmountWeek = mRbSaleAmountWeek;
    this.mRbSaleAmountYesterday = mRbSaleAmountYesterday;
    this.mRbSaleVolumeMonth = mRbSaleVolumeMonth;
    this.mRbSaleVolumeSeason = mRbSaleVolumeSeason;
    this.mRbSaleVolumeWeek = mRbSaleVolumeWeek;
    this.mRbSaleVolumeYesterday = mRbSaleVolumeYesterday;
    this.mRgLivePrice = mRgLivePrice;
    this.mRgSaleAmount = mRgSaleAmount;
    this.mRgSaleVolume = mRgSaleVolume;
    this.mTvLivePriceCount = mTvLivePriceCount;
    this.mTvLivePriceDate = mTvLivePriceDate;
    this.mTvLivePriceTrendTitle = mTvLivePriceTrendTitle;
    this.mTvSaleAmountCount = mTvSaleAmountCount;
    this.mTvSaleAmountDate = mTvSaleAmountDate;
    this.mTvSaleAmountTrendTitle = mTvSaleAmountTrendTitle;
    this.mTvSaleVolumeCount = mTvSaleVolumeCount;
    this.mTvSaleVolumeDate = mTvSaleVolumeDate;
    this.mTvSaleVolumeTrendTitle = mTvSaleVolumeTrendTitle;
    this.mViewLivePriceSv = mViewLivePriceSv;
    this.mViewSaleAmountSv = mViewSaleAmountSv;
    this.mViewSaleVolumeSv = mViewSaleVolumeSv;
  }

  /**
   * Narrows the ViewBinding return type from View to NestedScrollView and returns the same object
   * on every call, so callers can use scroll-view methods without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root gets no layout params from a container; the
   * caller must place the view itself, for example by returning it from a fragment's onCreateView.
   */
  @NonNull
  public static FragmentTiktokGoodsDetailLiveAnalysisBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly
   * and a null parent throws NullPointerException there.
   */
  @NonNull
  public static FragmentTiktokGoodsDetailLiveAnalysisBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from parent
    // while leaving the attach step to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_tiktok_goods_detail_live_analysis, parent, false);
    // The root is attached before bind runs, so if bind then throws, the view stays in parent even
    // though no binding object is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure in bind reaches the caller from here unchanged, whether a missing id or a root
    // of the wrong type.
    return bind(root);
  }

  /**
   * Expects rootView to be a NestedScrollView with every required id among its descendants.
   * Lookups stop at the first absent id, so later ids go unchecked: if mCvSaleAmountTrend is
   * absent, only two lookups run and id is left holding R.id.mCvSaleAmountTrend for the message.
   */
  @NonNull
  public static FragmentTiktokGoodsDetailLiveAnalysisBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path after it; the return
    // at the block's end is the only other way out, so id always holds the most recently tried id
    // when the block is left.
    missingId: {
      id = R.id.mCvLivePriceTrend;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view with this id but another class throws ClassCastException here rather than breaking to
      // the missing-id path.
      YcCardView mCvLivePriceTrend = ViewBindings.findChildViewById(rootView, id);
      if (mCvLivePriceTrend == null) {
        break missingId;
      }

      id = R.id.mCvSaleAmountTrend;
      YcCardView mCvSaleAmountTrend = ViewBindings.findChildViewById(rootView, id);
      if (mCvSaleAmountTrend == null) {
        break missingId;
      }

      id = R.id.mCvSaleTrend;
      YcCardView mCvSaleTrend = ViewBindings.findChildViewById(rootView, id);
      if (mCvSaleTrend == null) {
        break missingId;
      }

      id = R.id.mHsLivePriceTrend;
      HorizontalSwipeLineChartView mHsLivePriceTrend = ViewBindings.findChildViewById(rootView, id);
      if (mHsLivePriceTrend == null) {
        break missingId;
      }

      id = R.id.mHsSaleAmountTrend;
      HorizontalSwipeLineChartView mHsSaleAmountTrend = ViewBindings.findChildViewById(rootView, id);
      if (mHsSaleAmountTrend == null) {
        break missingId;
      }

      id = R.id.mHsSaleVolumeTrend;
      HorizontalSwipeLineChartView mHsSaleVolumeTrend = ViewBindings.findChildViewById(rootView, id);
      if (mHsSaleVolumeTrend == null) {
        break missingId;
      }

      id = R.id.mLlLiveAnalysis;
      LinearLayout mLlLiveAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (mLlLiveAnalysis == null) {
        break missingId;
      }

      id = R.id.mLlLivePriceContent;
      LinearLayout mLlLivePriceContent = ViewBindings.findChildViewById(rootView, id);
      if (mLlLivePriceContent == null) {
        break missingId;
      }

      id = R.id.mLlLivePriceNoData;
      LinearLayout mLlLivePriceNoData = ViewBindings.findChildViewById(rootView, id);
      if (mLlLivePriceNoData == null) {
        break missingId;
      }

      id = R.id.mLlSaleAmountContent;
      LinearLayout mLlSaleAmountContent = ViewBindings.findChildViewById(rootView, id);
      if (mLlSaleAmountContent == null) {
        break missingId;
      }

      id = R.id.mLlSaleAmountNoData;
      LinearLayout mLlSaleAmountNoData = ViewBindings.findChildViewById(rootView, id);
      if (mLlSaleAmountNoData == null) {
        break missingId;
      }

      id = R.id.mLlSaleVolumeContent;
      LinearLayout mLlSaleVolumeContent = ViewBindings.findChildViewById(rootView, id);
      if (mLlSaleVolumeContent == null) {
        break missingId;
      }

      id = R.id.mLlSaleVolumeNoData;
      LinearLayout mLlSaleVolumeNoData = ViewBindings.findChildViewById(rootView, id);
      if (mLlSaleVolumeNoData == null) {
        break missingId;
      }

      // This cast runs only after the twelve lookups above succeed; a root that is not a
      // NestedScrollView then fails with ClassCastException, not with the missing-view message.
      NestedScrollView mNsv = (NestedScrollView) rootView;

      // Lookups resume after the root cast with no change in handling; each absent id still breaks
      // out the same way.
      id = R.id.mRbLivePriceMonth;
      RadioButton mRbLivePriceMonth = ViewBindings.findChildViewById(rootView, id);
      if (mRbLivePriceMonth == null) {
        break missingId;
      }

      id = R.id.mRbLivePriceSeason;
      RadioButton mRbLivePriceSeason = ViewBindings.findChildViewById(rootView, id);
      if (mRbLivePriceSeason == null) {
        break missingId;
      }

      id = R.id.mRbLivePriceWeek;
      RadioButton mRbLivePriceWeek = ViewBindings.findChildViewById(rootView, id);
      if (mRbLivePriceWeek == null) {
        break missingId;
      }

      id = R.id.mRbLivePriceYesterday;
      RadioButton mRbLivePriceYesterday = ViewBindings.findChildViewById(rootView, id);
      if (mRbLivePriceYesterday == null) {
        break missingId;
      }

      id = R.id.mRbSaleAmountMonth;
      RadioButton mRbSaleAmountMonth = ViewBindings.findChildViewById(rootView, id);
      if (mRbSaleAmountMonth == null) {
        break missingId;
      }

      id = R.id.mRbSaleAmountSeason;
      RadioButton mRbSaleAmountSeason = ViewBindings.findChildViewById(rootView, id);
      if (mRbSaleAmountSeason == null) {
        break missingId;
      }

      id = R.id.mRbSaleAmountWeek;
      RadioButton mRbSaleAmountWeek = ViewBindings.findChildViewById(rootView, id);
      if (mRbSaleAmountWeek == null) {
        break missingId;
      }

      id = R.id.mRbSaleAmountYesterday;
      RadioButton mRbSaleAmountYesterday = ViewBindings.findChildViewById(rootView, id);
      if (mRbSaleAmountYesterday == null) {
        break missingId;
      }

      id = R.id.mRbSaleVolumeMonth;
      RadioButton mRbSaleVolumeMonth = ViewBindings.findChildViewById(rootView, id);
      if (mRbSaleVolumeMonth == null) {
        break missingId;
      }

      id = R.id.mRbSaleVolumeSeason;
      RadioButton mRbSaleVolumeSeason = ViewBindings.findChildViewById(rootView, id);
      if (mRbSaleVolumeSeason == null) {
        break missingId;
      }

      id = R.id.mRbSaleVolumeWeek;
      RadioButton mRbSaleVolumeWeek = ViewBindings.findChildViewById(rootView, id);
      if (mRbSaleVolumeWeek == null) {
        break missingId;
      }

      id = R.id.mRbSaleVolumeYesterday;
      RadioButton mRbSaleVolumeYesterday = ViewBindings.findChildViewById(rootView, id);
      if (mRbSaleVolumeYesterday == null) {
        break missingId;
      }

      // Groups are checked after all twelve buttons, so a layout lacking a group but holding every
      // button still fails here, with id naming the group.
      id = R.id.mRgLivePrice;
      RadioGroup mRgLivePrice = ViewBindings.findChildViewById(rootView, id);
      if (mRgLivePrice == null) {
        break missingId;
      }

      id = R.id.mRgSaleAmount;
      RadioGroup mRgSaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (mRgSaleAmount == null) {
        break missingId;
      }

      id = R.id.mRgSaleVolume;
      RadioGroup mRgSaleVolume = ViewBindings.findChildViewById(rootView, id);
      if (mRgSaleVolume == null) {
        break missingId;
      }

      id = R.id.mTvLivePriceCount;
      TextView mTvLivePriceCount = ViewBindings.findChildViewById(rootView, id);
      if (mTvLivePriceCount == null) {
        break missingId;
      }

      id = R.id.mTvLivePriceDate;
      TextView mTvLivePriceDate = ViewBindings.findChildViewById(rootView, id);
      if (mTvLivePriceDate == null) {
        break missingId;
      }

      id = R.id.mTvLivePriceTrendTitle;
      TextView mTvLivePriceTrendTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvLivePriceTrendTitle == null) {
        break missingId;
      }

      id = R.id.mTvSaleAmountCount;
      TextView mTvSaleAmountCount = ViewBindings.findChildViewById(rootView, id);
      if (mTvSaleAmountCount == null) {
        break missingId;
      }

      id = R.id.mTvSaleAmountDate;
      TextView mTvSaleAmountDate = ViewBindings.findChildViewById(rootView, id);
      if (mTvSaleAmountDate == null) {
        break missingId;
      }

      id = R.id.mTvSaleAmountTrendTitle;
      TextView mTvSaleAmountTrendTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvSaleAmountTrendTitle == null) {
        break missingId;
      }

      id = R.id.mTvSaleVolumeCount;
      TextView mTvSaleVolumeCount = ViewBindings.findChildViewById(rootView, id);
      if (mTvSaleVolumeCount == null) {
        break missingId;
      }

      id = R.id.mTvSaleVolumeDate;
      TextView mTvSaleVolumeDate = ViewBindings.findChildViewById(rootView, id);
      if (mTvSaleVolumeDate == null) {
        break missingId;
      }

      id = R.id.mTvSaleVolumeTrendTitle;
      TextView mTvSaleVolumeTrendTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvSaleVolumeTrendTitle == null) {
        break missingId;
      }

      id = R.id.mViewLivePriceSv;
      ChartSquareView mViewLivePriceSv = ViewBindings.findChildViewById(rootView, id);
      if (mViewLivePriceSv == null) {
        break missingId;
      }

      id = R.id.mViewSaleAmountSv;
      ChartSquareView mViewSaleAmountSv = ViewBindings.findChildViewById(rootView, id);
      if (mViewSaleAmountSv == null) {
        break missingId;
      }

      id = R.id.mViewSaleVolumeSv;
      ChartSquareView mViewSaleVolumeSv = ViewBindings.findChildViewById(rootView, id);
      if (mViewSaleVolumeSv == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so the root field and mNsv end up as the same
      // object.
      return new FragmentTiktokGoodsDetailLiveAnalysisBinding((NestedScrollView) rootView,
          mCvLivePriceTrend, mCvSaleAmountTrend, mCvSaleTrend, mHsLivePriceTrend,
          mHsSaleAmountTrend, mHsSaleVolumeTrend, mLlLiveAnalysis, mLlLivePriceContent,
          mLlLivePriceNoData, mLlSaleAmountContent, mLlSaleAmountNoData, mLlSaleVolumeContent,
          mLlSaleVolumeNoData, mNsv, mRbLivePriceMonth, mRbLivePriceSeason, mRbLivePriceWeek,
          mRbLivePriceYesterday, mRbSaleAmountMonth, mRbSaleAmountSeason, mRbSaleAmountWeek,
          mRbSaleAmountYesterday, mRbSaleVolumeMonth, mRbSaleVolumeSeason, mRbSaleVolumeWeek,
          mRbSaleVolumeYesterday, mRgLivePrice, mRgSaleAmount, mRgSaleVolume, mTvLivePriceCount,
          mTvLivePriceDate, mTvLivePriceTrendTitle, mTvSaleAmountCount, mTvSaleAmountDate,
          mTvSaleAmountTrendTitle, mTvSaleVolumeCount, mTvSaleVolumeDate, mTvSaleVolumeTrendTitle,
          mViewLivePriceSv, mViewSaleAmountSv, mViewSaleVolumeSv);
    }
    // This is reached only through a break, when id holds the missing view. getResourceName gives
    // the full "package:type/entry" form, so the message reads like "Missing required view with
    // ID: com.talravel.aidata:id/mCvSaleTrend". If id is unknown to these resources,
    // getResourceName itself throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to recover from a mismatched layout must catch NullPointerException, since
    // that is the type thrown here instead of a dedicated exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
