/*
 * Shows a brand's sales overview: indicator numbers with period-over-period ratios, a sales trend
 * chart, a cooperation trend chart and a commodity analysis list, each in its own section with a
 * tab bar above. loadData sets default periods and fires the presenter requests. The presenter
 * answers through the show* callbacks and calls finishLoadData, and once that count reaches
 * REQUEST_COUNT the section scroll offsets are measured and loading is hidden. The indicator
 * block, the sales chart and the cooperation chart each keep their own selected period, so
 * changing one re-requests only that part.
 */
package com.talravel.aidata.mvp.tiktok.brand.view.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.util.SparseArray
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.data.Entry
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.chart.ChartManager
import com.talravel.aidata.chart.ChartSettingModel
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.aidata.home.model.TiktokLibraryActivityBean
import com.talravel.aidata.mvp.aidata.search.model.SaleTimeModel
import com.talravel.aidata.mvp.aidata.top.view.manager.DateDropDownViewDelegate
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.impl.TikTokBrandSubOverviewContract
import com.talravel.aidata.mvp.tiktok.brand.model.CommodityAnalyzeModel
import com.talravel.aidata.mvp.tiktok.brand.model.TikTokBrandSaleBean
import com.talravel.aidata.mvp.tiktok.brand.model.TikTokBrandSaleTrend
import com.talravel.aidata.mvp.tiktok.brand.presenter.TikTokBrandSubOverviewPresenter
import com.talravel.aidata.mvp.tiktok.brand.view.activity.OnGetSaleInfoCallback
import com.talravel.aidata.mvp.tiktok.brand.view.adapter.GoodsAnalyzeAdapter
import com.talravel.aidata.mvp.tiktok.brand.view.manager.RoundedCornerManager
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.tiktok.brand.view.widget.TipPopupManager
import com.talravel.aidata.mvp.tiktok.gallery.model.ScrollData
import com.talravel.aidata.mvp.tiktok.gallery.utils.DataMapUtils
import com.talravel.aidata.mvp.tiktok.live.view.adapter.TabAdapter
import com.talravel.aidata.mvp.tiktok.top.view.manager.TikTokGoodsDate
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.DropDownView
import com.talravel.aidata.widget.changeVisibleState
import com.talravel.aidata.widget.dropdown.multi.BaseFirstAdapter
import com.talravel.aidata.widget.dropdown.multi.BaseSecondAdapter
import com.talravel.aidata.widget.dropdown.multi.TwoGradeDropDownPopupManager
import kotlinx.android.synthetic.main.fragment_tiktok_brand_overview.*

class TikTokBrandSubOverviewFragment : BaseInjectFragment<TikTokBrandSubOverviewPresenter>(), TikTokBrandSubOverviewContract.View {

    // Builds the fragment with the brand name stored under BRAND; initVariables reads it back and
    // uses an empty string when it is absent.
    companion object {
        const val BRAND = "brand"
        fun newInstance(brand: String): TikTokBrandSubOverviewFragment {
            val fragment = TikTokBrandSubOverviewFragment()
            val bundle = Bundle()
            bundle.putString(BRAND, brand)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var mBrand = ""
    // Filled only by onTiktokLibraryActivityDetailSuc; showDateSelector refuses to open while this
    // list is empty.
    protected var mActivitiesList = arrayListOf<SaleTimeModel>()
    // Records which trend dropdown opened the shared period popup, true for sales and false for
    // cooperation; the popup callbacks read it at click and dismiss time, not at creation.
    private var mIsSale = false

    // Counts finishLoadData calls against REQUEST_COUNT, which loadData sets; once the threshold
    // is reached the counter is parked at Integer.MIN_VALUE.
    private var mCurrentRequestCount = 0
    private var REQUEST_COUNT = 0

    private var mTabAdapter: TabAdapter? = null
    // Maps tab index to the section view and its top offset; it is empty until
    // calculateScrollData's posted block has run.
    private var mScrollInfoMap = SparseArray<ScrollData>()
    private lateinit var mDataIndicatorsTipPopupManager: TipPopupManager
    private lateinit var mGoodsAnalyzeAdapter: GoodsAnalyzeAdapter
    private lateinit var mDataIndicatorsPopupManager: SimpleRankPopupManager
    protected lateinit var mDateDropDownPopupManager: TwoGradeDropDownPopupManager
    // Sales and cooperation trend periods are stored apart so each chart keeps its own range when
    // the other changes.
    private var mCurrentSelectSaleDataBean: DateBean? = null
    private var mCurrentSelectCoopDataBean: DateBean? = null
    // Period of the indicator block; showDateSelector uses it to highlight the current option, and
    // the selector callback uses it to ignore re-picking the same period.
    private var mCurrentSelectDataBean: SaleTimeModel? = null

    private val DATA_INDICATOR_RANK_DEFAULT = "近30天"
    // Built on first use from the keys of DataMapUtils.mDateMap minus 今日 and 自定义, in the map's
    // iteration order; its positions are the popup's item positions.
    private val mDataIndicatorList by lazy {
        arrayListOf<String>().apply {
            DataMapUtils.mDateMap.entries.forEach {
                if (it.key != "今日" && it.key != "自定义") {
                    this.add(it.key)
                }
            }
        }
    }
    // First-level group of the two-grade date selector, replaced by requestSaleInfoByRank after
    // each successful pick.
    protected var mCurrentDateFirstType = "近期"

    private var mSaleChartManager: ChartManager? = null
    private var mCooperateChartManager: ChartManager? = null

    // getBrandTrendInfo compares its argument with these two fields to decide which chart's period
    // and type to send.
    private var mCurrentSaleTrendType: Int = TikTokBrandSaleTrend.TYPE_SALE_VOLUME
    private var mCurrentCoopTrendType = TikTokBrandSaleTrend.TYPE_LIVE_COUNT

    override fun initVariables() {
        mBrand = arguments?.getString(BRAND, "") ?: ""
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        getFragmentComponent().inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tiktok_brand_overview
    }

    // The radio group set-up inside initSaleTrendRg and initCooperateTrendRg checks a default
    // button, which already triggers getBrandTrendInfo; that call returns without a request while
    // its period is still null.
    override fun initWidget() {
        super.initWidget()
        initTabRv()
        initTipManager()
        initSaleTrendRg()
        initCooperateTrendRg()
        initBringGoodAnalyzeRv()

        RoundedCornerManager.addTopRoundedCorner(
                mCl,
                R.drawable.shape_left_top_right_top_8dp_fff0f2f7,
                DensityUtil.dp2px(10f)
        )

        // Switching the commodity analysis tab only asks the presenter for the chosen statistical
        // type, with no brand or date; an unknown id falls back to sale amount.
        mStlBringGoods.setOnCheckedChangeListener { group, checkedId ->
            val statisticalType = when (checkedId) {
                R.id.mRbSaleNumAnalyze -> {
                    // 商品分析 - 销量分析
                    TikTokBrandSubOverviewContract.Presenter.DATA_TYPE_SALE_VOLUME
                }
                R.id.mRbSaleAmountAnalyze -> {
                    // 商品分析 - 销额分析
                    TikTokBrandSubOverviewContract.Presenter.DATA_TYPE_SALE_AMOUNT
                }
                R.id.mRbGoodsNum -> {
                    // 商品分析 - 商品数
                    TikTokBrandSubOverviewContract.Presenter.DATA_TYPE_GOODS_NUM
                }
                else -> TikTokBrandSubOverviewContract.Presenter.DATA_TYPE_SALE_AMOUNT
            }

            mPresenter.getBrandCommodityAnalysisInCache(statisticalType)
        }

        // 选中最后一个已滚动到其顶部的区块对应的标签
        mNsv.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (mScrollInfoMap.size() > 0) {
                // Walks sections from last to first and selects the first one whose stored top is
                // at or above scrollY; e.g. tops 0, 400, 900, 1500 and scrollY 1000 select tab 2.
                var position = mScrollInfoMap.size() - 1
                while (position >= 0) {
                    if (scrollY >= mScrollInfoMap[position].minScrollY) {
                        mRvTab.smoothScrollToPosition(position)
                        mTabAdapter?.mSelectPos = position
                        mTabAdapter?.notifyDataSetChanged()
                        // Stops after the first match so at most one tab is selected and refreshed
                        // per scroll event.
                        return@OnScrollChangeListener
                    }
                    position--
                }
            }
        })

        initDateDropDownPopupManager()
        // Only expanding matters; collapsing is driven by the popup's dismiss listener, which
        // calls shrink.
        mDvInfoDate.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onExpand() {
                showDateSelector()
            }

            override fun onShrink() {

            }

        })
    }

    private fun showDateSelector() {
        // Without activity periods the selector is not shown, so the dropdown can stay expanded
        // with no popup.
        if (mActivitiesList.isEmpty()) {
            return
        }
        val firstList = TikTokGoodsDate.getFirstDateList(222, false)
        val secondListMap = mutableMapOf<String, List<String>>()
        TikTokGoodsDate.getSecondDateListMap(222, false).forEach {
            // Keeps only second-level options whose end date compares later than January 1 of the
            // year DateUtils.getYear(-2) returns; an option without a date model takes that same
            // boundary as its end date.
            secondListMap[it.key] = it.value.filterIndexed { index, _ ->
                val dateModel = TikTokGoodsDate.getSecondDate(it.key, index, 222)
                val endTime = dateModel?.endDate ?: DateUtils.getYear(-2) + "-01-01"
                DateUtils.compareDate(endTime, DateUtils.getYear(-2) + "-01-01") > 0
            }
        }
        // indexOf yields -1 when mCurrentDateFirstType is not in the first-level list; that value
        // goes to setSelect unchanged.
        val firstPosition = firstList.indexOf(mCurrentDateFirstType)
        val startDate = mCurrentSelectDataBean?.startDate ?: ""
        val endDate = mCurrentSelectDataBean?.endDate ?: ""
        val secondPosition = TikTokGoodsDate.getSecondDatePosition(
            mCurrentDateFirstType,
            startDate, endDate, 222
        )

        mDateDropDownPopupManager.setAdapterData(firstList, secondListMap)
        mDateDropDownPopupManager.setSelect(firstPosition, secondPosition)
        mDateDropDownPopupManager.showPopupWindow(mDvInfoDate)
    }

    private fun initDateDropDownPopupManager() {
        // Created once and reused; later calls keep the first callback object.
        if (!this::mDateDropDownPopupManager.isInitialized) {
            mDateDropDownPopupManager = TwoGradeDropDownPopupManager(mContext!!, DateDropDownViewDelegate(), object : TwoGradeDropDownPopupManager.OnDropDownPopupCallback {
                override fun configWindows(window: PopupWindow) {
                    window.setOnDismissListener {
                        mDvInfoDate.shrink()
                    }
                }

                override fun onSecondItemClickListener(firstAdapter: BaseFirstAdapter, secondAdapter: BaseSecondAdapter, firstItemPosition: Int, secondItemPosition: Int) {
                    // A missing first-level item becomes an empty tag, which is passed on to
                    // TikTokGoodsDate.getSecondDate.
                    val tag = firstAdapter.getItem(firstItemPosition) ?: ""
                    val dateModel = TikTokGoodsDate.getSecondDate(tag, secondItemPosition, 222)

                    dateModel?.let {
                        val startDate = it.startDate ?: ""
                        val endDate = it.endDate ?: ""

                        // Picking a period with the same start, end and title as the current one
                        // returns early, so selection and request are skipped.
                        if (mCurrentSelectDataBean?.startDate == startDate
                            && mCurrentSelectDataBean?.endDate == endDate
                            && mCurrentSelectDataBean?.title == it.title
                        ) {
                            return
                        }

                        mDateDropDownPopupManager.setSelect(firstItemPosition, secondItemPosition)

                        // Selection is updated before the request, so the popup shows the new
                        // choice even if requestSaleInfoByRank later returns early.
                        requestSaleInfoByRank(dateModel)
                    }
                }

            })
        }
    }

    private fun initTipManager() {
        mDataIndicatorsTipPopupManager = TipPopupManager(requireContext())
        mDataIndicatorsTipPopupManager.setTip(resources.getString(R.string.brand_detail_data_info))
        mTvInfos1.setOnClickListener {
            mDataIndicatorsTipPopupManager.showPopupWindow(it)
        }
    }

    // One popup serves both trend date dropdowns; mIsSale decides which period field, label and
    // anchor it uses.
    private fun showDataIndicatorsPopupManager() {
        val rankList = mDataIndicatorList

        // The popup and its item list are set up only on first show, so rankList is fixed from
        // then on.
        if (!this::mDataIndicatorsPopupManager.isInitialized) {
            mDataIndicatorsPopupManager = SimpleRankPopupManager(mContext!!, object : SimpleRankPopupManager.OnDropDownPopupCallback {
                override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                    mDataIndicatorsPopupManager.setSelect(position)
                    val name = rankList[position]
                    val bean = DataMapUtils.mDateMap[name]
                    // Writing the name into desc mutates the shared map entry;
                    // showDataIndicatorsPopupManager reads desc later to find the selected row.
                    bean?.desc = name
                    if (mIsSale) {
                        mCurrentSelectSaleDataBean = bean
                    } else {
                        mCurrentSelectCoopDataBean = bean
                    }
                    (if (mIsSale) mDvTrendDate else mDvTrendCoopDate).setContent(name)

                    // Re-requests only the side that opened the popup, passing that side's current
                    // metric type.
                    getBrandTrendInfo(if (mIsSale) mCurrentSaleTrendType else mCurrentCoopTrendType)
                }

                override fun configWindows(window: PopupWindow) {
                    window.setOnDismissListener {
                        (if (mIsSale) mDvTrendDate else mDvTrendCoopDate).shrink()
                    }
                }
            })
            mDataIndicatorsPopupManager.setAdapterData(rankList)
        }
        var contentText = DATA_INDICATOR_RANK_DEFAULT
        if (mIsSale) {
            contentText = mCurrentSelectSaleDataBean?.desc ?: DATA_INDICATOR_RANK_DEFAULT
        } else {
            contentText = mCurrentSelectCoopDataBean?.desc ?: DATA_INDICATOR_RANK_DEFAULT
        }
        // If the stored desc is not in the list, indexOf returns -1 and that value is passed to
        // setSelect unchanged.
        var itemPosition = rankList.indexOf(contentText)

        mDataIndicatorsPopupManager.setSelect(itemPosition)

        mDataIndicatorsPopupManager.showPopupWindow(if (mIsSale) mDvTrendDate else mDvTrendCoopDate)
    }

    // Moves the indicator block to a new period: derives the first-level group, updates the label
    // and stored period, then requests sale info.
    private fun requestSaleInfoByRank(dateModel: SaleTimeModel) {
        val startDate = dateModel.startDate ?: ""
        val endDate = dateModel.endDate ?: ""

        // If no first-level group matches the dates, nothing changes, including the label, the
        // stored period and the request.
        val type = TikTokGoodsDate.getFirstDateType(222, startDate, endDate, false)?.first ?: return
        mCurrentDateFirstType = type
        mDvInfoDate.setContent(dateModel.title ?: "")
        // 保存每次获取销售信息的开始时间和结束时间
        mCurrentSelectDataBean = dateModel
        // 请求品牌销售信息
        mPresenter.getBrandSaleInfo(mBrand, dateModel.title ?: "", dateModel.startDate ?: "", dateModel.endDate ?: "")
    }

    private fun initBringGoodAnalyzeRv() {
        mGoodsAnalyzeAdapter = GoodsAnalyzeAdapter()
        mRvSkuList.layoutManager = LinearLayoutManager(context)
        mRvSkuList.adapter = mGoodsAnalyzeAdapter
        // Empty view shown when the commodity list has no rows; its title is hidden and only the
        // no-data tip text is set.
        val noDataView = layoutInflater.inflate(R.layout.layout_base_empty, null)
        noDataView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
        noDataView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.emtpy_tip_no_commdity_data)
        mGoodsAnalyzeAdapter.setEmptyView(noDataView)
        mGoodsAnalyzeAdapter.isUseEmpty(true)
    }

    private fun initTabRv() {
        // Tab order must match positionList in calculateScrollData, which is indexed by tab
        // position.
        mTabAdapter = TabAdapter(mutableListOf("数据指标", "销售趋势", "合作趋势", "商品分析"))
        mRvTab.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mRvTab.adapter = mTabAdapter
        mTabAdapter?.setOnItemClickListener { adapter, view, position ->
            mTabAdapter?.let {
                // Scrolls to the stored top of the tapped section, or to 0 before offsets have
                // been measured.
                mNsv.smoothScrollTo(0, mScrollInfoMap[position]?.minScrollY ?: 0)
            }
        }
    }

    private fun initSaleTrendRg() {
        // Each check change first resets all four buttons to normal weight and hides all
        // underlines, then bolds and shows only the chosen one, then requests the sales trend.
        mRgLive.setOnCheckedChangeListener { button, isChecked ->
            mRbLiveSaleVolume.typeface = Typeface.DEFAULT
            mRbSaleAmount.typeface = Typeface.DEFAULT
            mRbCurSaleVolume.typeface = Typeface.DEFAULT
            mRbNewGoodsNum.typeface = Typeface.DEFAULT

            mLineLiveSale.visibility = View.GONE
            mLineSaleAmount.visibility = View.GONE
            mLineCurSaleVolume.visibility = View.GONE
            mLineNewGoodsNum.visibility = View.GONE

            // The checked button's id picks the metric and the y-axis label; an unrecognised id
            // stores type 0 without changing the label.
            mCurrentSaleTrendType = when (button?.id) {
                R.id.mRbLiveSaleVolume -> {
                    mRbLiveSaleVolume.typeface = Typeface.DEFAULT_BOLD
                    mLineLiveSale.visibility = View.VISIBLE
                    mTvSaleLabel.text = "销量（件）"
                    TikTokBrandSaleTrend.TYPE_SALE_VOLUME
                }
                R.id.mRbSaleAmount -> {
                    mRbSaleAmount.typeface = Typeface.DEFAULT_BOLD
                    mLineSaleAmount.visibility = View.VISIBLE
                    mTvSaleLabel.text = "销售额（元）"
                    TikTokBrandSaleTrend.TYPE_SALE_AMOUNT
                }
                R.id.mRbCurSaleVolume -> {
                    mRbCurSaleVolume.typeface = Typeface.DEFAULT_BOLD
                    mTvSaleLabel.text = "在售商品数（件）"
                    mLineCurSaleVolume.visibility = View.VISIBLE
                    TikTokBrandSaleTrend.TYPE_CUR_SALE_VOLUME
                }
                R.id.mRbNewGoodsNum -> {
                    mRbNewGoodsNum.typeface = Typeface.DEFAULT_BOLD
                    mLineNewGoodsNum.visibility = View.VISIBLE
                    mTvSaleLabel.text = "上新商品数（件）"
                    TikTokBrandSaleTrend.TYPE_NEW_GOODS_VOLUME
                }
                else -> 0
            }

            getBrandTrendInfo(mCurrentSaleTrendType)
        }
        // Selects sales volume by default, which runs the listener above once during setup.
        mRgLive.check(R.id.mRbLiveSaleVolume)

        mDvTrendDate.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onExpand() {
                // Flag is set before showing so the shared popup targets the sales chart.
                mIsSale = true
                showDataIndicatorsPopupManager()
            }

            override fun onShrink() {
            }
        })
    }

    private fun initCooperateTrendRg() {
        // Same pattern as the sales group: reset three buttons, highlight the chosen one, set
        // label, then request the cooperation trend.
        mRgCoopInfo.setOnCheckedChangeListener { button, isChecked ->
            mRbLiveCount.typeface = Typeface.DEFAULT
            mRbGalleryCount.typeface = Typeface.DEFAULT
            mRbHostNum.typeface = Typeface.DEFAULT
            mLineLiveCount.visibility = View.GONE
            mLineGalleryCount.visibility = View.GONE
            mLineHostNum.visibility = View.GONE
            mCurrentCoopTrendType = when (button?.id) {
                R.id.mRbLiveCount -> {
                    mRbLiveCount.typeface = Typeface.DEFAULT_BOLD
                    mLineLiveCount.visibility = View.VISIBLE
                    mTvCoopLabel.text = "直播数"
                    TikTokBrandSaleTrend.TYPE_LIVE_COUNT
                }
                R.id.mRbGalleryCount -> {
                    mRbGalleryCount.typeface = Typeface.DEFAULT_BOLD
                    mLineGalleryCount.visibility = View.VISIBLE
                    mTvCoopLabel.text = "作品数"
                    TikTokBrandSaleTrend.TYPE_GALLERY_COUNT
                }
                R.id.mRbHostNum -> {
                    mRbHostNum.typeface = Typeface.DEFAULT_BOLD
                    mTvCoopLabel.text = "达人数"
                    mLineHostNum.visibility = View.VISIBLE
                    TikTokBrandSaleTrend.TYPE_HOST_COUNT
                }
                else -> 0
            }

            getBrandTrendInfo(mCurrentCoopTrendType)
        }
        // Selects live count by default, which runs the listener once during setup.
        mRgCoopInfo.check(R.id.mRbLiveCount)

        mDvTrendCoopDate.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onExpand() {
                // Flag is set before showing so the shared popup targets the cooperation chart.
                mIsSale = false
                showDataIndicatorsPopupManager()
            }

            override fun onShrink() {
            }
        })
    }

    override fun loadData() {
        // finishLoadData hides loading after three calls to it.
        REQUEST_COUNT = 3

        showLoading()

        // The default period comes from DataMapUtils.mDateMap; if the key is missing, both trend
        // periods stay null and the dates are empty strings.
        val currentDate = DataMapUtils.mDateMap[DATA_INDICATOR_RANK_DEFAULT]
        val startDate: String = currentDate?.startDate ?: ""
        val endDate: String = currentDate?.endDate ?: ""
        // Setting desc on the shared bean lets the trend popups preselect the default row.
        currentDate?.desc = DATA_INDICATOR_RANK_DEFAULT
        mCurrentSelectCoopDataBean = currentDate
        mCurrentSelectSaleDataBean = currentDate

        // Indicator period starts as the default range with no second field and the default title,
        // matching what getBrandSaleInfo is sent below.
        mCurrentSelectDataBean = SaleTimeModel(
            endDate,
            null,
            startDate,
            DATA_INDICATOR_RANK_DEFAULT
        )
        mPresenter.getBrandSaleInfo(mBrand, DATA_INDICATOR_RANK_DEFAULT, startDate, endDate)
        mPresenter.getActivities()
        // With no argument getBrandTrendInfo requests both trends in one call using the default
        // period.
        getBrandTrendInfo()
        mPresenter.getBrandCommodityAnalysis(mBrand)
    }

    // Fills four indicator rows the same way: value with a shrunk unit, ratio text, an up arrow
    // for a positive ratio else a down arrow, and the arrow hidden when the ratio is null or zero.
    override fun showBrandSaleInfo(rankName: String, bean: TikTokBrandSaleBean?) {
        mTvSaleVolume.text = getUnitString(NumberUtils.getNumber(bean?.saleVolume?.toString(), " 万"))
        mTvSaleVolumeChainRatio.text = getSequentialData(bean?.saleVolumeRaito)
        // Example: saleVolumeRaito -0.12 gives a down arrow and text 环比 followed by the percent of
        // 0.12; the sign shows only through the arrow.
        mIvSaleVolumeChainRatioState.setImageResource(if ((bean?.saleVolumeRaito
                ?: 0.0) > 0) R.drawable.brand_detail_up else R.drawable.brand_detail_down)
        mIvSaleVolumeChainRatioState.changeVisibleState(
            bean?.saleVolumeRaito != 0.0 && bean?.saleVolumeRaito != null
        )

        mTvSaleAmount.text = getUnitString(
            NumberUtils.getAmountNumber(
                bean?.saleAmount.toString(),
                " 万", " 亿"
            )
        )
        mTvSaleAmountChainRatio.text = getSequentialData(bean?.saleAmountRaito)
        mIvSaleAmountChainRatioState.setImageResource(if ((bean?.saleAmountRaito
                ?: 0.0) > 0) R.drawable.brand_detail_up else R.drawable.brand_detail_down)
        mIvSaleAmountChainRatioState.changeVisibleState(
            bean?.saleAmountRaito != 0.0 && bean?.saleAmountRaito != null
        )

        mTvGoodsCurrentSaleNum.text = getUnitString(NumberUtils.getNumber(bean?.onSaleNum.toString(), " 万"))
        mTvGoodsCurrentSaleNumChainRatio.text = getSequentialData(bean?.onSaleNumRaito)
        mIvGoodsCurrentSaleNumChainRatioState.setImageResource(if ((bean?.onSaleNumRaito
                ?: 0.0) > 0) R.drawable.brand_detail_up else R.drawable.brand_detail_down)
        mIvGoodsCurrentSaleNumChainRatioState.changeVisibleState(
            bean?.onSaleNumRaito != 0.0 && bean?.onSaleNumRaito != null
        )

        mTvNewGoodsNum.text = getUnitString(NumberUtils.getNumber(bean?.newItemNum.toString(), " 万"))
        mTvNewGoodsNumChainRatio.text = getSequentialData(bean?.newItemNumRaito)
        mIvNewGoodsNumChainRatioState.setImageResource(if ((bean?.newItemNumRaito
                ?: 0.0) > 0) R.drawable.brand_detail_up else R.drawable.brand_detail_down)
        mIvNewGoodsNumChainRatioState.changeVisibleState(
            bean?.newItemNumRaito != 0.0 && bean?.newItemNumRaito != null
        )

        // Only the default-period result is passed to the host activity, so later period changes
        // don't update it; the host must implement OnGetSaleInfoCallback, as the cast is
        // unchecked.
        if (rankName == DATA_INDICATOR_RANK_DEFAULT) {
            if (activity != null) {
                (activity as OnGetSaleInfoCallback).showSaleInfo(bean)
            }
        }
    }

    // Uses the absolute value because direction is shown by the arrow; null and 0.0 both become
    // 环比持平.
    private fun getSequentialData(sequentialData: Double?): String {
        return when {
            sequentialData != null && sequentialData != 0.0 -> "环比 ${NumberUtils.getPercent(Math.abs(sequentialData))}"
            else -> {
                "环比持平"
            }
        }
    }

    override fun showBrandSaleTrend(list: List<TikTokBrandSaleTrend>?) {
        val dataList = ArrayList<Entry>()
        // Each point uses its list index as x and keeps the trend object as entry data; a null
        // list yields an empty data list.
        list?.forEachIndexed { index, trend ->
            dataList.add(Entry(index.toFloat(), trend.value.toFloat(), trend))
        }
        val settingModel = ChartSettingModel(
            chartView = mHsSaleTrend,
            markerLinear = llContent,
            markerSv = viewSv,
            tvDate = tvDate,
            tvCount = tvCount,
            llNoData = llNoData
        )
        // A new ChartManager is built on every result, replacing the previous one.
        mSaleChartManager = ChartManager(settingModel)
        settingModel.dataList = dataList
        mSaleChartManager?.initChartView(settingModel)

        mHsSaleTrend.invalidate()
    }

    override fun showBrandCoopTrend(list: List<TikTokBrandSaleTrend>?) {
        val dataList = ArrayList<Entry>()
        // Same mapping as the sales chart: x is index, y is value, and the trend object travels
        // with the entry.
        list?.forEachIndexed { index, trend ->
            dataList.add(Entry(index.toFloat(), trend.value.toFloat(), trend))
        }
        val settingModel = ChartSettingModel(
            chartView = mHsCooperateTrend,
            markerLinear = llCoopContent,
            markerSv = viewCoopSv,
            tvDate = tvCoopDate,
            tvCount = tvCoopCount,
            llNoData = llCoopNoData
        )
        mCooperateChartManager = ChartManager(settingModel)
        settingModel.dataList = dataList
        mCooperateChartManager?.initChartView(settingModel)

        mHsCooperateTrend.invalidate()
    }

    override fun showGoodsAnalyze(list: List<CommodityAnalyzeModel>?) {
        mGoodsAnalyzeAdapter.setNewData(list)
    }

    // Shrinks the unit character to 66% of the text size; 万 is looked for first and 亿 only if 万 is
    // absent.
    private fun getUnitString(str: String): CharSequence {
        val sizeSpan = RelativeSizeSpan(0.66f)
        val sb = SpannableString(str)
        var index = str.indexOf("万")
        if (index == -1) {
            index = str.indexOf("亿")
        }
        if (index != -1)
            // Only one character is spanned, e.g. "3.5 万" puts the span on index 4 only.
            sb.setSpan(sizeSpan, index, index + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return sb
    }

    override fun finishLoadData() {
        // Example with REQUEST_COUNT 3: calls one and two return here, call three measures and
        // hides loading, and later calls stay far below the threshold.
        mCurrentRequestCount++
        if (mCurrentRequestCount < REQUEST_COUNT) {
            return
        }
        calculateScrollData()
        // Parking the counter at Integer.MIN_VALUE keeps later refreshes, such as date changes,
        // from measuring again or calling hideLoading.
        mCurrentRequestCount = Integer.MIN_VALUE
        hideLoading()
    }

    override fun showBrandDetailTitle(brand: String?) {
        // The host activity must implement OnGetSaleInfoCallback; the cast is unchecked.
        if (activity != null) {
            (activity as OnGetSaleInfoCallback).showBrandDetailTitle(brand)
        }
    }

    private fun calculateScrollData() {
        // Four section views in tab order; a tab index beyond this list would fail on lookup.
        val positionList = listOf(mClShopData, mClSaleTrend, mClCooperateTrend, mTvBringGoodAnalyze)
        // Posted so each view's top is read after the pending layout pass instead of during the
        // current one.
        mRvTab.post {
            mTabAdapter?.data?.forEachIndexed { index, _ ->
                val top = positionList[index].top
                mScrollInfoMap.put(index, ScrollData(positionList[index], top))
            }
        }
    }

    // Example: null matches neither current type, so the default period is used and both saleType
    // and coopType are sent; a sales type sends coopType null, and a cooperation type sends
    // saleType null.
    private fun getBrandTrendInfo(type: Int? = null) {
        // The sales branch is checked first, so a value equal to both current types is treated as
        // a sales request.
        val currentDate = when (type) {
            mCurrentSaleTrendType -> mCurrentSelectSaleDataBean
            mCurrentCoopTrendType -> mCurrentSelectCoopDataBean
            else -> DataMapUtils.mDateMap[DATA_INDICATOR_RANK_DEFAULT]
        }
        // If the chosen period is null, no request is made.
        currentDate ?: return
        val startDate: String = currentDate.startDate ?: ""
        val endDate: String = currentDate.endDate ?: ""
        val saleType = if (type == mCurrentCoopTrendType) null else mCurrentSaleTrendType
        val coopType = if (type == mCurrentSaleTrendType) null else mCurrentCoopTrendType
        mPresenter.getBrandDetailDataInfo(mBrand, startDate, endDate, saleType, coopType)
    }

    override fun onTiktokLibraryActivityDetailSuc(result: ArrayList<TiktokLibraryActivityBean>?) {
        // Null results leave an empty list, which keeps showDateSelector from opening.
        mActivitiesList.clear()
        result?.forEach {
            val endDate = TikTokGoodsDate.processDate(it.endDate)
            val startDate = TikTokGoodsDate.processDate(it.startDate)
            mActivitiesList.add(SaleTimeModel(endDate, null, startDate, it.activity))
        }
        // Publishes the activity periods to TikTokGoodsDate, which supplies the date selector
        // lists read in showDateSelector.
        TikTokGoodsDate.setActivityList(mActivitiesList)
    }
}
