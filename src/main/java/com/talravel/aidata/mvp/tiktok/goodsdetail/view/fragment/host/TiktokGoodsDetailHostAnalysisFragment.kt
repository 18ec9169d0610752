/*
 * Shows three streamer-count trend charts for one TikTok goods item, each with its own period
 * radio group (yesterday, 7, 30 or 90 days). On the first lazy load it asks the presenter for the
 * 30-day trend with isGetAll set to true, and onGetGoodsHostTrend sends that one response to all
 * three charts. After that, a radio change requests only its own data type, tells the parent
 * fragment which period was chosen, and redraws only the matching chart. setDate moves all three
 * groups to one period at once, and a chart manager is rebuilt each time its chart gets data.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.host

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import com.github.mikephil.charting.data.Entry
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectLazyLoadFragment
import com.talravel.aidata.chart.ChartManager
import com.talravel.aidata.chart.ChartSettingModel
import com.talravel.aidata.chart.strategy.GreenColorStrategy
import com.talravel.aidata.chart.strategy.IColorStrategy
import com.talravel.aidata.chart.strategy.LightGreenColorStrategy
import com.talravel.aidata.mvp.tiktok.goodsdetail.impl.TiktokGoodsDetailHostAnalysisContract
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsCommonTrendBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokLiveFeedsTrendBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsDetailHostAnalysisPresenter
import kotlinx.android.synthetic.main.fragment_tiktok_goods_detail_live_analysis.*

class TiktokGoodsDetailHostAnalysisFragment :
    BaseInjectLazyLoadFragment<TiktokGoodsDetailHostAnalysisPresenter>()
    , TiktokGoodsDetailHostAnalysisContract.View {

    companion object {
        /**
         * The item id is stored under the key "id". lazyLoadData reads it back and passes "" to
         * the presenter if the arguments are missing.
         */
        fun newInstance(id: String): TiktokGoodsDetailHostAnalysisFragment {
            val fragment = TiktokGoodsDetailHostAnalysisFragment()
            fragment.arguments = Bundle().apply {
                putString("id", id)
            }
            return fragment
        }
    }

    // Holds one manager per chart. Each is replaced whenever new data for its chart arrives.
    private var mSaleChartManager: ChartManager? = null
    private var mSaleAmountChartManager: ChartManager? = null
    private var mSaleLivePriceChartManager: ChartManager? = null
    // Attaches this fragment as the presenter's view, so that trend results come back through
    // onGetGoodsHostTrend.
    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    // Checks and bolds the month button in each group and installs the listeners. It then relabels
    // the three chart titles.
    override fun initWidget() {
        super.initWidget()
        //填充销售角度交互内容
        initSaleRadioButton()
        renameTitle()

    }

    // isGetAll = true lets a single 30-day response fill all three charts, which matches the month
    // buttons checked in initSaleRadioButton.
    override fun lazyLoadData() {
        super.lazyLoadData()
        mPresenter.setItemId(arguments?.getString("id") ?: "")
        mPresenter.getGoodsHostTrend("近30天", "DATA_TYPE_RELATE_HOST_NUM", true)


    }

    // Overwrites the layout's sale-named titles so that the sections read as related, live and
    // video streamer trends.
    private fun renameTitle() {
        mTvSaleVolumeTrendTitle.text = "关联达人趋势"
        mTvSaleAmountTrendTitle.text = "直播达人趋势"
        mTvLivePriceTrendTitle.text = "作品达人趋势"
    }

    private fun initSaleRadioButton() {
        // check() runs before the listener is set, so this first selection starts no request. That
        // is why the bold font is also set by hand here.
        mRgSaleVolume.check(R.id.mRbSaleVolumeMonth)
        mRbSaleVolumeMonth.typeface = Typeface.DEFAULT_BOLD
        // Each listener resets all four fonts and then bolds the selected button. Any id other
        // than month, week or season falls through to yesterday, so a group with nothing checked
        // (id -1) also reports "昨日".
        mRgSaleVolume.setOnCheckedChangeListener { radioGroup, i ->
            mRbSaleVolumeYesterday.typeface = Typeface.DEFAULT
            mRbSaleVolumeWeek.typeface = Typeface.DEFAULT
            mRbSaleVolumeMonth.typeface = Typeface.DEFAULT
            mRbSaleVolumeSeason.typeface = Typeface.DEFAULT

            var date = ""
            when (i) {
                R.id.mRbSaleVolumeMonth -> {
                    mRbSaleVolumeMonth.typeface = Typeface.DEFAULT_BOLD
                    date = "近30天"
                }

                R.id.mRbSaleVolumeWeek -> {
                    mRbSaleVolumeWeek.typeface = Typeface.DEFAULT_BOLD
                    date = "近7天"
                }

                R.id.mRbSaleVolumeSeason -> {
                    mRbSaleVolumeSeason.typeface = Typeface.DEFAULT_BOLD
                    date = "近90天"
                }

                else -> {
                    mRbSaleVolumeYesterday.typeface = Typeface.DEFAULT_BOLD
                    date = "昨日"
                }
            }
            (parentFragment as TiktokGoodsDetailHostFragment).checkDateView(date)

            // Only the related-host type is requested. A result that is not get-all redraws just
            // the chart matching its dataType, so the other two charts keep their period.
            mPresenter.getGoodsHostTrend(date, "DATA_TYPE_RELATE_HOST_NUM")
        }

        mRgSaleAmount.check(R.id.mRbSaleAmountMonth)
        mRbSaleAmountMonth.typeface = Typeface.DEFAULT_BOLD
        mRgSaleAmount.setOnCheckedChangeListener { radioGroup, i ->
            mRbSaleAmountYesterday.typeface = Typeface.DEFAULT
            mRbSaleAmountWeek.typeface = Typeface.DEFAULT
            mRbSaleAmountMonth.typeface = Typeface.DEFAULT
            mRbSaleAmountSeason.typeface = Typeface.DEFAULT

            var date = ""
            when (i) {
                R.id.mRbSaleAmountMonth -> {
                    mRbSaleAmountMonth.typeface = Typeface.DEFAULT_BOLD
                    date = "近30天"
                }

                R.id.mRbSaleAmountWeek -> {
                    mRbSaleAmountWeek.typeface = Typeface.DEFAULT_BOLD
                    date = "近7天"
                }

                R.id.mRbSaleAmountSeason -> {
                    mRbSaleAmountSeason.typeface = Typeface.DEFAULT_BOLD
                    date = "近90天"
                }

                else -> {
                    mRbSaleAmountYesterday.typeface = Typeface.DEFAULT_BOLD
                    date = "昨日"
                }
            }
            (parentFragment as TiktokGoodsDetailHostFragment).checkDateView(date)

            // This second group drives the live-streamer chart, which is drawn in the views with
            // sale-amount names.
            mPresenter.getGoodsHostTrend(date, "DATA_TYPE_RELATE_LIVE_HOST_NUM")
        }

        mRgLivePrice.check(R.id.mRbLivePriceMonth)
        mRbLivePriceMonth.typeface = Typeface.DEFAULT_BOLD
        mRgLivePrice.setOnCheckedChangeListener { radioGroup, i ->
            mRbLivePriceYesterday.typeface = Typeface.DEFAULT
            mRbLivePriceWeek.typeface = Typeface.DEFAULT
            mRbLivePriceMonth.typeface = Typeface.DEFAULT
            mRbLivePriceSeason.typeface = Typeface.DEFAULT

            var date = ""

            when (i) {
                R.id.mRbLivePriceMonth -> {
                    mRbLivePriceMonth.typeface = Typeface.DEFAULT_BOLD
                    date = "近30天"
                }

                R.id.mRbLivePriceWeek -> {
                    mRbLivePriceWeek.typeface = Typeface.DEFAULT_BOLD
                    date = "近7天"
                }

                R.id.mRbLivePriceSeason -> {
                    mRbLivePriceSeason.typeface = Typeface.DEFAULT_BOLD
                    date = "近90天"
                }

                else -> {
                    mRbLivePriceYesterday.typeface = Typeface.DEFAULT_BOLD
                    date = "昨日"
                }
            }
            (parentFragment as TiktokGoodsDetailHostFragment).checkDateView(date)

            // This third group drives the video-streamer chart, which is drawn in the views with
            // live-price names.
            mPresenter.getGoodsHostTrend(date, "DATA_TYPE_RELATE_VIDEO_HOST_NUM")
        }

    }

    // Labels other than these four leave every group unchanged. Checking a button that is not yet
    // selected fires that group's listener, so one call can start up to three requests and three
    // checkDateView calls. RadioGroup ignores a check on the button that is already selected, so
    // groups already on that period do nothing.
    fun setDate(date: String) {
        when (date) {
            "近7天" -> {
                mRgSaleAmount.check(R.id.mRbSaleAmountWeek)
                mRgSaleVolume.check(R.id.mRbSaleVolumeWeek)
                mRgLivePrice.check(R.id.mRbLivePriceWeek)
            }
            "昨日" -> {
                mRgSaleAmount.check(R.id.mRbSaleAmountYesterday)
                mRgSaleVolume.check(R.id.mRbSaleVolumeYesterday)
                mRgLivePrice.check(R.id.mRbLivePriceYesterday)
            }
            "近90天" -> {
                mRgSaleAmount.check(R.id.mRbSaleAmountSeason)
                mRgSaleVolume.check(R.id.mRbSaleVolumeSeason)
                mRgLivePrice.check(R.id.mRbLivePriceSeason)
            }
            "近30天" -> {
                mRgSaleAmount.check(R.id.mRbSaleAmountMonth)
                mRgSaleVolume.check(R.id.mRbSaleVolumeMonth)
                mRgLivePrice.check(R.id.mRbLivePriceMonth)
            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_tiktok_goods_detail_live_analysis
    }

    // A null isGetAll counts as false. In the get-all case the same trendList goes to every chart,
    // and each chart picks its own count field from it.
    override fun onGetGoodsHostTrend(
        result: TiktokLiveFeedsTrendBean?,
        dataType: String,
        isGetAll: Boolean?
    ) {
        if (isGetAll ?: false) {
            setSaleChartData("DATA_TYPE_RELATE_HOST_NUM", result?.trendList)
            setSaleChartData("DATA_TYPE_RELATE_LIVE_HOST_NUM", result?.trendList)
            setSaleChartData("DATA_TYPE_RELATE_VIDEO_HOST_NUM", result?.trendList)
        } else {
            setSaleChartData(dataType, result?.trendList)
        }


    }

    // Turns raw trends into common (date, value) beans, taking the field chosen by dataType and
    // replacing a missing count with "0". An unrecognised dataType builds an empty list and,
    // further down, updates no chart.
    private fun setSaleChartData(dataType: String, data: List<TiktokLiveFeedsTrendBean.Trend>?) {
        //转为通用类型
        val tempList = mutableListOf<TiktokGoodsCommonTrendBean>()
        data?.forEach {

            when (dataType) {
                "DATA_TYPE_RELATE_HOST_NUM" -> {
                    tempList.add(
                        TiktokGoodsCommonTrendBean(
                            it.saleDate,
                            it.relateStreamerNum ?: "0"
                        )
                    )
                }

                "DATA_TYPE_RELATE_VIDEO_HOST_NUM" -> {
                    tempList.add(
                        TiktokGoodsCommonTrendBean(
                            it.saleDate,
                            it.relateProductStreamerNum ?: "0"
                        )
                    )
                }

                "DATA_TYPE_RELATE_LIVE_HOST_NUM" -> {
                    tempList.add(
                        TiktokGoodsCommonTrendBean(
                            it.saleDate,
                            it.relateLiveStreamerNum ?: "0"
                        )
                    )
                }
            }

        }

        // The x value is the list index, not the date. For example, counts "5", null and "12"
        // become the points (0,5), (1,0) and (2,12). Each bean is attached as its entry's data
        // object, so date and value travel with the point.
        val chartData = ArrayList<Entry>()
        tempList.forEachIndexed { index, liveVideoTrendBean ->
            val e1 = Entry(
                index.toFloat(),
                liveVideoTrendBean.value?.toFloat() ?: 0f,
                liveVideoTrendBean,
            )
            chartData.add(e1)
        }

        // Routing is not in title order: the video type goes to the live-price views and the live
        // type goes to the sale-amount views.
        when (dataType) {
            "DATA_TYPE_RELATE_HOST_NUM" -> {
                setTrendSaleVolumeChart(chartData)

            }

            "DATA_TYPE_RELATE_VIDEO_HOST_NUM" -> {
                setTrendLivePriceChart(chartData)

            }

            "DATA_TYPE_RELATE_LIVE_HOST_NUM" -> {
                setTrendSaleAmountChart(chartData)

            }
        }
    }

    // Builds a fresh settings model and manager on every call. dataList has to be assigned before
    // initChartView. Unlike the other two charts, this one uses the manager's default colour
    // strategy and stores no view tag.
    private fun setTrendSaleVolumeChart(chartData: ArrayList<Entry>) {
        val chartSettingModel = ChartSettingModel(
            mHsSaleVolumeTrend,
            mLlSaleVolumeContent,
            mViewSaleVolumeSv,
            null, mTvSaleVolumeDate, mTvSaleVolumeCount, mLlSaleVolumeNoData
        )
        mSaleChartManager = ChartManager(chartSettingModel)
        chartSettingModel.dataList = chartData
        mSaleChartManager?.initChartView(chartSettingModel)
        mHsSaleVolumeTrend.invalidate()
        // Hides mViewSaleVolumeSv once the chart has been set up.
        mViewSaleVolumeSv.visibility = View.GONE
    }

    // Uses the light-green strategy for the live-streamer chart.
    private fun setTrendSaleAmountChart(chartData: ArrayList<Entry>) {
        val chartSettingModel = ChartSettingModel(
            mHsSaleAmountTrend,
            mLlSaleAmountContent, mViewSaleAmountSv,
            null, mTvSaleAmountDate, mTvSaleAmountCount, mLlSaleAmountNoData
        )
        val colorStrategy: IColorStrategy = LightGreenColorStrategy()
        mSaleAmountChartManager = ChartManager(
            chartSettingModel,
            colorStrategy
        )
        // Stores the manager on the chart view under R.id.chat_manager, so code holding only the
        // view can reach the manager.
        mHsSaleAmountTrend.setTag(R.id.chat_manager, mSaleAmountChartManager)
        chartSettingModel.dataList = chartData
        mSaleAmountChartManager?.initChartView(chartSettingModel)
        mHsSaleAmountTrend.invalidate()
        mViewSaleAmountSv.visibility = View.GONE
    }

    // Uses the green strategy for the video-streamer chart and, like the live chart, tags the view
    // with its manager.
    private fun setTrendLivePriceChart(chartData: ArrayList<Entry>) {
        val chartSettingModel = ChartSettingModel(
            mHsLivePriceTrend,
            mLlLivePriceContent, mViewLivePriceSv,
            null, mTvLivePriceDate, mTvLivePriceCount, mLlLivePriceNoData
        )
        val colorStrategy: IColorStrategy = GreenColorStrategy()
        mSaleLivePriceChartManager = ChartManager(
            chartSettingModel,
            colorStrategy
        )
        mHsLivePriceTrend.setTag(R.id.chat_manager, mSaleLivePriceChartManager)
        chartSettingModel.dataList = chartData
        mSaleLivePriceChartManager?.initChartView(chartSettingModel)
        mHsLivePriceTrend.invalidate()
        mViewLivePriceSv.visibility = View.GONE
    }
}
