/*
 * Shows three live-sales trend charts for one item (volume, amount and price), each with its own
 * radio group of period labels. The first lazy load passes the item id from the arguments to the
 * presenter and asks for every series in one request with isGetAll true. The presenter answers
 * through onGetGoodsLiveTrend, which turns the Trend rows into chart entries and builds a new
 * ChartManager for each chart it redraws. A change in any radio group reloads only that group's
 * series and reports the label to the parent fragment, while setDate and scrollTo let the parent
 * drive the groups from outside.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.live

import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.View

import com.github.mikephil.charting.data.Entry
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectLazyLoadFragment
import com.talravel.aidata.chart.ChartManager
import com.talravel.aidata.chart.ChartSettingModel
import com.talravel.aidata.chart.strategy.OrangeColorStrategy
import com.talravel.aidata.mvp.tiktok.goodsdetail.impl.TiktokGoodsLiveAnalysisContract
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsCommonTrendBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.Trend
import com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsLiveAnalysisPresenter
import kotlinx.android.synthetic.main.fragment_tiktok_goods_detail_live_analysis.*
import java.util.Locale

class TiktokGoodsDetailLiveAnalysisFragment : BaseInjectLazyLoadFragment<TiktokGoodsLiveAnalysisPresenter>(), TiktokGoodsLiveAnalysisContract.View {

    companion object {
        /**
         * Stores the id under the key "id", which lazyLoadData reads back.
         */
        fun newInstance(id: String): TiktokGoodsDetailLiveAnalysisFragment {
            val fragment = TiktokGoodsDetailLiveAnalysisFragment()
            val bundle = Bundle()
            bundle.putString("id", id)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var mSaleChartManager: ChartManager? = null
    private var mSaleAmountChartManager: ChartManager? = null
    private var mSaleLivePriceChartManager: ChartManager? = null

    override fun initWidget() {
        super.initWidget()
        // Runs when the widgets are set up, before lazyLoadData sends the first request, so the
        // listeners are in place when data starts arriving.
        initSaleRadioButton()
    }

    /**
     * Any type other than R.id.mRbVolume selects the amount card and group. A null or unknown
     * dateType falls through to the Month button.
     */
    fun scrollTo(type: Int, dateType: String? = null) {
        val target = if (type == R.id.mRbVolume) {
            mCvSaleTrend
        } else {
            mCvSaleAmountTrend
        }
        // Uses the card's top relative to its own parent, so the scroll lands on the card only if
        // that parent is the scroll view's content.
        mNsv.scrollTo(0, target.top)
        val radioGroup = if (type == R.id.mRbVolume) {
            mRgSaleVolume
        } else {
            mRgSaleAmount
        }
        val checkId = if (type == R.id.mRbVolume) {
            when (dateType) {
                "近7天" -> {
                    R.id.mRbVolumeWeek
                }
                "近90天" -> {
                    R.id.mRbVolumeSeason
                }
                "昨日" -> {
                    R.id.mRbVolumeYesterday
                }
                else -> {
                    R.id.mRbVolumeMonth
                }
            }
        } else {
            when (dateType) {
                "近7天" -> {
                    R.id.mRgSaleAmountWeek
                }
                "近90天" -> {
                    R.id.mRgSaleAmountSeason
                }
                "昨日" -> {
                    R.id.mRgSaleAmountYesterday
                }
                else -> {
                    R.id.mRgSaleAmountMonth
                }
            }
        }
        // RadioGroup.check only fires the group's listener when the id differs from the current
        // one, so checking the same button again sends no request.
        radioGroup.check(checkId)
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // A missing id becomes an empty string rather than null.
        mPresenter.setItemId(arguments?.getString("id") ?: "")
        // With isGetAll true the callback ignores the data type and fills all three charts from
        // the same list, so the type passed here only matters to the presenter.
        mPresenter.getGoodsLiveTrend("近30天", "DATA_TYPE_LIVE_HISTORY_PRICE", true)
    }

    private fun initSaleRadioButton() {
        // Each default button is checked before its listener is attached, so setting the default
        // sends no request.
        mRgSaleVolume.check(R.id.mRbVolumeMonth)
        mRbSaleVolumeMonth.typeface = Typeface.DEFAULT_BOLD
        mRgSaleVolume.setOnCheckedChangeListener { group, checkedId ->
            mRbSaleVolumeYesterday.typeface = Typeface.DEFAULT
            mRbSaleVolumeWeek.typeface = Typeface.DEFAULT
            mRbSaleVolumeMonth.typeface = Typeface.DEFAULT
            mRbSaleVolumeSeason.typeface = Typeface.DEFAULT
            // The fonts are reset before this guard, so a skipped call still clears them. Only the
            // call whose id matches the group's final selection bolds a button and loads data.
            if (mRgSaleVolume.checkedRadioButtonId != checkedId) {
                return@setOnCheckedChangeListener
            }
            // The label chosen here is both the period sent to the presenter and the value passed
            // to the parent, so the labels must match the ones scrollTo and setDate compare
            // against.
            val date = when(checkedId){
                R.id.mRbVolumeMonth -> {
                    mRbSaleVolumeMonth.typeface = Typeface.DEFAULT_BOLD
                    "近30天"
                }
                R.id.mRbVolumeWeek -> {
                    mRbSaleVolumeWeek.typeface = Typeface.DEFAULT_BOLD
                    "近7天"
                }
                R.id.mRbVolumeSeason -> {
                    mRbSaleVolumeSeason.typeface = Typeface.DEFAULT_BOLD
                    "近90天"
                }
                else -> {
                    mRbSaleVolumeYesterday.typeface = Typeface.DEFAULT_BOLD
                    "昨日"
                }
            }
            (parentFragment as TikTokGoodsDetailLiveFragment).checkDateView(date)
            mPresenter.getGoodsLiveTrend(date, "DATA_TYPE_LIVE_SALE_VOLUME")
        }
        mRgSaleAmount.check(R.id.mRgSaleAmountMonth)
        mRbSaleAmountMonth.typeface = Typeface.DEFAULT_BOLD
        // Follows the same reset, guard, bold and request steps as the volume group, for the
        // amount series.
        mRgSaleAmount.setOnCheckedChangeListener { group, checkedId ->
            mRbSaleAmountYesterday.typeface = Typeface.DEFAULT
            mRbSaleAmountWeek.typeface = Typeface.DEFAULT
            mRbSaleAmountMonth.typeface = Typeface.DEFAULT
            mRbSaleAmountSeason.typeface = Typeface.DEFAULT
            Log.d("mRgSaleAmount", "checkedRadioButtonId:${mRgSaleAmount.checkedRadioButtonId} /checkedId:$checkedId")
            if (mRgSaleAmount.checkedRadioButtonId != checkedId) {
                return@setOnCheckedChangeListener
            }
            val date = when(checkedId){
                R.id.mRgSaleAmountMonth -> {
                    mRbSaleAmountMonth.typeface = Typeface.DEFAULT_BOLD
                    "近30天"
                }
                R.id.mRgSaleAmountWeek -> {
                    mRbSaleAmountWeek.typeface = Typeface.DEFAULT_BOLD
                    "近7天"
                }
                R.id.mRgSaleAmountSeason -> {
                    mRbSaleAmountSeason.typeface = Typeface.DEFAULT_BOLD
                    "近90天"
                }
                else -> {
                    mRbSaleAmountYesterday.typeface = Typeface.DEFAULT_BOLD
                    "昨日"
                }
            }
            (parentFragment as TikTokGoodsDetailLiveFragment).checkDateView(date)
            mPresenter.getGoodsLiveTrend(date, "DATA_TYPE_LIVE_SALE_AMOUNT")
        }
        mRgLivePrice.check(R.id.mRbLivePriceMonth)
        mRbLivePriceMonth.typeface = Typeface.DEFAULT_BOLD
        // Follows the same steps again for the price series.
        mRgLivePrice.setOnCheckedChangeListener { group, checkedId ->
            mRbLivePriceYesterday.typeface = Typeface.DEFAULT
            mRbLivePriceWeek.typeface = Typeface.DEFAULT
            mRbLivePriceMonth.typeface = Typeface.DEFAULT
            mRbLivePriceSeason.typeface = Typeface.DEFAULT
            if (mRgLivePrice.checkedRadioButtonId != checkedId) {
                return@setOnCheckedChangeListener
            }
            val date = when(checkedId){
                R.id.mRbLivePriceMonth -> {
                    mRbLivePriceMonth.typeface = Typeface.DEFAULT_BOLD
                    "近30天"
                }
                R.id.mRbLivePriceWeek -> {
                    mRbLivePriceWeek.typeface = Typeface.DEFAULT_BOLD
                    "近7天"
                }
                R.id.mRbLivePriceSeason -> {
                    mRbLivePriceSeason.typeface = Typeface.DEFAULT_BOLD
                    "近90天"
                }
                else -> {
                    mRbLivePriceYesterday.typeface = Typeface.DEFAULT_BOLD
                    "昨日"
                }
            }
            (parentFragment as TikTokGoodsDetailLiveFragment).checkDateView(date)
            mPresenter.getGoodsLiveTrend(date, "DATA_TYPE_LIVE_HISTORY_PRICE")
        }
    }

    override fun onGetGoodsLiveTrend(result: List<Trend>?, dataType: String, isGetAll: Boolean?) {
        // A null isGetAll counts as false, so only the chart named by dataType is redrawn.
        if (isGetAll == true) {
            setSaleChartData("DATA_TYPE_LIVE_SALE_VOLUME",result)//商品直播销量趋势
            setSaleChartData("DATA_TYPE_LIVE_SALE_AMOUNT",result)//商品直播销售额趋势
            setSaleChartData("DATA_TYPE_LIVE_HISTORY_PRICE",result)//商品直播价格趋势
        } else {
            setSaleChartData(dataType,result)
        }
    }

    /**
     * Builds the points in two passes. The first picks one field per row into a bean tagged 0
     * (volume), 1 (amount) or 2 (price), and the second turns each bean into an Entry. An unknown
     * dataType leaves the list empty and redraws nothing.
     */
    private fun setSaleChartData(dataType: String, data: List<Trend>?) {
        val chartData = mutableListOf<TiktokGoodsCommonTrendBean>()
        // A null list produces an empty entry list, which is still passed to the chart, so the
        // chart is rebuilt with no points.
        data?.forEachIndexed { _, trend ->
            when (dataType) {
                "DATA_TYPE_LIVE_SALE_VOLUME" -> {//销量趋势
                    // A missing field is plotted as "0". A value that is not numeric makes toFloat
                    // throw further down.
                    chartData.add(TiktokGoodsCommonTrendBean(trend.saleDate, trend.liveSaleVolume ?: "0"))
                }
                "DATA_TYPE_LIVE_SALE_AMOUNT" -> {//销售额趋势
                    chartData.add(TiktokGoodsCommonTrendBean(trend.saleDate, trend.liveSaleAmount ?: "0",1))
                }
                "DATA_TYPE_LIVE_HISTORY_PRICE" -> {//价格趋势
                    chartData.add(TiktokGoodsCommonTrendBean(trend.saleDate, trend.minPrice ?: "0",2))
                }
            }
        }

        val entryList = arrayListOf<Entry>()
        // The x value is the row's position in the list, not its date, so the rows must arrive in
        // display order.
        chartData.forEachIndexed { index, month ->
            // amounts and prices come in cents and are rounded to two decimals
            val value = when (month.type) {
                1 -> {
                    // For example, "1999" becomes 1999f, then 19.99f after dividing by 100,
                    // formatting and parsing again. Locale.ROOT keeps a dot as the decimal mark so
                    // toFloat can parse the formatted text.
                    String.format(Locale.ROOT, "%.2f", (month.value?.toFloat() ?: 0f).div(100)).toFloat()
                }
                2 -> {
                    String.format(Locale.ROOT, "%.2f", (month.value?.toFloat() ?: 0f).div(100)).toFloat()
                }
                else -> {
                    month.value?.toFloat() ?: 0f
                }
            }
            // The bean is attached as the entry's data, so chart code that reads it can show the
            // original date and value.
            entryList.add(Entry(index.toFloat(), value, month))
        }
        when (dataType) {
            "DATA_TYPE_LIVE_SALE_VOLUME" -> {//销量趋势
                setTrendSaleVolumeChart(entryList)
            }
            "DATA_TYPE_LIVE_SALE_AMOUNT" -> {//销售额趋势
                setTrendSaleAmountChart(entryList)
            }
            "DATA_TYPE_LIVE_HISTORY_PRICE" -> {
                setTrendLivePriceChart(entryList)
            }
        }
    }

    /**
     * Each call replaces the stored manager with a new one built from fresh settings. Unlike the
     * other two charts, this chart gets no R.id.chat_manager tag.
     */
    private fun setTrendSaleVolumeChart(entryList: java.util.ArrayList<Entry>) {
        val settingModel = ChartSettingModel(mHsSaleVolumeTrend, mLlSaleVolumeContent, mViewSaleVolumeSv, null, mTvSaleVolumeDate, mTvSaleVolumeCount, mLlSaleVolumeNoData)
        mSaleChartManager = ChartManager(settingModel)
        settingModel.dataList = entryList
        mSaleChartManager?.initChartView(settingModel)
        mHsSaleVolumeTrend.invalidate()
        // The view passed to the settings as its third argument is hidden once the chart is drawn.
        mViewSaleVolumeSv.visibility = View.GONE
    }

    private fun setTrendSaleAmountChart(entryList: java.util.ArrayList<Entry>) {
        val settingModel = ChartSettingModel(mHsSaleAmountTrend, mLlSaleAmountContent, mViewSaleAmountSv, null, mTvSaleAmountDate, mTvSaleAmountCount, mLlSaleAmountNoData)
        val colorStrategy = OrangeColorStrategy()
        // Uses OrangeColorStrategy; the volume chart takes the manager's default colours.
        mSaleAmountChartManager = ChartManager(settingModel, colorStrategy)
        settingModel.dataList = entryList
        // Stores the manager on the chart view under R.id.chat_manager so code holding only the
        // view can reach it.
        mHsSaleAmountTrend.setTag(R.id.chat_manager,mSaleAmountChartManager)
        mSaleAmountChartManager?.initChartView(settingModel)
        mHsSaleAmountTrend.invalidate()
        mViewSaleAmountSv.visibility = View.GONE
    }

    private fun setTrendLivePriceChart(entryList: java.util.ArrayList<Entry>) {
        val settingModel = ChartSettingModel(mHsLivePriceTrend, mLlLivePriceContent, mViewLivePriceSv, null, mTvLivePriceDate, mTvLivePriceCount, mLlLivePriceNoData)
        val colorStrategy = OrangeColorStrategy()
        // Set up like the amount chart, with the same colour strategy and view tag.
        mSaleLivePriceChartManager = ChartManager(settingModel, colorStrategy)
        settingModel.dataList = entryList
        mHsLivePriceTrend.setTag(R.id.chat_manager,mSaleLivePriceChartManager)
        mSaleLivePriceChartManager?.initChartView(settingModel)
        mHsLivePriceTrend.invalidate()
        mViewLivePriceSv.visibility = View.GONE
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tiktok_goods_detail_live_analysis
    }

    override fun initPresenter() {
        super.initPresenter()
        // Attaching the view lets the presenter's onGetGoodsLiveTrend callbacks reach this
        // fragment.
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        // Fills mPresenter, which initPresenter and every request depend on.
        fragmentComponent.inject(this)
    }

    /**
     * Moves all three groups to the same period. Each group whose selection actually changes fires
     * its listener, so one call can send up to three requests and three checkDateView calls back
     * to the parent. A label not listed here changes nothing.
     */
    fun setDate(date: String) {
        Log.d("date", date)
        when (date) {
            "昨日" -> {
                mRgSaleAmount.check(R.id.mRgSaleAmountYesterday)
                mRgSaleVolume.check(R.id.mRbVolumeYesterday)
                mRgLivePrice.check(R.id.mRbLivePriceYesterday)
            }
            "近7天" -> {
                mRgSaleAmount.check(R.id.mRgSaleAmountWeek)
                mRgSaleVolume.check(R.id.mRbVolumeWeek)
                mRgLivePrice.check(R.id.mRbLivePriceWeek)
            }
            "近90天" -> {
                mRgSaleAmount.check(R.id.mRgSaleAmountSeason)
                mRgSaleVolume.check(R.id.mRbVolumeSeason)
                mRgLivePrice.check(R.id.mRbLivePriceSeason)
            }
            "近30天" -> {
                mRgSaleAmount.check(R.id.mRgSaleAmountMonth)
                mRgSaleVolume.check(R.id.mRbVolumeMonth)
                mRgLivePrice.check(R.id.mRbLivePriceMonth)
            }
        }
    }
}
