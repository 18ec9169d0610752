/*
 * Collects typed references to the views of the activity_live_detail1 layout, so callers can reach
 * each one without calling findViewById themselves. There are two ways to get an instance. inflate
 * builds the layout and passes its root to bind, while bind can also be called directly on a root
 * that already exists. bind looks up every required id below the root in a fixed order, wraps
 * three sub-layouts in their own binding classes, and passes the results to the private
 * constructor, which only stores them. If an id has no matching view, bind stops at the first such
 * id and throws a NullPointerException that names that id's resource.
 */
package com.talravel.aidata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.talravel.aidata.R;
import com.talravel.aidata.chart.HorizontalSwipeLineChartView;
import com.talravel.aidata.common.widget.ChartSquareView;
import com.talravel.aidata.common.widget.IconFontTextView;
import com.talravel.aidata.common.widget.SaleNumberTextView;
import com.talravel.aidata.common.widget.SquareView;
import com.talravel.aidata.common.widget.WordsCloudView;
import com.talravel.aidata.widget.DropDownView;

/**
 * Implements ViewBinding, whose only method here is getRoot. The constructor is private, so an
 * instance can only come from inflate or bind. Every field is final and is set exactly once in the
 * constructor, so the references an instance holds never change after bind returns.
 */
public final class ActivityLiveDetail1Binding implements ViewBinding {
  /**
   * The layout's top view, exposed through getRoot. bind fills it by casting the exact object it
   * was given, not a child found by id. This makes it the same object the caller passed to bind,
   * or the fresh root when inflate was used.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so callers get only View methods unless they cast. bind accepts any
   * View subclass found under R.id.bgTop, because assigning to View needs no narrowing cast.
   */
  @NonNull
  public final View bgTop;

  /**
   * Declared LinearLayout, so bind's lookup for R.id.cvContent is implicitly cast to that type. If
   * the layout puts another view class under this id, binding fails with a ClassCastException
   * rather than the missing-view NullPointerException.
   */
  @NonNull
  public final LinearLayout cvContent;

  /**
   * Bound from R.id.iv_bg, whose spelling differs from the field name. Searching the code for the
   * field name will not find the id, and the reverse is also true.
   */
  @NonNull
  public final ImageView ivBg;

  /**
   * ivBgBottom through ivWatchNum are each bound from an id spelled like the field and are typed
   * ImageView. Like every field here, each one is required: if the layout loses any of them, bind
   * throws for the whole screen rather than leaving this field null.
   */
  @NonNull
  public final ImageView ivBgBottom;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final ImageView ivCarryList;

  @NonNull
  public final ImageView ivHourList;

  @NonNull
  public final ImageView ivIncreaseNum;

  @NonNull
  public final ImageView ivLiveSaleAmount;

  @NonNull
  public final ImageView ivLiveSaleNum;

  @NonNull
  public final ImageView ivMaxOnlineNum;

  @NonNull
  public final ImageView ivWatchNum;

  /**
   * AppBarLayout from the Material library, bound from R.id.m_abl. It is looked up before any of
   * the later m-prefixed views. If both it and, for example, mNsv are missing, the exception names
   * m_abl, because bind stops at the first miss.
   */
  @NonNull
  public final AppBarLayout mAbl;

  /**
   * Holds a nested binding object, not a view. bind finds the view under
   * R.id.m_aud_portrait_empty_layout and hands it to LayoutDataEmptyBinding.bind. Access to that
   * sub-layout therefore goes through the nested object's members, and the raw View is not kept
   * here.
   */
  @NonNull
  public final LayoutDataEmptyBinding mAudPortraitEmptyLayout;

  /**
   * mClAudPortrait through mClTop are typed ConstraintLayout. Their ids mix snake_case, such as
   * R.id.m_cl_aud_portrait, with camelCase, such as R.id.mClPopularityData, while the field names
   * are all camelCase. The field name alone does not tell you which id spelling to look for.
   */
  @NonNull
  public final ConstraintLayout mClAudPortrait;

  @NonNull
  public final ConstraintLayout mClDataIndicator;

  @NonNull
  public final ConstraintLayout mClPopularityData;

  /**
   * Typed androidx.legacy.widget.Space, taken from the import, not android.widget.Space. The two
   * classes are unrelated, so a framework Space placed under this id would fail the implicit cast
   * in bind.
   */
  @NonNull
  public final Space mClPopularityDataSpace;

  @NonNull
  public final ConstraintLayout mClQuestion;

  @NonNull
  public final ConstraintLayout mClRegionRate;

  @NonNull
  public final ConstraintLayout mClSexRate;

  @NonNull
  public final ConstraintLayout mClTitle;

  @NonNull
  public final ConstraintLayout mClTop;

  /**
   * CollapsingToolbarLayout bound from R.id.m_ctl_root. It is stored alongside mAbl and
   * mLiveToolbar, but this class keeps no link between them beyond holding all three references.
   */
  @NonNull
  public final CollapsingToolbarLayout mCtlRoot;

  /**
   * A CardView from androidx.cardview. It is found independently of mClDataIndicator even though
   * the names are similar, and each needs its own id in the layout.
   */
  @NonNull
  public final CardView mCvDataIndicator;

  @NonNull
  public final Space mDataTrendSpace;

  /**
   * DropDownView comes from com.talravel.aidata.widget, while several other custom types come from
   * common.widget, so a package move must update that import here. mDpBarrage and mDpSort are two
   * separate lookups and need distinct ids.
   */
  @NonNull
  public final DropDownView mDpBarrage;

  @NonNull
  public final DropDownView mDpSort;

  @NonNull
  public final FrameLayout mFlAudPortrait;

  @NonNull
  public final FrameLayout mFlWcHot;

  /**
   * A ConstraintLayout Guideline. It is bound like any other view, so it is just as required: a
   * layout without R.id.mGLine makes bind throw.
   */
  @NonNull
  public final Guideline mGLine;

  /**
   * The IconFontTextView fields come from common.widget. bind casts whatever sits under each id to
   * that class, so a plain TextView in the layout would fail the cast even though these are
   * declared with the custom type.
   */
  @NonNull
  public final IconFontTextView mItvAudPortrait;

  @NonNull
  public final IconFontTextView mItvBarrageAnalyze;

  @NonNull
  public final IconFontTextView mItvBringGoodAnalyze;

  @NonNull
  public final IconFontTextView mItvLuckyBag;

  @NonNull
  public final IconFontTextView mItvWarmUpGallery;

  @NonNull
  public final ImageView mIvAvatar;

  @NonNull
  public final ImageView mIvCover;

  @NonNull
  public final ImageView mIvLiveLabel;

  /**
   * Another nested binding, a LayoutAudienceSourceBinding built from the view under
   * R.id.m_layout_audio_source. The field name, the id and the binding class name each use
   * different words, so all three must be matched by hand when tracing this part of the layout.
   */
  @NonNull
  public final LayoutAudienceSourceBinding mLayoutAudioSource;

  /**
   * A nested LayoutConversionFunnelBinding built from the view under R.id.mLayoutFunnel. It is the
   * last of the three nested bindings created in bind.
   */
  @NonNull
  public final LayoutConversionFunnelBinding mLayoutFunnel;

  /**
   * HorizontalSwipeLineChartView comes from com.talravel.aidata.chart, the only type here imported
   * from that package. Its configuration is left entirely to callers.
   */
  @NonNull
  public final HorizontalSwipeLineChartView mLcTrend;

  @NonNull
  public final IconFontTextView mLiveIconMenu;

  @NonNull
  public final ConstraintLayout mLiveToolbar;

  @NonNull
  public final LinearLayout mLlContent;

  @NonNull
  public final LinearLayout mLlHotNoData;

  @NonNull
  public final LinearLayout mLlNoData;

  /**
   * Named with an Ll prefix but declared RadioGroup. The declared type, not the prefix, decides
   * the cast bind applies to the view under R.id.mLlRg.
   */
  @NonNull
  public final RadioGroup mLlRg;

  @NonNull
  public final LinearLayout mLlSexEmpty;

  @NonNull
  public final NestedScrollView mNsv;

  /**
   * mRbCity through mRbSaleNumAnalyze are independent RadioButton references. This class records
   * no relation between them and either RadioGroup field; any grouping comes from where they sit
   * in the layout hierarchy.
   */
  @NonNull
  public final RadioButton mRbCity;

  @NonNull
  public final RadioButton mRbGoodsNum;

  @NonNull
  public final RadioButton mRbProvince;

  @NonNull
  public final RadioButton mRbSaleAmountAnalyze;

  @NonNull
  public final RadioButton mRbSaleNumAnalyze;

  @NonNull
  public final RelativeLayout mRlContent;

  /**
   * There are eight RecyclerView fields. bind only finds and stores them and attaches no adapter
   * or layout manager, so each must be configured by the caller before it shows anything.
   */
  @NonNull
  public final RecyclerView mRvChoose;

  @NonNull
  public final RecyclerView mRvGoodsList;

  @NonNull
  public final RecyclerView mRvListChartTitle;

  @NonNull
  public final RecyclerView mRvLuckyBag;

  @NonNull
  public final RecyclerView mRvRegionList;

  @NonNull
  public final RecyclerView mRvSkuList;

  @NonNull
  public final Space mRvSkuListSpace;

  @NonNull
  public final RecyclerView mRvTab;

  @NonNull
  public final RecyclerView mRvWarmUpGallery;

  /**
   * Declared RadioGroup despite the Stl prefix, so the view under R.id.mStlBringGoods must be a
   * RadioGroup or a subclass of it.
   */
  @NonNull
  public final RadioGroup mStlBringGoods;

  @NonNull
  public final TextView mTvAllLuckyBag;

  @NonNull
  public final Space mTvAllLuckyBagSpace;

  @NonNull
  public final TextView mTvAllWarmUpGallery;

  @NonNull
  public final Space mTvAllWarmUpGallerySpace;

  @NonNull
  public final TextView mTvAudPortrait;

  @NonNull
  public final TextView mTvBarrageAnalyze;

  @NonNull
  public final TextView mTvBarrageNoData;

  /**
   * Value and label pairs, such as mTvBrandNum with mTvBrandNumLabel, are separate lookups with
   * separate ids. The value side is typed SaleNumberTextView and the label side is a plain
   * TextView, so the two cannot be swapped in the layout.
   */
  @NonNull
  public final SaleNumberTextView mTvBrandNum;

  @NonNull
  public final TextView mTvBrandNumLabel;

  @NonNull
  public final TextView mTvBringGood;

  @NonNull
  public final TextView mTvBringGoodAnalyze;

  @NonNull
  public final IconFontTextView mTvBringGoodInfo;

  @NonNull
  public final TextView mTvCarryList;

  @NonNull
  public final TextView mTvCheckAllGoods;

  @NonNull
  public final Space mTvCheckAllGoodsSpace;

  /**
   * Bound from an id in com.talravel.filter_ease.R instead of this module's R, as is mTvDetail. A
   * rename in that module's resources changes these two lookups.
   */
  @NonNull
  public final TextView mTvChoose;

  @NonNull
  public final TextView mTvCount;

  @NonNull
  public final TextView mTvDataTrend;

  @NonNull
  public final TextView mTvDate;

  @NonNull
  public final TextView mTvDetail;

  @NonNull
  public final TextView mTvEndLive;

  @NonNull
  public final TextView mTvFemale;

  @NonNull
  public final SaleNumberTextView mTvFemaleRate;

  @NonNull
  public final TextView mTvHourList;

  @NonNull
  public final IconFontTextView mTvIconChoose;

  @NonNull
  public final SaleNumberTextView mTvIncreaseNum;

  @NonNull
  public final TextView mTvIncreaseNumLabel;

  @NonNull
  public final IconFontTextView mTvInfos1;

  @NonNull
  public final TextView mTvLibChooseNum;

  @NonNull
  public final IconFontTextView mTvLiveBack;

  @NonNull
  public final TextView mTvLiveDuration;

  @NonNull
  public final TextView mTvLiveGpm;

  @NonNull
  public final TextView mTvLiveNameTitle;

  @NonNull
  public final TextView mTvLiveRate;

  @NonNull
  public final SaleNumberTextView mTvLiveSaleAmount;

  @NonNull
  public final TextView mTvLiveSaleAmountLabel;

  @NonNull
  public final SaleNumberTextView mTvLiveSaleNum;

  @NonNull
  public final TextView mTvLiveSaleNumLabel;

  @NonNull
  public final TextView mTvLuckyBag;

  @NonNull
  public final TextView mTvMale;

  @NonNull
  public final SaleNumberTextView mTvMaleRate;

  @NonNull
  public final SaleNumberTextView mTvMaxOnlineNum;

  @NonNull
  public final TextView mTvMaxOnlineNumLabel;

  @NonNull
  public final TextView mTvPopularityData;

  @NonNull
  public final IconFontTextView mTvPopularityInfo;

  @NonNull
  public final TextView mTvRegionTitle;

  @NonNull
  public final SaleNumberTextView mTvSalesRate;

  @NonNull
  public final TextView mTvSalesRateLabel;

  @NonNull
  public final SaleNumberTextView mTvShelfGoodNum;

  @NonNull
  public final TextView mTvShelfGoodNumLabel;

  @NonNull
  public final SaleNumberTextView mTvShelfNewNum;

  @NonNull
  public final TextView mTvShelfNewNumLabel;

  @NonNull
  public final SaleNumberTextView mTvShelfTypeNum;

  @NonNull
  public final TextView mTvShelfTypeNumLabel;

  @NonNull
  public final SaleNumberTextView mTvShopCount;

  @NonNull
  public final TextView mTvShopCountLabel;

  @NonNull
  public final TextView mTvShopDataTitles;

  @NonNull
  public final TextView mTvStartLive;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView mTvUserName;

  @NonNull
  public final IconFontTextView mTvUserRight;

  @NonNull
  public final TextView mTvWarmUpGallery;

  @NonNull
  public final SaleNumberTextView mTvWatchNum;

  @NonNull
  public final TextView mTvWatchNumLabel;

  /**
   * mView, mViewChoose, mViewLibRight, mViewMaleRate, mViewSexBg and mViewUser are plain View.
   * mViewSv, declared among them, is the exception and is typed ChartSquareView.
   */
  @NonNull
  public final View mView;

  @NonNull
  public final View mViewChoose;

  @NonNull
  public final View mViewLibRight;

  @NonNull
  public final View mViewMaleRate;

  @NonNull
  public final View mViewSexBg;

  @NonNull
  public final ChartSquareView mViewSv;

  @NonNull
  public final View mViewUser;

  /**
   * WordsCloudView comes from common.widget and is bound from R.id.mWCVHot, with mFlWcHot as a
   * separate FrameLayout field under its own id.
   */
  @NonNull
  public final WordsCloudView mWCVHot;

  /**
   * Typed plain View, while the other Space-named fields use androidx.legacy.widget.Space. bind
   * therefore accepts any view class under R.id.space without a cast failure.
   */
  @NonNull
  public final View space;

  /**
   * svUp and svUpDown are both SquareView from common.widget and are looked up one after the
   * other. A layout missing both reports svUp.
   */
  @NonNull
  public final SquareView svUp;

  @NonNull
  public final SquareView svUpDown;

  /**
   * vAudPortraitLine and vRegionRateLine are the last two lookups in bind. Only when both are
   * found does bind reach the constructor call.
   */
  @NonNull
  public final View vAudPortraitLine;

  @NonNull
  public final View vRegionRateLine;

  /**
   * Takes one argument per field, in declaration order, with rootView first. Many neighbouring
   * parameters share a type, such as the many TextView and several RecyclerView ones. Swapping two
   * arguments in bind's call still compiles but silently points a field at the wrong view. Only
   * bind calls this constructor.
   */
  private ActivityLiveDetail1Binding(@NonNull ConstraintLayout rootView, @NonNull View bgTop,
      @NonNull LinearLayout cvContent, @NonNull ImageView ivBg, @NonNull ImageView ivBgBottom,
      @NonNull ImageView ivBgTop, @NonNull ImageView ivCarryList, @NonNull ImageView ivHourList,
      @NonNull ImageView ivIncreaseNum, @NonNull ImageView ivLiveSaleAmount,
      @NonNull ImageView ivLiveSaleNum, @NonNull ImageView ivMaxOnlineNum,
      @NonNull ImageView ivWatchNum, @NonNull AppBarLayout mAbl,
      @NonNull LayoutDataEmptyBinding mAudPortraitEmptyLayout,
      @NonNull ConstraintLayout mClAudPortrait, @NonNull ConstraintLayout mClDataIndicator,
      @NonNull ConstraintLayout mClPopularityData, @NonNull Space mClPopularityDataSpace,
      @NonNull ConstraintLayout mClQuestion, @NonNull ConstraintLayout mClRegionRate,
      @NonNull ConstraintLayout mClSexRate, @NonNull ConstraintLayout mClTitle,
      @NonNull ConstraintLayout mClTop, @NonNull CollapsingToolbarLayout mCtlRoot,
      @NonNull CardView mCvDataIndicator, @NonNull Space mDataTrendSpace,
      @NonNull DropDownView mDpBarrage, @NonNull DropDownView mDpSort,
      @NonNull FrameLayout mFlAudPortrait, @NonNull FrameLayout mFlWcHot, @NonNull Guideline mGLine,
      @NonNull IconFontTextView mItvAudPortrait, @NonNull IconFontTextView mItvBarrageAnalyze,
      @NonNull IconFontTextView mItvBringGoodAnalyze, @NonNull IconFontTextView mItvLuckyBag,
      @NonNull IconFontTextView mItvWarmUpGallery, @NonNull ImageView mIvAvatar,
      @NonNull ImageView mIvCover, @NonNull ImageView mIvLiveLabel,
      @NonNull LayoutAudienceSourceBinding mLayoutAudioSource,
      @NonNull LayoutConversionFunnelBinding mLayoutFunnel,
      @NonNull HorizontalSwipeLineChartView mLcTrend, @NonNull IconFontTextView mLiveIconMenu,
      @NonNull ConstraintLayout mLiveToolbar, @NonNull LinearLayout mLlContent,
      @NonNull LinearLayout mLlHotNoData, @NonNull LinearLayout mLlNoData,
      @NonNull RadioGroup mLlRg, @NonNull LinearLayout mLlSexEmpty, @NonNull NestedScrollView mNsv,
      @NonNull RadioButton mRbCity, @NonNull RadioButton mRbGoodsNum,
      @NonNull RadioButton mRbProvince, @NonNull RadioButton mRbSaleAmountAnalyze,
      @NonNull RadioButton mRbSaleNumAnalyze, @NonNull RelativeLayout mRlContent,
      @NonNull RecyclerView mRvChoose, @NonNull RecyclerView mRvGoodsList,
      @NonNull RecyclerView mRvListChartTitle, @NonNull RecyclerView mRvLuckyBag,
      @NonNull RecyclerView mRvRegionList, @NonNull RecyclerView mRvSkuList,
      @NonNull Space mRvSkuListSpace, @NonNull RecyclerView mRvTab,
      @NonNull RecyclerView mRvWarmUpGallery, @NonNull RadioGroup mStlBringGoods,
      @NonNull TextView mTvAllLuckyBag, @NonNull Space mTvAllLuckyBagSpace,
      @NonNull TextView mTvAllWarmUpGallery, @NonNull Space mTvAllWarmUpGallerySpace,
      @NonNull TextView mTvAudPortrait, @NonNull TextView mTvBarrageAnalyze,
      @NonNull TextView mTvBarrageNoData, @NonNull SaleNumberTextView mTvBrandNum,
      @NonNull TextView mTvBrandNumLabel, @NonNull TextView mTvBringGood,
      @NonNull TextView mTvBringGoodAnalyze, @NonNull IconFontTextView mTvBringGoodInfo,
      @NonNull TextView mTvCarryList, @NonNull TextView mTvCheckAllGoods,
      @NonNull Space mTvCheckAllGoodsSpace, @NonNull TextView mTvChoose, @NonNull TextView mTvCount,
      @NonNull TextView mTvDataTrend, @NonNull TextView mTvDate, @NonNull TextView mTvDetail,
      @NonNull TextView mTvEndLive, @NonNull TextView mTvFemale,
      @NonNull SaleNumberTextView mTvFemaleRate, @NonNull TextView mTvHourList,
      @NonNull IconFontTextView mTvIconChoose, @NonNull SaleNumberTextView mTvIncreaseNum,
      @NonNull TextView mTvIncreaseNumLabel, @NonNull IconFontTextView mTvInfos1,
      @NonNull TextView mTvLibChooseNum, @NonNull IconFontTextView mTvLiveBack,
      @NonNull TextView mTvLiveDuration, @NonNull TextView mTvLiveGpm,
      @NonNull TextView mTvLiveNameTitle, @NonNull TextView mTvLiveRate,
      @NonNull SaleNumberTextView mTvLiveSaleAmount, @NonNull TextView mTvLiveSaleAmountLabel,
      @NonNull SaleNumberTextView mTvLiveSaleNum, @NonNull TextView mTvLiveSaleNumLabel,
      @NonNull TextView mTvLuckyBag, @NonNull TextView mTvMale,
      @NonNull SaleNumberTextView mTvMaleRate, @NonNull SaleNumberTextView mTvMaxOnlineNum,
      @NonNull TextView mTvMaxOnlineNumLabel, @NonNull TextView mTvPopularityData,
      @NonNull IconFontTextView mTvPopularityInfo, @NonNull TextView mTvRegionTitle,
      @NonNull SaleNumberTextView mTvSalesRate, @NonNull TextView mTvSalesRateLabel,
      @NonNull SaleNumberTextView mTvShelfGoodNum, @NonNull TextView mTvShelfGoodNumLabel,
      @NonNull SaleNumberTextView mTvShelfNewNum, @NonNull TextView mTvShelfNewNumLabel,
      @NonNull SaleNumberTextView mTvShelfTypeNum, @NonNull TextView mTvShelfTypeNumLabel,
      @NonNull SaleNumberTextView mTvShopCount, @NonNull TextView mTvShopCountLabel,
      @NonNull TextView mTvShopDataTitles, @NonNull TextView mTvStartLive,
      @NonNull TextView mTvTitle, @NonNull TextView mTvUserName,
      @NonNull IconFontTextView mTvUserRight, @NonNull TextView mTvWarmUpGallery,
      @NonNull SaleNumberTextView mTvWatchNum, @NonNull TextView mTvWatchNumLabel,
      @NonNull View mView, @NonNull View mViewChoose, @NonNull View mViewLibRight,
      @NonNull View mViewMaleRate, @NonNull View mViewSexBg, @NonNull ChartSquareView mViewSv,
      @NonNull View mViewUser, @NonNull WordsCloudView mWCVHot, @NonNull View space,
      @NonNull SquareView svUp, @NonNull SquareView svUpDown, @NonNull View vAudPortraitLine,
      @NonNull View vRegionRateLine) {
    // Each statement copies a parameter into the field of the same name. Nothing is checked here,
    // because bind has already thrown for any null lookup, so the @NonNull annotations hold for
    // every instance bind returns.
    this.rootView = rootView;
    this.bgTop = bgTop;
    this.cvContent = cvContent;
    this.ivBg = ivBg;
    this.ivBgBottom = ivBgBottom;
    this.ivBgTop = ivBgTop;
    this.ivCarryList = ivCarryList;
    this.ivHourList = ivHourList;
    this.ivIncreaseNum = ivIncreaseNum;
    this.ivLiveSaleAmount = ivLiveSaleAmount;
    this.ivLiveSaleNum = ivLiveSaleNum;
    this.ivMaxOnlineNum = ivMaxOnlineNum;
    this.ivWatchNum = ivWatchNum;
    this.mAbl = mAbl;
    // Stores the nested binding object, not the raw view bind found. That View reference ends with
    // bind.
    this.mAudPortraitEmptyLayout = mAudPortraitEmptyLayout;
    this.mClAudPortrait = mClAudPortrait;
    this.mClDataIndicator = mClDataIndicator;
    this.mClPopularityData = mClPopularityData;
    this.mClPopularityDataSpace = mClPopularityDataSpace;
    this.mClQuestion = mClQuestion;
    this.mClRegionRate = mClRegionRate;
    this.mClSexRate = mClSexRate;
    this.mClTitle = mClTitle;
    this.mClTop = mClTop;
    this.mCtlRoot = mCtlRoot;
    this.mCvDataIndicator = mCvDataIndicator;
    this.mDataTrendSpace = mDataTrendSpace;
    this.mDpBarrage = mDpBarrage;
    this.mDpSort = mDpSort;
    this.mFlAudPortrait = mFlAudPortrait;
    this.mFlWcHot = mFlWcHot;
    this.mGLine = mGLine;
    this.mItvAudPortrait = mItvAudPortrait;
    this.mItvBarrageAnalyze = mItvBarrageAnalyze;
    this.mItvBringGoodAnalyze = mItvBringGoodAnalyze;
    this.mItvLuckyBag = mItvLuckyBag;
    this.mItvWarmUpGallery = mItvWarmUpGallery;
    this.mIvAvatar = mIvAvatar;
    this.mIvCover = mIvCover;
    this.mIvLiveLabel = mIvLiveLabel;
    // Stores the nested binding built in bind, in the same way as the empty-layout field above,
    // and again keeps no raw View.
    this.mLayoutAudioSource = mLayoutAudioSource;
    this.mLayoutFunnel = mLayoutFunnel;
    this.mLcTrend = mLcTrend;
    this.mLiveIconMenu = mLiveIconMenu;
    this.mLiveToolbar = mLiveToolbar;
    this.mLlContent = mLlContent;
    this.mLlHotNoData = mLlHotNoData;
    this.mLlNoData = mLlNoData;
    this.mLlRg = mLlRg;
    this.mLlSexEmpty = mLlSexEmpty;
    this.mNsv = mNsv;
    this.mRbCity = mRbCity;
    this.mRbGoodsNum = mRbGoodsNum;
    this.mRbProvince = mRbProvince;
    this.mRbSaleAmountAnalyze = mRbSaleAmountAnalyze;
    this.mRbSaleNumAnalyze = mRbSaleNumAnalyze;
    this.mRlContent = mRlContent;
    this.mRvChoose = mRvChoose;
    this.mRvGoodsList = mRvGoodsList;
    this.mRvListChartTitle = mRvListChartTitle;
    this.mRvLuckyBag = mRvLuckyBag;
    this.mRvRegionList = mRvRegionList;
    this.mRvSkuList = mRvSkuList;
    this.mRvSkuListSpace = mRvSkuListSpace;
    this.mRvTab = mRvTab;
    this.mRvWarmUpGallery = mRvWarmUpGallery;
    this.mStlBringGoods = mStlBringGoods;
    this.mTvAllLuckyBag = mTvAllLuckyBag;
    this.mTvAllLuckyBagSpace = mTvAllLuckyBagSpace;
    this.mTvAllWarmUpGallery = mTvAllWarmUpGallery;
    this.mTvAllWarmUpGallerySpace = mTvAllWarmUpGallerySpace;
    this.mTvAudPortrait = mTvAudPortrait;
    this.mTvBarrageAnalyze = mTvBarrageAnalyze;
    this.mTvBarrageNoData = mTvBarrageNoData;
    this.mTvBrandNum = mTvBrandNum;
    this.mTvBrandNumLabel = mTvBrandNumLabel;
    this.mTvBringGood = mTvBringGood;
    this.mTvBringGoodAnalyze = mTvBringGoodAnalyze;
    this.mTvBringGoodInfo = mTvBringGoodInfo;
    this.mTvCarryList = mTvCarryList;
    this.mTvCheckAllGoods = mTvCheckAllGoods;
    this.mTvCheckAllGoodsSpace = mTvCheckAllGoodsSpace;
    this.mTvChoose = mTvChoose;
    this.mTvCount = mTvCount;
    this.mTvDataTrend = mTvDataTrend;
    this.mTvDate = mTvDate;
    this.mTvDetail = mTvDetail;
    this.mTvEndLive = mTvEndLive;
    this.mTvFemale = mTvFemale;
    this.mTvFemaleRate = mTvFemaleRate;
    this.mTvHourList = mTvHourList;
    this.mTvIconChoose = mTvIconChoose;
    this.mTvIncreaseNum = mTvIncreaseNum;
    this.mTvIncreaseNumLabel = mTvIncreaseNumLabel;
    this.mTvInfos1 = mTvInfos1;
    this.mTvLibChooseNum = mTvLibChooseNum;
    this.mTvLiveBack = mTvLiveBack;
    this.mTvLiveDuration = mTvLiveDuration;
    this.mTvLiveGpm = mTvLiveGpm;
    this.mTvLiveNameTitle = mTvLiveNameTitle;
    this.mTvLiveRate = mTvLiveRate;
    this.mTvLiveSaleAmount = mTvLiveSaleAmount;
    this.mTvLiveSaleAmountLabel = mTvLiveSaleAmountLabel;
    this.mTvLiveSaleNum = mTvLiveSaleNum;
    this.mTvLiveSaleNumLabel = mTvLiveSaleNumLabel;
    this.mTvLuckyBag = mTvLuckyBag;
    this.mTvMale = mTvMale;
    this.mTvMaleRate = mTvMaleRate;
    this.mTvMaxOnlineNum = mTvMaxOnlineNum;
    this.mTvMaxOnlineNumLabel = mTvMaxOnlineNumLabel;
    this.mTvPopularityData = mTvPopularityData;
    this.mTvPopularityInfo = mTvPopularityInfo;
    this.mTvRegionTitle = mTvRegionTitle;
    this.mTvSalesRate = mTvSalesRate;
    this.mTvSalesRateLabel = mTvSalesRateLabel;
    this.mTvShelfGoodNum = mTvShelfGoodNum;
    this.mTvShelfGoodNumLabel = mTvShelfGoodNumLabel;
    this.mTvShelfNewNum = mTvShelfNewNum;
    this.mTvShelfNewNumLabel = mTvShelfNewNumLabel;
    this.mTvShelfTypeNum = mTvShelfTypeNum;
    this.mTvShelfTypeNumLabel = mTvShelfTypeNumLabel;
    this.mTvShopCount = mTvShopCount;
    this.mTvShopCountLabel = mTvShopCountLabel;
    this.mTvShopDataTitles = mTvShopDataTitles;
    this.mTvStartLive = mTvStartLive;
    this.mTvTitle = mTvTitle;
    this.mTvUserName = mTvUserName;
    this.mTvUserRight = mTvUserRight;
    this.mTvWarmUpGallery = mTvWarmUpGallery;
    this.mTvWatchNum = mTvWatchNum;
    this.mTvWatchNumLabel = mTvWatchNumLabel;
    this.mView = mView;
    this.mViewChoose = mViewChoose;
    this.mViewLibRight = mViewLibRight;
    this.mViewMaleRate = mViewMaleRate;
    this.mViewSexBg = mViewSexBg;
    this.mViewSv = mViewSv;
    this.mViewUser = mViewUser;
    this.mWCVHot = mWCVHot;
    this.space = space;
    this.svUp = svUp;
    this.svUpDown = svUpDown;
    this.vAudPortraitLine = vAudPortraitLine;
    // This is the last assignment. The order of these statements has no effect, since each only
    // stores a reference and none reads another field.
    this.vRegionRateLine = vRegionRateLine;
  }

  /**
   * Returns the same ConstraintLayout that was passed into bind, on every call. For an instance
   * from inflate, that is the newly inflated layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams derived from a container. Use the
   * three-argument form when the layout must be sized by a known parent.
   */
  @NonNull
  public static ActivityLiveDetail1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes parent null and attachToParent false. The false matters: true together with the null
    // parent would reach parent.addView and throw.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null. Otherwise parent.addView
   * throws a NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static ActivityLiveDetail1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. With a non-null parent,
    // LayoutInflater still uses it to create LayoutParams for the root, but returns the layout
    // root itself instead of the parent. That root is what bind needs.
    View root = inflater.inflate(R.layout.activity_live_detail1, parent, false);
    if (attachToParent) {
      // Attaches after inflation and before binding, so the root is already in the parent when
      // bind runs. If bind then throws, the root remains attached to the parent.
      parent.addView(root);
    }
    // Every required id is checked even for a freshly inflated layout. A mismatch between this
    // class and the layout file therefore surfaces here as an exception, not later as a null
    // field.
    return bind(root);
  }

  /**
   * Finds each required view below rootView, builds the three nested bindings, and returns a new
   * instance. It does not inflate, so it also works on a root inflated elsewhere. The possible
   * outcomes are a fully populated binding, the missing-view NullPointerException, a
   * ClassCastException from a wrongly typed view, or whatever a nested bind throws.
   */
  @NonNull
  public static ActivityLiveDetail1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // Labelled block used as an early exit. Each failed lookup breaks out of it and skips the
    // return, so control reaches the throw below with id still holding the id that was not found.
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself. An id set on the root element would not be found here and would be
      // reported as missing.
      id = R.id.bgTop;
      // A null result means no descendant carries R.id.bgTop. This null check is the only
      // validation applied per view.
      View bgTop = ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.cvContent;
      // The generic lookup result is assigned to LinearLayout, which inserts an implicit cast. A
      // view of another class under R.id.cvContent throws ClassCastException here, and that
      // exception escapes bind directly.
      LinearLayout cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      // The id is iv_bg while the local and field are ivBg. Only the R.id reference ties the two
      // together.
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // Each lookup from here on writes its own id into id before searching. If an id assignment
      // were dropped, a failure would be reported under the previous view's name.
      id = R.id.ivBgBottom;
      ImageView ivBgBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBgBottom == null) {
        break missingId;
      }

      id = R.id.ivBgTop;
      ImageView ivBgTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.ivCarryList;
      ImageView ivCarryList = ViewBindings.findChildViewById(rootView, id);
      if (ivCarryList == null) {
        break missingId;
      }

      id = R.id.ivHourList;
      ImageView ivHourList = ViewBindings.findChildViewById(rootView, id);
      if (ivHourList == null) {
        break missingId;
      }

      id = R.id.ivIncreaseNum;
      ImageView ivIncreaseNum = ViewBindings.findChildViewById(rootView, id);
      if (ivIncreaseNum == null) {
        break missingId;
      }

      id = R.id.ivLiveSaleAmount;
      ImageView ivLiveSaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveSaleAmount == null) {
        break missingId;
      }

      id = R.id.ivLiveSaleNum;
      ImageView ivLiveSaleNum = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveSaleNum == null) {
        break missingId;
      }

      id = R.id.ivMaxOnlineNum;
      ImageView ivMaxOnlineNum = ViewBindings.findChildViewById(rootView, id);
      if (ivMaxOnlineNum == null) {
        break missingId;
      }

      id = R.id.ivWatchNum;
      ImageView ivWatchNum = ViewBindings.findChildViewById(rootView, id);
      if (ivWatchNum == null) {
        break missingId;
      }

      // Worked case: if m_abl and mNsv are both absent, this lookup fails first. The break leaves
      // id as R.id.m_abl, and the error message names that entry; mNsv is never searched.
      id = R.id.m_abl;
      AppBarLayout mAbl = ViewBindings.findChildViewById(rootView, id);
      if (mAbl == null) {
        break missingId;
      }

      id = R.id.m_aud_portrait_empty_layout;
      // Held as plain View because only its presence is checked here. Typed access to its contents
      // comes from the nested binding created next.
      View mAudPortraitEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (mAudPortraitEmptyLayout == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence. Any exception it throws leaves this
      // method before the lookups from m_cl_aud_portrait onward are even tried.
      LayoutDataEmptyBinding binding_mAudPortraitEmptyLayout = LayoutDataEmptyBinding.bind(mAudPortraitEmptyLayout);

      id = R.id.m_cl_aud_portrait;
      ConstraintLayout mClAudPortrait = ViewBindings.findChildViewById(rootView, id);
      if (mClAudPortrait == null) {
        break missingId;
      }

      id = R.id.m_cl_data_indicator;
      ConstraintLayout mClDataIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mClDataIndicator == null) {
        break missingId;
      }

      id = R.id.mClPopularityData;
      ConstraintLayout mClPopularityData = ViewBindings.findChildViewById(rootView, id);
      if (mClPopularityData == null) {
        break missingId;
      }

      id = R.id.mClPopularityDataSpace;
      // Cast to androidx.legacy.widget.Space. The same applies to mDataTrendSpace,
      // mRvSkuListSpace, mTvAllLuckyBagSpace, mTvAllWarmUpGallerySpace and mTvCheckAllGoodsSpace.
      Space mClPopularityDataSpace = ViewBindings.findChildViewById(rootView, id);
      if (mClPopularityDataSpace == null) {
        break missingId;
      }

      id = R.id.m_cl_question;
      ConstraintLayout mClQuestion = ViewBindings.findChildViewById(rootView, id);
      if (mClQuestion == null) {
        break missingId;
      }

      id = R.id.mClRegionRate;
      ConstraintLayout mClRegionRate = ViewBindings.findChildViewById(rootView, id);
      if (mClRegionRate == null) {
        break missingId;
      }

      id = R.id.mClSexRate;
      ConstraintLayout mClSexRate = ViewBindings.findChildViewById(rootView, id);
      if (mClSexRate == null) {
        break missingId;
      }

      id = R.id.m_cl_title;
      ConstraintLayout mClTitle = ViewBindings.findChildViewById(rootView, id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.m_cl_top;
      ConstraintLayout mClTop = ViewBindings.findChildViewById(rootView, id);
      if (mClTop == null) {
        break missingId;
      }

      // CollapsingToolbarLayout is matched by class, so a subclass in the layout is accepted, but
      // a different toolbar container class would fail the cast.
      id = R.id.m_ctl_root;
      CollapsingToolbarLayout mCtlRoot = ViewBindings.findChildViewById(rootView, id);
      if (mCtlRoot == null) {
        break missingId;
      }

      id = R.id.mCvDataIndicator;
      CardView mCvDataIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mCvDataIndicator == null) {
        break missingId;
      }

      id = R.id.mDataTrendSpace;
      Space mDataTrendSpace = ViewBindings.findChildViewById(rootView, id);
      if (mDataTrendSpace == null) {
        break missingId;
      }

      // The two DropDownView lookups are independent. If the layout reused one id for both, each
      // lookup would return the first match found, and both fields would point at the same view.
      id = R.id.m_dp_barrage;
      DropDownView mDpBarrage = ViewBindings.findChildViewById(rootView, id);
      if (mDpBarrage == null) {
        break missingId;
      }

      id = R.id.m_dp_sort;
      DropDownView mDpSort = ViewBindings.findChildViewById(rootView, id);
      if (mDpSort == null) {
        break missingId;
      }

      id = R.id.m_fl_aud_portrait;
      FrameLayout mFlAudPortrait = ViewBindings.findChildViewById(rootView, id);
      if (mFlAudPortrait == null) {
        break missingId;
      }

      id = R.id.mFlWcHot;
      FrameLayout mFlWcHot = ViewBindings.findChildViewById(rootView, id);
      if (mFlWcHot == null) {
        break missingId;
      }

      // A Guideline is searched like any view; being a layout helper does not exempt it from the
      // missing-view check.
      id = R.id.mGLine;
      Guideline mGLine = ViewBindings.findChildViewById(rootView, id);
      if (mGLine == null) {
        break missingId;
      }

      id = R.id.m_itv_aud_portrait;
      IconFontTextView mItvAudPortrait = ViewBindings.findChildViewById(rootView, id);
      if (mItvAudPortrait == null) {
        break missingId;
      }

      id = R.id.m_itv_barrage_analyze;
      IconFontTextView mItvBarrageAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (mItvBarrageAnalyze == null) {
        break missingId;
      }

      id = R.id.m_itv_bring_good_analyze;
      IconFontTextView mItvBringGoodAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (mItvBringGoodAnalyze == null) {
        break missingId;
      }

      id = R.id.m_itv_lucky_bag;
      IconFontTextView mItvLuckyBag = ViewBindings.findChildViewById(rootView, id);
      if (mItvLuckyBag == null) {
        break missingId;
      }

      id = R.id.m_itv_warm_up_gallery;
      IconFontTextView mItvWarmUpGallery = ViewBindings.findChildViewById(rootView, id);
      if (mItvWarmUpGallery == null) {
        break missingId;
      }

      id = R.id.m_iv_avatar;
      ImageView mIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mIvAvatar == null) {
        break missingId;
      }

      id = R.id.m_iv_cover;
      ImageView mIvCover = ViewBindings.findChildViewById(rootView, id);
      if (mIvCover == null) {
        break missingId;
      }

      id = R.id.m_iv_live_label;
      ImageView mIvLiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (mIvLiveLabel == null) {
        break missingId;
      }

      // Found as a plain View, then wrapped by LayoutAudienceSourceBinding.bind on the next lines
      // before the search moves on.
      id = R.id.m_layout_audio_source;
      View mLayoutAudioSource = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutAudioSource == null) {
        break missingId;
      }
      LayoutAudienceSourceBinding binding_mLayoutAudioSource = LayoutAudienceSourceBinding.bind(mLayoutAudioSource);

      id = R.id.mLayoutFunnel;
      View mLayoutFunnel = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutFunnel == null) {
        break missingId;
      }
      // The third nested binding is created immediately after its view is found, so the order of
      // lookups also orders the nested binds.
      LayoutConversionFunnelBinding binding_mLayoutFunnel = LayoutConversionFunnelBinding.bind(mLayoutFunnel);

      id = R.id.m_lc_trend;
      HorizontalSwipeLineChartView mLcTrend = ViewBindings.findChildViewById(rootView, id);
      if (mLcTrend == null) {
        break missingId;
      }

      id = R.id.m_live_icon_menu;
      IconFontTextView mLiveIconMenu = ViewBindings.findChildViewById(rootView, id);
      if (mLiveIconMenu == null) {
        break missingId;
      }

      id = R.id.mLiveToolbar;
      ConstraintLayout mLiveToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mLiveToolbar == null) {
        break missingId;
      }

      id = R.id.mLlContent;
      LinearLayout mLlContent = ViewBindings.findChildViewById(rootView, id);
      if (mLlContent == null) {
        break missingId;
      }

      id = R.id.mLlHotNoData;
      LinearLayout mLlHotNoData = ViewBindings.findChildViewById(rootView, id);
      if (mLlHotNoData == null) {
        break missingId;
      }

      id = R.id.m_ll_no_data;
      LinearLayout mLlNoData = ViewBindings.findChildViewById(rootView, id);
      if (mLlNoData == null) {
        break missingId;
      }

      // Cast to RadioGroup. A LinearLayout under this id would compile here but fail at runtime
      // with ClassCastException.
      id = R.id.mLlRg;
      RadioGroup mLlRg = ViewBindings.findChildViewById(rootView, id);
      if (mLlRg == null) {
        break missingId;
      }

      id = R.id.m_ll_sex_empty;
      LinearLayout mLlSexEmpty = ViewBindings.findChildViewById(rootView, id);
      if (mLlSexEmpty == null) {
        break missingId;
      }

      id = R.id.mNsv;
      NestedScrollView mNsv = ViewBindings.findChildViewById(rootView, id);
      if (mNsv == null) {
        break missingId;
      }

      id = R.id.m_rb_city;
      RadioButton mRbCity = ViewBindings.findChildViewById(rootView, id);
      if (mRbCity == null) {
        break missingId;
      }

      id = R.id.mRbGoodsNum;
      RadioButton mRbGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (mRbGoodsNum == null) {
        break missingId;
      }

      id = R.id.m_rb_province;
      RadioButton mRbProvince = ViewBindings.findChildViewById(rootView, id);
      if (mRbProvince == null) {
        break missingId;
      }

      id = R.id.mRbSaleAmountAnalyze;
      RadioButton mRbSaleAmountAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (mRbSaleAmountAnalyze == null) {
        break missingId;
      }

      id = R.id.mRbSaleNumAnalyze;
      RadioButton mRbSaleNumAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (mRbSaleNumAnalyze == null) {
        break missingId;
      }

      id = R.id.mRlContent;
      RelativeLayout mRlContent = ViewBindings.findChildViewById(rootView, id);
      if (mRlContent == null) {
        break missingId;
      }

      id = R.id.mRvChoose;
      RecyclerView mRvChoose = ViewBindings.findChildViewById(rootView, id);
      if (mRvChoose == null) {
        break missingId;
      }

      id = R.id.m_rv_goods_list;
      RecyclerView mRvGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (mRvGoodsList == null) {
        break missingId;
      }

      id = R.id.mRvListChartTitle;
      RecyclerView mRvListChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (mRvListChartTitle == null) {
        break missingId;
      }

      id = R.id.m_rv_lucky_bag;
      RecyclerView mRvLuckyBag = ViewBindings.findChildViewById(rootView, id);
      if (mRvLuckyBag == null) {
        break missingId;
      }

      id = R.id.mRvRegionList;
      RecyclerView mRvRegionList = ViewBindings.findChildViewById(rootView, id);
      if (mRvRegionList == null) {
        break missingId;
      }

      id = R.id.mRvSkuList;
      RecyclerView mRvSkuList = ViewBindings.findChildViewById(rootView, id);
      if (mRvSkuList == null) {
        break missingId;
      }

      id = R.id.mRvSkuListSpace;
      Space mRvSkuListSpace = ViewBindings.findChildViewById(rootView, id);
      if (mRvSkuListSpace == null) {
        break missingId;
      }

      id = R.id.m_rv_tab;
      RecyclerView mRvTab = ViewBindings.findChildViewById(rootView, id);
      if (mRvTab == null) {
        break missingId;
      }

      id = R.id.m_rv_warm_up_gallery;
      RecyclerView mRvWarmUpGallery = ViewBindings.findChildViewById(rootView, id);
      if (mRvWarmUpGallery == null) {
        break missingId;
      }

      // Same RadioGroup cast as mLlRg. The prefix of the name does not affect which type is
      // required.
      id = R.id.mStlBringGoods;
      RadioGroup mStlBringGoods = ViewBindings.findChildViewById(rootView, id);
      if (mStlBringGoods == null) {
        break missingId;
      }

      id = R.id.m_tv_all_lucky_bag;
      TextView mTvAllLuckyBag = ViewBindings.findChildViewById(rootView, id);
      if (mTvAllLuckyBag == null) {
        break missingId;
      }

      id = R.id.mTvAllLuckyBagSpace;
      Space mTvAllLuckyBagSpace = ViewBindings.findChildViewById(rootView, id);
      if (mTvAllLuckyBagSpace == null) {
        break missingId;
      }

      id = R.id.m_tv_all_warm_up_gallery;
      TextView mTvAllWarmUpGallery = ViewBindings.findChildViewById(rootView, id);
      if (mTvAllWarmUpGallery == null) {
        break missingId;
      }

      id = R.id.mTvAllWarmUpGallerySpace;
      Space mTvAllWarmUpGallerySpace = ViewBindings.findChildViewById(rootView, id);
      if (mTvAllWarmUpGallerySpace == null) {
        break missingId;
      }

      id = R.id.mTvAudPortrait;
      TextView mTvAudPortrait = ViewBindings.findChildViewById(rootView, id);
      if (mTvAudPortrait == null) {
        break missingId;
      }

      id = R.id.mTvBarrageAnalyze;
      TextView mTvBarrageAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (mTvBarrageAnalyze == null) {
        break missingId;
      }

      id = R.id.m_tv_barrage_no_data;
      TextView mTvBarrageNoData = ViewBindings.findChildViewById(rootView, id);
      if (mTvBarrageNoData == null) {
        break missingId;
      }

      id = R.id.mTvBrandNum;
      SaleNumberTextView mTvBrandNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvBrandNum == null) {
        break missingId;
      }

      id = R.id.mTvBrandNumLabel;
      TextView mTvBrandNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvBrandNumLabel == null) {
        break missingId;
      }

      id = R.id.m_tv_bring_good;
      TextView mTvBringGood = ViewBindings.findChildViewById(rootView, id);
      if (mTvBringGood == null) {
        break missingId;
      }

      id = R.id.m_tv_bring_good_analyze;
      TextView mTvBringGoodAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (mTvBringGoodAnalyze == null) {
        break missingId;
      }

      id = R.id.mTvBringGoodInfo;
      IconFontTextView mTvBringGoodInfo = ViewBindings.findChildViewById(rootView, id);
      if (mTvBringGoodInfo == null) {
        break missingId;
      }

      id = R.id.m_tv_carry_list;
      TextView mTvCarryList = ViewBindings.findChildViewById(rootView, id);
      if (mTvCarryList == null) {
        break missingId;
      }

      id = R.id.m_tv_check_all_goods;
      TextView mTvCheckAllGoods = ViewBindings.findChildViewById(rootView, id);
      if (mTvCheckAllGoods == null) {
        break missingId;
      }

      id = R.id.mTvCheckAllGoodsSpace;
      Space mTvCheckAllGoodsSpace = ViewBindings.findChildViewById(rootView, id);
      if (mTvCheckAllGoodsSpace == null) {
        break missingId;
      }

      // The id constant comes from com.talravel.filter_ease.R, so the layout must carry a view
      // with that module's mTvChoose id. A miss is reported through getResourceName like any
      // other.
      id = com.talravel.filter_ease.R.id.mTvChoose;
      TextView mTvChoose = ViewBindings.findChildViewById(rootView, id);
      if (mTvChoose == null) {
        break missingId;
      }

      id = R.id.m_tv_count;
      TextView mTvCount = ViewBindings.findChildViewById(rootView, id);
      if (mTvCount == null) {
        break missingId;
      }

      id = R.id.mTvDataTrend;
      TextView mTvDataTrend = ViewBindings.findChildViewById(rootView, id);
      if (mTvDataTrend == null) {
        break missingId;
      }

      id = R.id.mTvDate;
      TextView mTvDate = ViewBindings.findChildViewById(rootView, id);
      if (mTvDate == null) {
        break missingId;
      }

      // The second lookup keyed by com.talravel.filter_ease.R. It follows the same rules as
      // mTvChoose.
      id = com.talravel.filter_ease.R.id.mTvDetail;
      TextView mTvDetail = ViewBindings.findChildViewById(rootView, id);
      if (mTvDetail == null) {
        break missingId;
      }

      id = R.id.m_tv_end_live;
      TextView mTvEndLive = ViewBindings.findChildViewById(rootView, id);
      if (mTvEndLive == null) {
        break missingId;
      }

      id = R.id.mTvFemale;
      TextView mTvFemale = ViewBindings.findChildViewById(rootView, id);
      if (mTvFemale == null) {
        break missingId;
      }

      id = R.id.m_tv_female_rate;
      SaleNumberTextView mTvFemaleRate = ViewBindings.findChildViewById(rootView, id);
      if (mTvFemaleRate == null) {
        break missingId;
      }

      id = R.id.mTvHourList;
      TextView mTvHourList = ViewBindings.findChildViewById(rootView, id);
      if (mTvHourList == null) {
        break missingId;
      }

      id = R.id.mTvIconChoose;
      IconFontTextView mTvIconChoose = ViewBindings.findChildViewById(rootView, id);
      if (mTvIconChoose == null) {
        break missingId;
      }

      id = R.id.mTvIncreaseNum;
      SaleNumberTextView mTvIncreaseNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvIncreaseNum == null) {
        break missingId;
      }

      id = R.id.mTvIncreaseNumLabel;
      TextView mTvIncreaseNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvIncreaseNumLabel == null) {
        break missingId;
      }

      id = R.id.m_tv_infos1;
      IconFontTextView mTvInfos1 = ViewBindings.findChildViewById(rootView, id);
      if (mTvInfos1 == null) {
        break missingId;
      }

      id = R.id.mTvLibChooseNum;
      TextView mTvLibChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvLibChooseNum == null) {
        break missingId;
      }

      id = R.id.m_tv_live_back;
      IconFontTextView mTvLiveBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvLiveBack == null) {
        break missingId;
      }

      id = R.id.m_tv_live_duration;
      TextView mTvLiveDuration = ViewBindings.findChildViewById(rootView, id);
      if (mTvLiveDuration == null) {
        break missingId;
      }

      id = R.id.m_tv_live_gpm;
      TextView mTvLiveGpm = ViewBindings.findChildViewById(rootView, id);
      if (mTvLiveGpm == null) {
        break missingId;
      }

      id = R.id.m_tv_live_name_title;
      TextView mTvLiveNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvLiveNameTitle == null) {
        break missingId;
      }

      id = R.id.m_tv_live_rate;
      TextView mTvLiveRate = ViewBindings.findChildViewById(rootView, id);
      if (mTvLiveRate == null) {
        break missingId;
      }

      // SaleNumberTextView cast. A plain TextView placed under this id by the layout throws
      // ClassCastException, while the matching label id just below accepts any TextView.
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

      id = R.id.mTvLiveSaleNum;
      SaleNumberTextView mTvLiveSaleNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvLiveSaleNum == null) {
        break missingId;
      }

      id = R.id.mTvLiveSaleNumLabel;
      TextView mTvLiveSaleNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvLiveSaleNumLabel == null) {
        break missingId;
      }

      id = R.id.mTvLuckyBag;
      TextView mTvLuckyBag = ViewBindings.findChildViewById(rootView, id);
      if (mTvLuckyBag == null) {
        break missingId;
      }

      id = R.id.mTvMale;
      TextView mTvMale = ViewBindings.findChildViewById(rootView, id);
      if (mTvMale == null) {
        break missingId;
      }

      id = R.id.m_tv_male_rate;
      SaleNumberTextView mTvMaleRate = ViewBindings.findChildViewById(rootView, id);
      if (mTvMaleRate == null) {
        break missingId;
      }

      id = R.id.mTvMaxOnlineNum;
      SaleNumberTextView mTvMaxOnlineNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvMaxOnlineNum == null) {
        break missingId;
      }

      id = R.id.mTvMaxOnlineNumLabel;
      TextView mTvMaxOnlineNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvMaxOnlineNumLabel == null) {
        break missingId;
      }

      id = R.id.mTvPopularityData;
      TextView mTvPopularityData = ViewBindings.findChildViewById(rootView, id);
      if (mTvPopularityData == null) {
        break missingId;
      }

      id = R.id.m_tv_popularity_info;
      IconFontTextView mTvPopularityInfo = ViewBindings.findChildViewById(rootView, id);
      if (mTvPopularityInfo == null) {
        break missingId;
      }

      id = R.id.mTvRegionTitle;
      TextView mTvRegionTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvRegionTitle == null) {
        break missingId;
      }

      id = R.id.m_tv_sales_rate;
      SaleNumberTextView mTvSalesRate = ViewBindings.findChildViewById(rootView, id);
      if (mTvSalesRate == null) {
        break missingId;
      }

      id = R.id.mTvSalesRateLabel;
      TextView mTvSalesRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvSalesRateLabel == null) {
        break missingId;
      }

      id = R.id.m_tv_shelf_good_num;
      SaleNumberTextView mTvShelfGoodNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvShelfGoodNum == null) {
        break missingId;
      }

      id = R.id.mTvShelfGoodNumLabel;
      TextView mTvShelfGoodNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvShelfGoodNumLabel == null) {
        break missingId;
      }

      id = R.id.m_tv_shelf_new_num;
      SaleNumberTextView mTvShelfNewNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvShelfNewNum == null) {
        break missingId;
      }

      id = R.id.mTvShelfNewNumLabel;
      TextView mTvShelfNewNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvShelfNewNumLabel == null) {
        break missingId;
      }

      id = R.id.mTvShelfTypeNum;
      SaleNumberTextView mTvShelfTypeNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvShelfTypeNum == null) {
        break missingId;
      }

      id = R.id.mTvShelfTypeNumLabel;
      TextView mTvShelfTypeNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvShelfTypeNumLabel == null) {
        break missingId;
      }

      id = R.id.mTvShopCount;
      SaleNumberTextView mTvShopCount = ViewBindings.findChildViewById(rootView, id);
      if (mTvShopCount == null) {
        break missingId;
      }

      id = R.id.mTvShopCountLabel;
      TextView mTvShopCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvShopCountLabel == null) {
        break missingId;
      }

      id = R.id.m_tv_shop_data_titles;
      TextView mTvShopDataTitles = ViewBindings.findChildViewById(rootView, id);
      if (mTvShopDataTitles == null) {
        break missingId;
      }

      id = R.id.mTvStartLive;
      TextView mTvStartLive = ViewBindings.findChildViewById(rootView, id);
      if (mTvStartLive == null) {
        break missingId;
      }

      id = R.id.m_tv_title;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.m_tv_user_name;
      TextView mTvUserName = ViewBindings.findChildViewById(rootView, id);
      if (mTvUserName == null) {
        break missingId;
      }

      id = R.id.mTvUserRight;
      IconFontTextView mTvUserRight = ViewBindings.findChildViewById(rootView, id);
      if (mTvUserRight == null) {
        break missingId;
      }

      id = R.id.m_tv_warm_up_gallery;
      TextView mTvWarmUpGallery = ViewBindings.findChildViewById(rootView, id);
      if (mTvWarmUpGallery == null) {
        break missingId;
      }

      id = R.id.mTvWatchNum;
      SaleNumberTextView mTvWatchNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvWatchNum == null) {
        break missingId;
      }

      id = R.id.mTvWatchNumLabel;
      TextView mTvWatchNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvWatchNumLabel == null) {
        break missingId;
      }

      id = R.id.m_view;
      View mView = ViewBindings.findChildViewById(rootView, id);
      if (mView == null) {
        break missingId;
      }

      id = R.id.m_view_choose;
      View mViewChoose = ViewBindings.findChildViewById(rootView, id);
      if (mViewChoose == null) {
        break missingId;
      }

      id = R.id.mViewLibRight;
      View mViewLibRight = ViewBindings.findChildViewById(rootView, id);
      if (mViewLibRight == null) {
        break missingId;
      }

      id = R.id.m_view_male_rate;
      View mViewMaleRate = ViewBindings.findChildViewById(rootView, id);
      if (mViewMaleRate == null) {
        break missingId;
      }

      id = R.id.mViewSexBg;
      View mViewSexBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewSexBg == null) {
        break missingId;
      }

      // The only View-named field typed more narrowly than View, so this is the one lookup in this
      // group that can fail with ClassCastException.
      id = R.id.mViewSv;
      ChartSquareView mViewSv = ViewBindings.findChildViewById(rootView, id);
      if (mViewSv == null) {
        break missingId;
      }

      id = R.id.m_view_user;
      View mViewUser = ViewBindings.findChildViewById(rootView, id);
      if (mViewUser == null) {
        break missingId;
      }

      id = R.id.mWCVHot;
      WordsCloudView mWCVHot = ViewBindings.findChildViewById(rootView, id);
      if (mWCVHot == null) {
        break missingId;
      }

      // Assigned to View, so no cast can fail here; only a missing R.id.space stops binding.
      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.svUp;
      SquareView svUp = ViewBindings.findChildViewById(rootView, id);
      if (svUp == null) {
        break missingId;
      }

      id = R.id.svUpDown;
      SquareView svUpDown = ViewBindings.findChildViewById(rootView, id);
      if (svUpDown == null) {
        break missingId;
      }

      id = R.id.vAudPortraitLine;
      View vAudPortraitLine = ViewBindings.findChildViewById(rootView, id);
      if (vAudPortraitLine == null) {
        break missingId;
      }

      // This is the last lookup. Passing its null check means every required id was found.
      id = R.id.vRegionRateLine;
      View vRegionRateLine = ViewBindings.findChildViewById(rootView, id);
      if (vRegionRateLine == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after every lookup has succeeded. A root
      // of another class passes all the searches and then fails with ClassCastException. The
      // argument order must match the constructor's parameter list exactly.
      return new ActivityLiveDetail1Binding((ConstraintLayout) rootView, bgTop, cvContent, ivBg,
          ivBgBottom, ivBgTop, ivCarryList, ivHourList, ivIncreaseNum, ivLiveSaleAmount,
          ivLiveSaleNum, ivMaxOnlineNum, ivWatchNum, mAbl, binding_mAudPortraitEmptyLayout,
          mClAudPortrait, mClDataIndicator, mClPopularityData, mClPopularityDataSpace, mClQuestion,
          mClRegionRate, mClSexRate, mClTitle, mClTop, mCtlRoot, mCvDataIndicator, mDataTrendSpace,
          mDpBarrage, mDpSort, mFlAudPortrait, mFlWcHot, mGLine, mItvAudPortrait,
          mItvBarrageAnalyze, mItvBringGoodAnalyze, mItvLuckyBag, mItvWarmUpGallery, mIvAvatar,
          mIvCover, mIvLiveLabel, binding_mLayoutAudioSource, binding_mLayoutFunnel, mLcTrend,
          mLiveIconMenu, mLiveToolbar, mLlContent, mLlHotNoData, mLlNoData, mLlRg, mLlSexEmpty,
          mNsv, mRbCity, mRbGoodsNum, mRbProvince, mRbSaleAmountAnalyze, mRbSaleNumAnalyze,
          mRlContent, mRvChoose, mRvGoodsList, mRvListChartTitle, mRvLuckyBag, mRvRegionList,
          mRvSkuList, mRvSkuListSpace, mRvTab, mRvWarmUpGallery, mStlBringGoods, mTvAllLuckyBag,
          mTvAllLuckyBagSpace, mTvAllWarmUpGallery, mTvAllWarmUpGallerySpace, mTvAudPortrait,
          mTvBarrageAnalyze, mTvBarrageNoData, mTvBrandNum, mTvBrandNumLabel, mTvBringGood,
          mTvBringGoodAnalyze, mTvBringGoodInfo, mTvCarryList, mTvCheckAllGoods,
          mTvCheckAllGoodsSpace, mTvChoose, mTvCount, mTvDataTrend, mTvDate, mTvDetail, mTvEndLive,
          mTvFemale, mTvFemaleRate, mTvHourList, mTvIconChoose, mTvIncreaseNum,
          mTvIncreaseNumLabel, mTvInfos1, mTvLibChooseNum, mTvLiveBack, mTvLiveDuration, mTvLiveGpm,
          mTvLiveNameTitle, mTvLiveRate, mTvLiveSaleAmount, mTvLiveSaleAmountLabel,
          mTvLiveSaleNum, mTvLiveSaleNumLabel, mTvLuckyBag, mTvMale, mTvMaleRate,
          mTvMaxOnlineNum, mTvMaxOnlineNumLabel, mTvPopularityData, mTvPopularityInfo,
          mTvRegionTitle, mTvSalesRate, mTvSalesRateLabel, mTvShelfGoodNum, mTvShelfGoodNumLabel,
          mTvShelfNewNum, mTvShelfNewNumLabel, mTvShelfTypeNum, mTvShelfTypeNumLabel, mTvShopCount,
          mTvShopCountLabel, mTvShopDataTitles, mTvStartLive, mTvTitle, mTvUserName, mTvUserRight,
          mTvWarmUpGallery, mTvWatchNum, mTvWatchNumLabel, mView, mViewChoose, mViewLibRight,
          mViewMaleRate, mViewSexBg, mViewSv, mViewUser, mWCVHot, space, svUp, svUpDown,
          vAudPortraitLine, vRegionRateLine);
    }
    // Reached only through a break, with id set to the first id whose lookup returned null.
    // getResourceName gives the package:type/entry form, so the m_abl case yields a name ending in
    // id/m_abl. If the id has no resource entry, this call itself throws
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need no try block. The message is the
    // fixed prefix followed by the resource name and says nothing else about which layout was
    // being bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
