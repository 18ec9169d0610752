/*
 * Holds typed references to the views of the fragment_home_trend layout, so callers can reach them
 * without their own findViewById calls. Control starts in one of the two inflate methods or
 * directly in bind. Inflate builds the view tree from the layout and hands its root to bind. Bind
 * looks up each required child by id, stops and throws at the first one it cannot find, and
 * otherwise passes every found view to the private constructor. The constructor stores them in
 * final fields, so a binding's references never change after creation and getRoot returns the same
 * root each time. Instances share no state; each bind call searches the given tree again and
 * builds a new object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravel.aidata.R;
import com.talravel.aidata.chart.HorizontalSwipeLineChartView;
import com.talravel.aidata.common.widget.ChartSquareView;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.WordsCloudView;
import com.talravel.aidata.widget.DropDownView;
import com.talravel.aidata.widget.UnitTextView;
import com.zyp.cardview.YcCardView;

/**
 * A view binding for the trend section.
 * Layout: fragment_home_trend.xml
 * See {@link FragmentHomeTrendBinding#inflate(LayoutInflater)}
 * or {@link FragmentHomeTrendBinding#bind(View)}.
 */
public final class FragmentHomeTrendBinding implements ViewBinding {

  /** Root view of trend section. */
  private final ConstraintLayout rootView;

  /** Data tip dropdown. */
  public final DropDownView dvDataTip;

  /** Content container. */
  public final LinearLayout llTrendContent;

  /** No-data container. */
  public final LinearLayout llTrendNoData1;

  /** Hot region card. */
  public final ConstraintLayout mClHotRegion;

  /** Hot type card. */
  public final ConstraintLayout mClHotType;

  /** Hot word card. */
  public final ConstraintLayout mClHotWord;

  /** Popular region card. */
  public final ConstraintLayout mClPopularRegion;

  /** Popular type card. */
  public final ConstraintLayout mClPopularType;

  /** Popular word card. */
  public final ConstraintLayout mClPopularWord;

  /** Trend title container. */
  public final ConstraintLayout mClTitle;

  /** Trend chart container. */
  public final ConstraintLayout mClTrend;

  /** Trend data container. */
  public final ConstraintLayout mClTrendData;

  /** Down arrow icon. */
  public final IconFontTextView mIconDown;

  /** Line chart for trend. */
  public final HorizontalSwipeLineChartView mLcTrend;

  /** Detail info layout. */
  public final LinearLayout mLlDetail;

  /** No-data layout of hot words. */
  public final LinearLayout mLlHotNoData;

  /** No-data layout of popular words. */
  public final LinearLayout mLlPopularNoData;

  /** Tab container. */
  public final LinearLayout mLlRg;

  /** Selection empty layout. */
  public final LinearLayout mLlSelectEmpty;

  /** Tab: brand. */
  public final RadioButton mRbBrand;

  /** Tab: category. */
  public final RadioButton mRbCategory;

  /** Tab: color. */
  public final RadioButton mRbColor;

  /** Tab: popular industry. */
  public final RadioButton mRbPopularIndustry;

  /** Tab: popular shop. */
  public final RadioButton mRbPopularShop;

  /** Tab: style. */
  public final RadioButton mRbStyle;

  /** Tab: trend industry. */
  public final RadioButton mRbTrendIndustry;

  /** Tab: trend shop. */
  public final RadioButton mRbTrendShop;

  /** Tab group. */
  public final RadioGroup mRgType;

  /** Trend recycler view. */
  public final RecyclerView mRvList;

  /** Nested scroll view. */
  public final NestedScrollView mSv;

  /** Amount value text. */
  public final UnitTextView mTvAmount;

  /** Back icon text. */
  public final IconFontTextView mTvBack;

  /** Category title text. */
  public final TextView mTvCategoryTitle;

  /** Detail text. */
  public final TextView mTvDetail;

  /** Hot detail text. */
  public final TextView mTvHotDetail;

  /** Hot region text. */
  public final TextView mTvHotRegion;

  /** Hot title text. */
  public final TextView mTvHotTitle;

  /** Popular detail text. */
  public final TextView mTvPopularDetail;

  /** Popular region text. */
  public final TextView mTvPopularRegion;

  /** Popular title text. */
  public final TextView mTvPopularTitle;

  /** Volume value text. */
  public final UnitTextView mTvVolume;

  /** Background view. */
  public final View mViewBg;

  /** Category divider view. */
  public final View mViewCategory;

  /** Divider view one. */
  public final View mViewOne;

  /** Divider view three. */
  public final View mViewThree;

  /** Divider view two. */
  public final View mViewTwo;

  /** Hot word cloud. */
  public final WordsCloudView mWCVHot;

  /** Popular word cloud. */
  public final WordsCloudView mWCVPopular;

  /** Amount label text. */
  public final TextView tvAmountLabel;

  /** Info date text. */
  public final TextView tvInfoDate;

  /** Sub label text. */
  public final TextView tvSubLabel;

  /** Section title text. */
  public final TextView tvTitle;

  /** Trend count one text. */
  public final TextView tvTrendCountOne;

  /** Trend count three text. */
  public final TextView tvTrendCountThree;

  /** Trend count two text. */
  public final TextView tvTrendCountTwo;

  /** Trend date text. */
  public final TextView tvTrendDate;

  /** Volume label text. */
  public final TextView tvVolumeLabel;

  /** Chart square view. */
  public final ChartSquareView viewSv;

  /** Amount metric card. */
  public final YcCardView ycvAmount;

  /** Volume metric card. */
  public final YcCardView ycvVolume;

  /**
   * The constructor is private, so a binding can only come from bind, which guarantees that every
   * argument is a found, non-null view. The parameter order must match the argument list at the
   * end of bind exactly. Many neighbouring parameters share a type, so a swapped pair would still
   * compile but would point fields at the wrong views.
   */
  private FragmentHomeTrendBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull DropDownView dvDataTip,
      @NonNull LinearLayout llTrendContent,
      @NonNull LinearLayout llTrendNoData1,
      @NonNull ConstraintLayout mClHotRegion,
      @NonNull ConstraintLayout mClHotType,
      @NonNull ConstraintLayout mClHotWord,
      @NonNull ConstraintLayout mClPopularRegion,
      @NonNull ConstraintLayout mClPopularType,
      @NonNull ConstraintLayout mClPopularWord,
      @NonNull ConstraintLayout mClTitle,
      @NonNull ConstraintLayout mClTrend,
      @NonNull ConstraintLayout mClTrendData,
      @NonNull IconFontTextView mIconDown,
      @NonNull HorizontalSwipeLineChartView mLcTrend,
      @NonNull LinearLayout mLlDetail,
      @NonNull LinearLayout mLlHotNoData,
      @NonNull LinearLayout mLlPopularNoData,
      @NonNull LinearLayout mLlRg,
      @NonNull LinearLayout mLlSelectEmpty,
      @NonNull RadioButton mRbBrand,
      @NonNull RadioButton mRbCategory,
      @NonNull RadioButton mRbColor,
      @NonNull RadioButton mRbPopularIndustry,
      @NonNull RadioButton mRbPopularShop,
      @NonNull RadioButton mRbStyle,
      @NonNull RadioButton mRbTrendIndustry,
      @NonNull RadioButton mRbTrendShop,
      @NonNull RadioGroup mRgType,
      @NonNull RecyclerView mRvList,
      @NonNull NestedScrollView mSv,
      @NonNull UnitTextView mTvAmount,
      @NonNull IconFontTextView mTvBack,
      @NonNull TextView mTvCategoryTitle,
      @NonNull TextView mTvDetail,
      @NonNull TextView mTvHotDetail,
      @NonNull TextView mTvHotRegion,
      @NonNull TextView mTvHotTitle,
      @NonNull TextView mTvPopularDetail,
      @NonNull TextView mTvPopularRegion,
      @NonNull TextView mTvPopularTitle,
      @NonNull UnitTextView mTvVolume,
      @NonNull View mViewBg,
      @NonNull View mViewCategory,
      @NonNull View mViewOne,
      @NonNull View mViewThree,
      @NonNull View mViewTwo,
      @NonNull WordsCloudView mWCVHot,
      @NonNull WordsCloudView mWCVPopular,
      @NonNull TextView tvAmountLabel,
      @NonNull TextView tvInfoDate,
      @NonNull TextView tvSubLabel,
      @NonNull TextView tvTitle,
      @NonNull TextView tvTrendCountOne,
      @NonNull TextView tvTrendCountThree,
      @NonNull TextView tvTrendCountTwo,
      @NonNull TextView tvTrendDate,
      @NonNull TextView tvVolumeLabel,
      @NonNull ChartSquareView viewSv,
      @NonNull YcCardView ycvAmount,
      @NonNull YcCardView ycvVolume) {
    // These are plain reference copies into final fields. The binding does not own or detach the
    // views; it only points at views living in the tree under rootView, so their lifetime follows
    // that tree.
    this.rootView = rootView;
    this.dvDataTip = dvDataTip;
    this.llTrendContent = llTrendContent;
    this.llTrendNoData1 = llTrendNoData1;
    this.mClHotRegion = mClHotRegion;
    this.mClHotType = mClHotType;
    this.mClHotWord = mClHotWord;
    this.mClPopularRegion = mClPopularRegion;
    this.mClPopularType = mClPopularType;
    this.mClPopularWord = mClPopularWord;
    this.mClTitle = mClTitle;
    this.mClTrend = mClTrend;
    this.mClTrendData = mClTrendData;
    this.mIconDown = mIconDown;
    this.mLcTrend = mLcTrend;
    this.mLlDetail = mLlDetail;
    this.mLlHotNoData = mLlHotNoData;
    this.mLlPopularNoData = mLlPopularNoData;
    this.mLlRg = mLlRg;
    this.mLlSelectEmpty = mLlSelectEmpty;
    this.mRbBrand = mRbBrand;
    this.mRbCategory = mRbCategory;
    this.mRbColor = mRbColor;
    this.mRbPopularIndustry = mRbPopularIndustry;
    this.mRbPopularShop = mRbPopularShop;
    this.mRbStyle = mRbStyle;
    this.mRbTrendIndustry = mRbTrendIndustry;
    this.mRbTrendShop = mRbTrendShop;
    this.mRgType = mRgType;
    this.mRvList = mRvList;
    this.mSv = mSv;
    this.mTvAmount = mTvAmount;
    this.mTvBack = mTvBack;
    this.mTvCategoryTitle = mTvCategoryTitle;
    this.mTvDetail = mTvDetail;
    this.mTvHotDetail = mTvHotDetail;
    this.mTvHotRegion = mTvHotRegion;
    this.mTvHotTitle = mTvHotTitle;
    this.mTvPopularDetail = mTvPopularDetail;
    this.mTvPopularRegion = mTvPopularRegion;
    this.mTvPopularTitle = mTvPopularTitle;
    this.mTvVolume = mTvVolume;
    this.mViewBg = mViewBg;
    this.mViewCategory = mViewCategory;
    this.mViewOne = mViewOne;
    this.mViewThree = mViewThree;
    this.mViewTwo = mViewTwo;
    this.mWCVHot = mWCVHot;
    this.mWCVPopular = mWCVPopular;
    this.tvAmountLabel = tvAmountLabel;
    this.tvInfoDate = tvInfoDate;
    this.tvSubLabel = tvSubLabel;
    this.tvTitle = tvTitle;
    this.tvTrendCountOne = tvTrendCountOne;
    this.tvTrendCountThree = tvTrendCountThree;
    this.tvTrendCountTwo = tvTrendCountTwo;
    this.tvTrendDate = tvTrendDate;
    this.tvVolumeLabel = tvVolumeLabel;
    this.viewSv = viewSv;
    this.ycvAmount = ycvAmount;
    this.ycvVolume = ycvVolume;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout return type, so callers get the root
   * without a cast; it is the same object that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for when there is no container. With a null parent, LayoutInflater does not
   * turn the layout root's width and height attributes into LayoutParams until something later
   * adds the view.
   */
  @NonNull
  public static FragmentHomeTrendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, which keeps the three-argument method from calling
    // addView on its null parent.
    return inflate(inflater, null, false);
  }

  /**
   * Mirrors the three-argument LayoutInflater.inflate. Precondition: parent must be non-null
   * whenever attachToParent is true, because the attach step calls parent.addView directly.
   */
  @NonNull
  public static FragmentHomeTrendBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach, so the
    // returned view is the layout's own root and not the parent. The parent is still passed so
    // that the root's LayoutParams are built for that container type.
    View root = inflater.inflate(R.layout.fragment_home_trend, parent, false);
    // Attaching by hand after inflation keeps root pointing at the inflated layout, which bind
    // needs, while still honouring the caller's request. With false, adding the view somewhere is
    // left to the caller.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup are kept apart so the same checks apply to trees inflated here and to
    // views handed straight to bind.
    return bind(root);
  }

  /**
   * Binds an already inflated tree, such as the one inflate produced. Every required id must exist
   * somewhere below rootView, and the root itself must be a ConstraintLayout. The lookups search
   * only the root's descendants, never rootView itself.
   */
  @NonNull
  public static FragmentHomeTrendBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after any break it still holds the id of the
    // lookup that failed, which the error message at the end needs.
    int id;
    // Each step sets id before searching and breaks out of this block on the first null, so later
    // views are not searched. Only a full pass reaches the return inside the block.
    missingId: {
      // findChildViewById walks the root's children in order and calls findViewById on each. If an
      // id appears twice, the first match in that depth-first order wins.
      id = R.id.dvDataTip;
      // The result type is inferred from the assignment target. If the layout gives this id to a
      // view of another class, the implicit cast fails here with ClassCastException instead of
      // producing the missing-view error below.
      DropDownView dvDataTip =
          ViewBindings.findChildViewById(rootView, id);
      if (dvDataTip == null) {
        break missingId;
      }

      id = R.id.llTrendContent;
      LinearLayout llTrendContent =
          ViewBindings.findChildViewById(rootView, id);
      if (llTrendContent == null) {
        break missingId;
      }

      // Only presence in the tree counts, not visibility: a view set to GONE or INVISIBLE is still
      // found by findViewById and passes this check.
      id = R.id.llTrendNoData1;
      LinearLayout llTrendNoData1 =
          ViewBindings.findChildViewById(rootView, id);
      if (llTrendNoData1 == null) {
        break missingId;
      }

      id = R.id.mClHotRegion;
      ConstraintLayout mClHotRegion =
          ViewBindings.findChildViewById(rootView, id);
      if (mClHotRegion == null) {
        break missingId;
      }

      id = R.id.mClHotType;
      ConstraintLayout mClHotType =
          ViewBindings.findChildViewById(rootView, id);
      if (mClHotType == null) {
        break missingId;
      }

      id = R.id.mClHotWord;
      ConstraintLayout mClHotWord =
          ViewBindings.findChildViewById(rootView, id);
      if (mClHotWord == null) {
        break missingId;
      }

      id = R.id.mClPopularRegion;
      ConstraintLayout mClPopularRegion =
          ViewBindings.findChildViewById(rootView, id);
      if (mClPopularRegion == null) {
        break missingId;
      }

      id = R.id.mClPopularType;
      ConstraintLayout mClPopularType =
          ViewBindings.findChildViewById(rootView, id);
      if (mClPopularType == null) {
        break missingId;
      }

      id = R.id.mClPopularWord;
      ConstraintLayout mClPopularWord =
          ViewBindings.findChildViewById(rootView, id);
      if (mClPopularWord == null) {
        break missingId;
      }

      id = R.id.mClTitle;
      ConstraintLayout mClTitle =
          ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mClTrend;
      ConstraintLayout mClTrend =
          ViewBindings.findChildViewById(rootView, id);
      if (mClTrend == null) {
        break missingId;
      }

      id = R.id.mClTrendData;
      ConstraintLayout mClTrendData =
          ViewBindings.findChildViewById(rootView, id);
      if (mClTrendData == null) {
        break missingId;
      }

      id = R.id.mIconDown;
      IconFontTextView mIconDown =
          ViewBindings.findChildViewById(rootView, id);
      if (mIconDown == null) {
        break missingId;
      }

      id = R.id.mLcTrend;
      HorizontalSwipeLineChartView mLcTrend =
          ViewBindings.findChildViewById(rootView, id);
      if (mLcTrend == null) {
        break missingId;
      }

      id = R.id.mLlDetail;
      LinearLayout mLlDetail =
          ViewBindings.findChildViewById(rootView, id);
      if (mLlDetail == null) {
        break missingId;
      }

      id = R.id.mLlHotNoData;
      LinearLayout mLlHotNoData =
          ViewBindings.findChildViewById(rootView, id);
      if (mLlHotNoData == null) {
        break missingId;
      }

      id = R.id.mLlPopularNoData;
      LinearLayout mLlPopularNoData =
          ViewBindings.findChildViewById(rootView, id);
      if (mLlPopularNoData == null) {
        break missingId;
      }

      id = R.id.mLlRg;
      LinearLayout mLlRg =
          ViewBindings.findChildViewById(rootView, id);
      if (mLlRg == null) {
        break missingId;
      }

      id = R.id.mLlSelectEmpty;
      LinearLayout mLlSelectEmpty =
          ViewBindings.findChildViewById(rootView, id);
      if (mLlSelectEmpty == null) {
        break missingId;
      }

      // The eight RadioButton lookups are independent of the mRgType lookup below. Each button is
      // located by its own id from the root, so the buttons need not be direct children of the
      // group for bind to succeed.
      id = R.id.mRbBrand;
      RadioButton mRbBrand =
          ViewBindings.findChildViewById(rootView, id);
      if (mRbBrand == null) {
        break missingId;
      }

      id = R.id.mRbCategory;
      RadioButton mRbCategory =
          ViewBindings.findChildViewById(rootView, id);
      if (mRbCategory == null) {
        break missingId;
      }

      id = R.id.mRbColor;
      RadioButton mRbColor =
          ViewBindings.findChildViewById(rootView, id);
      if (mRbColor == null) {
        break missingId;
      }

      id = R.id.mRbPopularIndustry;
      RadioButton mRbPopularIndustry =
          ViewBindings.findChildViewById(rootView, id);
      if (mRbPopularIndustry == null) {
        break missingId;
      }

      id = R.id.mRbPopularShop;
      RadioButton mRbPopularShop =
          ViewBindings.findChildViewById(rootView, id);
      if (mRbPopularShop == null) {
        break missingId;
      }

      id = R.id.mRbStyle;
      RadioButton mRbStyle =
          ViewBindings.findChildViewById(rootView, id);
      if (mRbStyle == null) {
        break missingId;
      }

      id = R.id.mRbTrendIndustry;
      RadioButton mRbTrendIndustry =
          ViewBindings.findChildViewById(rootView, id);
      if (mRbTrendIndustry == null) {
        break missingId;
      }

      id = R.id.mRbTrendShop;
      RadioButton mRbTrendShop =
          ViewBindings.findChildViewById(rootView, id);
      if (mRbTrendShop == null) {
        break missingId;
      }

      // Check order only decides which id the error names when several are missing. For example,
      // with both mRgType and mRvList absent, the message reports mRgType because it is searched
      // first and the break skips mRvList.
      id = R.id.mRgType;
      RadioGroup mRgType =
          ViewBindings.findChildViewById(rootView, id);
      if (mRgType == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView mRvList =
          ViewBindings.findChildViewById(rootView, id);
      if (mRvList == null) {
        break missingId;
      }

      // Views nested inside this scroll view are still found by the searches from the root,
      // because findViewById descends through every ViewGroup, scroll containers included.
      id = R.id.mSv;
      NestedScrollView mSv =
          ViewBindings.findChildViewById(rootView, id);
      if (mSv == null) {
        break missingId;
      }

      id = R.id.mTvAmount;
      UnitTextView mTvAmount =
          ViewBindings.findChildViewById(rootView, id);
      if (mTvAmount == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      IconFontTextView mTvBack =
          ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvCategoryTitle;
      TextView mTvCategoryTitle =
          ViewBindings.findChildViewById(rootView, id);
      if (mTvCategoryTitle == null) {
        break missingId;
      }

      // This id is read from the com.talravel.filter_ease R class instead of this module's R. The
      // search uses whatever int that constant holds, so the view in this layout must carry the
      // resource id that constant resolves to.
      id = com.talravel.filter_ease.R.id.mTvDetail;
      TextView mTvDetail =
          ViewBindings.findChildViewById(rootView, id);
      if (mTvDetail == null) {
        break missingId;
      }

      id = R.id.mTvHotDetail;
      TextView mTvHotDetail =
          ViewBindings.findChildViewById(rootView, id);
      if (mTvHotDetail == null) {
        break missingId;
      }

      id = R.id.mTvHotRegion;
      TextView mTvHotRegion =
          ViewBindings.findChildViewById(rootView, id);
      if (mTvHotRegion == null) {
        break missingId;
      }

      id = R.id.mTvHotTitle;
      TextView mTvHotTitle =
          ViewBindings.findChildViewById(rootView, id);
      if (mTvHotTitle == null) {
        break missingId;
      }

      id = R.id.mTvPopularDetail;
      TextView mTvPopularDetail =
          ViewBindings.findChildViewById(rootView, id);
      if (mTvPopularDetail == null) {
        break missingId;
      }

      id = R.id.mTvPopularRegion;
      TextView mTvPopularRegion =
          ViewBindings.findChildViewById(rootView, id);
      if (mTvPopularRegion == null) {
        break missingId;
      }

      id = R.id.mTvPopularTitle;
      TextView mTvPopularTitle =
          ViewBindings.findChildViewById(rootView, id);
      if (mTvPopularTitle == null) {
        break missingId;
      }

      id = R.id.mTvVolume;
      UnitTextView mTvVolume =
          ViewBindings.findChildViewById(rootView, id);
      if (mTvVolume == null) {
        break missingId;
      }

      // Background and divider views are held as plain View, so any widget class carrying these
      // ids satisfies the lookup and the implicit cast cannot fail.
      id = R.id.mViewBg;
      View mViewBg =
          ViewBindings.findChildViewById(rootView, id);
      if (mViewBg == null) {
        break missingId;
      }

      id = R.id.mViewCategory;
      View mViewCategory =
          ViewBindings.findChildViewById(rootView, id);
      if (mViewCategory == null) {
        break missingId;
      }

      id = R.id.mViewOne;
      View mViewOne =
          ViewBindings.findChildViewById(rootView, id);
      if (mViewOne == null) {
        break missingId;
      }

      id = R.id.mViewThree;
      View mViewThree =
          ViewBindings.findChildViewById(rootView, id);
      if (mViewThree == null) {
        break missingId;
      }

      id = R.id.mViewTwo;
      View mViewTwo =
          ViewBindings.findChildViewById(rootView, id);
      if (mViewTwo == null) {
        break missingId;
      }

      id = R.id.mWCVHot;
      WordsCloudView mWCVHot =
          ViewBindings.findChildViewById(rootView, id);
      if (mWCVHot == null) {
        break missingId;
      }

      id = R.id.mWCVPopular;
      WordsCloudView mWCVPopular =
          ViewBindings.findChildViewById(rootView, id);
      if (mWCVPopular == null) {
        break missingId;
      }

      id = R.id.tvAmountLabel;
      TextView tvAmountLabel =
          ViewBindings.findChildViewById(rootView, id);
      if (tvAmountLabel == null) {
        break missingId;
      }

      id = R.id.tvInfoDate;
      TextView tvInfoDate =
          ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDate == null) {
        break missingId;
      }

      id = R.id.tvSubLabel;
      TextView tvSubLabel =
          ViewBindings.findChildViewById(rootView, id);
      if (tvSubLabel == null) {
        break missingId;
      }

      // Like mTvDetail, tvTitle's id comes from another R class, here com.talravel.aidata.common.
      // Renaming that id stops this line from compiling, while a layout that drops the view fails
      // at run time through the break below.
      id = com.talravel.aidata.common.R.id.tvTitle;
      TextView tvTitle =
          ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The three count texts are searched in the order One, Three, Two, following the
      // alphabetical order used throughout this method and not their numbering. With Two and Three
      // both missing, the error names tvTrendCountThree.
      id = R.id.tvTrendCountOne;
      TextView tvTrendCountOne =
          ViewBindings.findChildViewById(rootView, id);
      if (tvTrendCountOne == null) {
        break missingId;
      }

      id = R.id.tvTrendCountThree;
      TextView tvTrendCountThree =
          ViewBindings.findChildViewById(rootView, id);
      if (tvTrendCountThree == null) {
        break missingId;
      }

      id = R.id.tvTrendCountTwo;
      TextView tvTrendCountTwo =
          ViewBindings.findChildViewById(rootView, id);
      if (tvTrendCountTwo == null) {
        break missingId;
      }

      id = R.id.tvTrendDate;
      TextView tvTrendDate =
          ViewBindings.findChildViewById(rootView, id);
      if (tvTrendDate == null) {
        break missingId;
      }

      id = R.id.tvVolumeLabel;
      TextView tvVolumeLabel =
          ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeLabel == null) {
        break missingId;
      }

      id = R.id.viewSv;
      ChartSquareView viewSv =
          ViewBindings.findChildViewById(rootView, id);
      if (viewSv == null) {
        break missingId;
      }

      id = R.id.ycvAmount;
      YcCardView ycvAmount =
          ViewBindings.findChildViewById(rootView, id);
      if (ycvAmount == null) {
        break missingId;
      }

      // Once this last check passes, all 60 looked-up views are known to be non-null, which is
      // what lets the constructor's @NonNull parameters hold.
      id = R.id.ycvVolume;
      YcCardView ycvVolume =
          ViewBindings.findChildViewById(rootView, id);
      if (ycvVolume == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child lookup has passed. A
      // tree with all its children but a different root class therefore fails with
      // ClassCastException, not the missing-view error.
      return new FragmentHomeTrendBinding(
          (ConstraintLayout) rootView,
          dvDataTip,
          llTrendContent,
          llTrendNoData1,
          mClHotRegion,
          mClHotType,
          mClHotWord,
          mClPopularRegion,
          mClPopularType,
          mClPopularWord,
          mClTitle,
          mClTrend,
          mClTrendData,
          mIconDown,
          mLcTrend,
          mLlDetail,
          mLlHotNoData,
          mLlPopularNoData,
          mLlRg,
          mLlSelectEmpty,
          mRbBrand,
          mRbCategory,
          mRbColor,
          mRbPopularIndustry,
          mRbPopularShop,
          mRbStyle,
          mRbTrendIndustry,
          mRbTrendShop,
          mRgType,
          mRvList,
          mSv,
          mTvAmount,
          mTvBack,
          mTvCategoryTitle,
          mTvDetail,
          mTvHotDetail,
          mTvHotRegion,
          mTvHotTitle,
          mTvPopularDetail,
          mTvPopularRegion,
          mTvPopularTitle,
          mTvVolume,
          mViewBg,
          mViewCategory,
          mViewOne,
          mViewThree,
          mViewTwo,
          mWCVHot,
          mWCVPopular,
          tvAmountLabel,
          tvInfoDate,
          tvSubLabel,
          tvTitle,
          tvTrendCountOne,
          tvTrendCountThree,
          tvTrendCountTwo,
          tvTrendDate,
          tvVolumeLabel,
          viewSv,
          ycvAmount,
          ycvVolume);
    }
    // Reached only through a break, so id is the first lookup that failed. getResourceName turns
    // it into the package:type/entry form, so a missing mRvList gives a name ending in id/mRvList.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a binding never exists with a null field. Callers see the failure at
    // bind or inflate time instead of a later null dereference deep in UI code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
