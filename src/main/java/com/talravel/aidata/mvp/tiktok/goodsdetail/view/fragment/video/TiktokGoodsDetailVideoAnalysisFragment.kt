/*
 * Shows three line charts for one goods item's video data: sale volume, sale amount and new likes.
 * Each chart has a radio group that picks yesterday or the last 7, 30 or 90 days. On lazy load,
 * the item id from the arguments goes to the presenter, and one request with the get-all flag
 * fills all three charts. Later, each radio change asks only for its own chart's data type and
 * passes the date label to the parent fragment. The presenter answers through
 * onGetGoodsVideoTrend, which turns Trend rows into entries and rebuilds the matching
 * ChartManager.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.video

import android.graphics.Typeface
import android.os.Bundle
import android.view.View

import com.github.mikephil.charting.data.Entry
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectLazyLoadFragment
import com.talravel.aidata.chart.ChartManager
import com.talravel.aidata.chart.ChartSettingModel
import com.talravel.aidata.chart.strategy.OrangeColorStrategy
import com.talravel.aidata.mvp.tiktok.goodsdetail.impl.TiktokGoodsDetailVideoAnalysisContract
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsCommonTrendBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.Trend
import com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsDetailVideoAnalysisPresenter
import java.util.Locale
import kotlinx.android.synthetic.main.fragment_tiktok_goods_detail_live_analysis.*

class TiktokGoodsDetailVideoAnalysisFragment : BaseInjectLazyLoadFragment<TiktokGoodsDetailVideoAnalysisPresenter>(),
    TiktokGoodsDetailVideoAnalysisContract.View {

    // Each manager holds the latest chart setup for one chart; it is null until that chart first
    // gets data and is replaced by a new instance on every load.
    private var mSaleChartManager: ChartManager? = null
    private var mSaleAmountChartManager: ChartManager? = null
    private var mSaleLivePriceChartManager: ChartManager? = null

    companion object {

        /**
         * Stores the item id under "id", the key lazyLoadData reads back before the first request.
         */
        fun newInstance(id: String): TiktokGoodsDetailVideoAnalysisFragment {
            val fragment = TiktokGoodsDetailVideoAnalysisFragment()
            val bundle = Bundle()
            bundle.putString("id", id)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initWidget() {
        // The radio groups get their default checks before any listener is attached, so setup does
        // not fire a request; the first fetch comes from lazyLoadData instead.
        super.initWidget()
        initSaleRadioButton()
        renameTitle()
    }
    private fun renameTitle(){
        // The layout is shared with the live analysis screen, so these titles are overwritten
        // here; the third chart plots like counts, not price.
        mTvSaleVolumeTrendTitle.text = "作品销量趋势"
        mTvSaleAmountTrendTitle.text = "作品销售额趋势"
        mTvLivePriceTrendTitle.text = "新增点赞趋势"
    }
    override fun lazyLoadData() {
        super.lazyLoadData()
        // A missing id becomes an empty string rather than null. The id must be set before the
        // request below, which reads it from the presenter.
        mPresenter.setItemId(arguments?.getString("id")?:"")
        // The true flag makes onGetGoodsVideoTrend draw all three charts from this single 30-day
        // result, matching the three default checks made in initSaleRadioButton.
        mPresenter.getGoodsVideoTrend("近30天", "DATA_TYPE_LIVE_HISTORY_PRICE", true)
    }

    fun scrollTo(dataType: Int, dateType: String) {

        // 2131362853 selects the sale volume card, anything else the sale amount card
        val scrollView = if (dataType == 2131362853) {
            mCvSaleTrend
        } else {
            mCvSaleAmountTrend
        }
        // The scroll uses the card's top offset within its parent, so it lands on the card only if
        // the card sits directly inside the scroll view's content.
        mNsv.scrollTo(0, scrollView.top)
        val checkId = if (dataType == 2131362853) {
            mRgSaleVolume
        } else {
            mRgSaleAmount
        }
        val id = if (dataType == 2131362853) {
            // An unrecognised date label falls back to the 30-day button in either group, so
            // check() always gets an id from the chosen group.
            when (dateType) {
                "昨日" -> 2131363872
                "近7天" -> 2131363871
                "近30天" -> 2131363869
                "近90天" -> 2131363870
                else -> 2131363869
            }
        } else {
            when (dateType) {
                "昨日" -> 2131363860
                "近7天" -> 2131363859
                "近30天" -> 2131363857
                "近90天" -> 2131363858
                else -> 2131363857
            }
        }
        // RadioGroup.check fires the group's listener only when the checked id changes; then it
        // refetches and notifies the parent, and re-checking the current button does nothing.
        checkId.check(id)
    }

    private fun initSaleRadioButton() {
        mRgSaleVolume.check(2131363869)
        mRbSaleVolumeMonth.typeface = Typeface.DEFAULT_BOLD
        // Every button is reset to normal weight first, so exactly one is bold after each change.
        // Any id other than the three listed counts as yesterday.
        mRgSaleVolume.setOnCheckedChangeListener { group, checkedId ->
            mRbSaleVolumeYesterday.typeface = Typeface.DEFAULT
            mRbSaleVolumeWeek.typeface = Typeface.DEFAULT
            mRbSaleVolumeMonth.typeface = Typeface.DEFAULT
            mRbSaleVolumeSeason.typeface = Typeface.DEFAULT
            val dateID = when (checkedId) {
                2131363871 -> {
                    mRbSaleVolumeWeek.typeface = Typeface.DEFAULT_BOLD
                    "近7天"
                }
                2131363869 -> {
                    mRbSaleVolumeMonth.typeface = Typeface.DEFAULT_BOLD
                    "近30天"
                }
                2131363870 -> {
                    mRbSaleVolumeSeason.typeface = Typeface.DEFAULT_BOLD
                    "近90天"
                }
                else -> {
                    mRbSaleVolumeYesterday.typeface = Typeface.DEFAULT_BOLD
                    "昨日"
                }
            }
            (parentFragment as TiktokGoodsDetailVideoFragment).checkDateView(dateID)
            // No get-all flag is passed here, so only the volume chart is redrawn when the answer
            // arrives.
            mPresenter.getGoodsVideoTrend(dateID, "DATA_TYPE_LIVE_SALE_VOLUME")
        }
        mRgSaleAmount.check(2131363857)
        mRbSaleAmountMonth.typeface = Typeface.DEFAULT_BOLD
        mRgSaleAmount.setOnCheckedChangeListener { group, checkedId ->
            mRbSaleAmountYesterday.typeface = Typeface.DEFAULT
            mRbSaleAmountWeek.typeface = Typeface.DEFAULT
            mRbSaleAmountMonth.typeface = Typeface.DEFAULT
            mRbSaleAmountSeason.typeface = Typeface.DEFAULT
            val dateID = when (checkedId) {
                2131363859 -> {
                    mRbSaleAmountWeek.typeface = Typeface.DEFAULT_BOLD
                    "近7天"
                }
                2131363857 -> {
                    mRbSaleAmountMonth.typeface = Typeface.DEFAULT_BOLD
                    "近30天"
                }
                2131363858 -> {
                    mRbSaleAmountSeason.typeface = Typeface.DEFAULT_BOLD
                    "近90天"
                }
                else -> {
                    mRbSaleAmountYesterday.typeface = Typeface.DEFAULT_BOLD
                    "昨日"
                }
            }
            (parentFragment as TiktokGoodsDetailVideoFragment).checkDateView(dateID)
            mPresenter.getGoodsVideoTrend(dateID, "DATA_TYPE_LIVE_SALE_AMOUNT")
        }
        // This group uses its own set of button ids. Its yesterday button is not listed in the
        // listener and reaches the else branch.
        mRgLivePrice.check(2131363824)
        mRbLivePriceMonth.typeface = Typeface.DEFAULT_BOLD
        mRgLivePrice.setOnCheckedChangeListener { group, checkedId ->
            mRbLivePriceYesterday.typeface = Typeface.DEFAULT
            mRbLivePriceWeek.typeface = Typeface.DEFAULT
            mRbLivePriceMonth.typeface = Typeface.DEFAULT
            mRbLivePriceSeason.typeface = Typeface.DEFAULT
            val dateID = when (checkedId) {
                2131363826 -> {
                    mRbLivePriceWeek.typeface = Typeface.DEFAULT_BOLD
                    "近7天"
                }
                2131363824 -> {
                    mRbLivePriceMonth.typeface = Typeface.DEFAULT_BOLD
                    "近30天"
                }
                2131363825 -> {
                    mRbLivePriceSeason.typeface = Typeface.DEFAULT_BOLD
                    "近90天"
                }
                else -> {
                    mRbLivePriceYesterday.typeface = Typeface.DEFAULT_BOLD
                    "昨日"
                }
            }
            (parentFragment as TiktokGoodsDetailVideoFragment).checkDateView(dateID)
            mPresenter.getGoodsVideoTrend(dateID, "DATA_TYPE_LIVE_HISTORY_PRICE")
        }

    }
    // A null or false isGetAll is treated like false, so only the chart for dataType is redrawn
    // from result.
    override fun onGetGoodsVideoTrend(result: List<Trend>?, dataType: String, isGetAll: Boolean?) {
        if (isGetAll == true){
            // All three charts read different fields of the same Trend rows, which is why one
            // request can fill them all.
            setSaleChartData("DATA_TYPE_LIVE_SALE_VOLUME",result)
            setSaleChartData("DATA_TYPE_LIVE_SALE_AMOUNT",result)
            setSaleChartData("DATA_TYPE_LIVE_HISTORY_PRICE",result)
        }else{
            setSaleChartData(dataType,result)
        }

    }

    private fun setSaleChartData(dataType: String, data: List<Trend>?) {
        val list = arrayListOf<TiktokGoodsCommonTrendBean>()
        // A null list, or a dataType matching none of the three keys, leaves the list empty. A
        // null field is plotted as "0".
        data?.forEach {
            when (dataType) {
                "DATA_TYPE_LIVE_SALE_VOLUME" -> {
                    val trendBean = TiktokGoodsCommonTrendBean(it.saleDate, it.videoSaleVolume?:"0")
                    list.add(trendBean)
                }
                "DATA_TYPE_LIVE_SALE_AMOUNT" -> {
                    // Only amount beans are built with type 1, which later divides the value by
                    // 100.
                    val trendBean = TiktokGoodsCommonTrendBean(it.saleDate, (it.videoSaleAmount?:"0"),1)
                    list.add(trendBean)
                }
                "DATA_TYPE_LIVE_HISTORY_PRICE" -> {
                    val trendBean = TiktokGoodsCommonTrendBean(it.saleDate, (it.likeNum?:"0"))
                    list.add(trendBean)
                }
            }
        }


        // The x value is the row's position, not its date. The bean is attached as entry data so
        // the chart still has the date for each point.
        val entryList = arrayListOf<Entry>()
        list.forEachIndexed { index, trend ->
            val entry = Entry(index.toFloat(),when(trend.type){
                // Example: an amount of "12345" becomes 123.45. Locale.US keeps a dot as the
                // decimal separator, so the formatted text parses back with toFloat. Any value
                // that is not numeric throws NumberFormatException.
                1-> String.format(Locale.US, "%.2f", (trend.value?.toFloat() ?: 0f) / 100).toFloat()
                2->java.lang.String.format(Locale.US, "%.2f", (trend.value?.toFloat() ?: 0f) / 100).toFloat()
                else->trend.value?.toFloat() ?: 0f},trend)
            entryList.add(entry)
        }
        // An unknown dataType builds no chart, so the previous chart stays on screen.
        when (dataType) {
            "DATA_TYPE_LIVE_SALE_VOLUME" -> {
                setTrendSaleVolumeChart(entryList)
            }
            "DATA_TYPE_LIVE_SALE_AMOUNT" -> {
                setTrendSaleAmountChart(entryList)
            }
            "DATA_TYPE_LIVE_HISTORY_PRICE" -> {
                setTrendLivePriceChart(entryList)
            }
        }
    }

    private fun setTrendSaleVolumeChart(data: ArrayList<Entry>?) {
        val setting = ChartSettingModel(
            mHsSaleVolumeTrend,
            mLlSaleVolumeContent,
            mViewSaleVolumeSv,
            tvDate = mTvSaleVolumeDate,
            tvCount = mTvSaleVolumeCount,
            llNoData = mLlSaleVolumeNoData
        )
        // Every call creates a fresh ChartManager for the same views; the data list is set on the
        // settings after construction and before initChartView reads it.
        mSaleChartManager = ChartManager(setting)
        setting.dataList = data
        mSaleChartManager?.initChartView(setting)
        mHsSaleVolumeTrend.invalidate()
        // The view is hidden only after the chart has been set up with the new data.
        mViewSaleVolumeSv.visibility = View.GONE
    }

    private fun setTrendSaleAmountChart(data: ArrayList<Entry>?) {
        val setting = ChartSettingModel(
            mHsSaleAmountTrend,
            mLlSaleAmountContent,
            mViewSaleAmountSv,
            tvDate = mTvSaleAmountDate,
            tvCount = mTvSaleAmountCount,
            llNoData = mLlSaleAmountNoData
        )
        // Unlike the volume chart, this one uses the orange colour strategy.
        val strategy = OrangeColorStrategy()
        mSaleAmountChartManager = ChartManager(setting, strategy)
        setting.dataList = data
        // The manager is also stored as a tag on the chart view under R.id.chat_manager, so code
        // holding only the view can reach it.
        mHsSaleAmountTrend.setTag(R.id.chat_manager,mSaleAmountChartManager)
        mSaleAmountChartManager?.initChartView(setting)
        mHsSaleAmountTrend.invalidate()
        mViewSaleAmountSv.visibility = View.GONE
    }

    private fun setTrendLivePriceChart(data: ArrayList<Entry>?) {
        val setting = ChartSettingModel(
            mHsLivePriceTrend,
            mLlLivePriceContent,
            mViewLivePriceSv,
            tvDate = mTvLivePriceDate,
            tvCount = mTvLivePriceCount,
            llNoData = mLlLivePriceNoData
        )
        val strategy = OrangeColorStrategy()
        mSaleLivePriceChartManager = ChartManager(setting, strategy)
        setting.dataList = data
        // Same steps as the sale amount chart, but applied to the like-count views.
        mHsLivePriceTrend.setTag(R.id.chat_manager,mSaleLivePriceChartManager)
        mSaleLivePriceChartManager?.initChartView(setting)
        mHsLivePriceTrend.invalidate()
        mViewLivePriceSv.visibility = View.GONE
    }

    override fun initPresenter() {
        super.initPresenter()
        // Attaching this fragment as the view lets the presenter deliver onGetGoodsVideoTrend back
        // here.
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        // Injection through the fragment component is what supplies mPresenter used above.
        getFragmentComponent().inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tiktok_goods_detail_live_analysis
    }

    // Checks the matching button in all three groups. Each group whose selection changes fires its
    // listener, so one call can send up to three requests and three parent notifications. An
    // unknown label changes nothing.
    fun setDate(date: String) {
        when (date) {
            "昨日" ->{
                mRgSaleAmount.check(2131363860)
                mRgSaleVolume.check(2131363872)
                mRgLivePrice.check(2131363827)
            }
            "近7天" ->{
                mRgSaleAmount.check(2131363859)
                mRgSaleVolume.check(2131363871)
                mRgLivePrice.check(2131363826)
            }
            "近30天" ->{
                mRgSaleAmount.check(2131363857)
                mRgSaleVolume.check(2131363869)
                mRgLivePrice.check(2131363824)
            }
            "近90天" ->{
                mRgSaleAmount.check(2131363858)
                mRgSaleVolume.check(2131363870)
                mRgLivePrice.check(2131363825)
            }
        }
    }


}
