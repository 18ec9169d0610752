/*
 * Shows one shop's headline figures and two switchable trend line charts. initWidget reads the
 * "id" argument and wires two radio groups, then loadData asks the presenter for the shop. The
 * presenter answers through onGetShopInfo, which caches the bean, hands it to the host activity,
 * fills four figures, draws both charts and posts a refresh event. The charts share mBean and the
 * type codes mSaleType and mVideoType: a radio change sets the code and redraws from the cached
 * trend list, so a switch made before data arrives builds a chart from no entries.
 */
package com.talravel.aidata.mvp.tiktok.shop.view.fragment

import android.view.View
import android.widget.RadioButton
import com.github.mikephil.charting.data.Entry
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.chart.ChartManager
import com.talravel.aidata.chart.ChartSettingModel
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentTiktokShopDetailMainBinding
import com.talravel.aidata.mvp.aidata.home.model.RecentItemBean
import com.talravel.aidata.mvp.aidata.home.model.RecentRefreshBean
import com.talravel.aidata.mvp.tiktok.shop.impl.ShopDetailMainContract
import com.talravel.aidata.mvp.tiktok.shop.model.TiktokShopInfoBean
import com.talravel.aidata.mvp.tiktok.shop.persenter.ShopDetailMainPresenter
import com.talravel.aidata.mvp.tiktok.shop.view.activity.TiktokShopDetailActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NumberUtils
import org.greenrobot.eventbus.EventBus

class TiktokShopDetailMainFragment : BaseInjectFragment<ShopDetailMainPresenter>(), ShopDetailMainContract.View {

    /**
     * Assigned in createViewByViewBinding; every view access here goes through it, so it must be
     * set before initWidget or any callback runs.
     */
    private lateinit var mBinding: FragmentTiktokShopDetailMainBinding
    private var mSaleChartManager: ChartManager? = null
    private var mVideoChartManager: ChartManager? = null
    /**
     * Sales chart code, one of "1" (volume), "2" (amount) or "3" (on-sale goods); the default
     * matches the button highlighted first, and the code is also handed to ChartManager as
     * mTrendType.
     */
    private var mSaleType = "1"
    /**
     * Video chart code, one of "4" (live), "5" (video) or "6" (streamer count), used the same way
     * as mSaleType.
     */
    private var mVideoType = "4"
    /**
     * Falls back to an empty string when the "id" argument is missing, and is passed unchanged to
     * getShopInfo.
     */
    private var mId = ""
    /**
     * Latest presenter result, possibly null; the radio listeners redraw from its trendList.
     */
    private var mBean: TiktokShopInfoBean? = null

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentTiktokShopDetailMainBinding::bind)
        mBinding = binding
    }

    override fun initPresenter() {
        super.initPresenter()
        // Registers this fragment so the presenter can deliver onGetShopInfo.
        mPresenter.attachView(this)
    }

    override fun initWidget() {
        super.initWidget()
        mId = arguments?.getString("id") ?: ""
        initSaleRadioButton()
        initVideoRadioButton()
        // Casts the host to TiktokShopDetailActivity, so hosting this fragment in any other
        // activity throws when the label is tapped.
        mBinding.mTvInfos.setOnClickListener {
            (activity as TiktokShopDetailActivity).showGuide(mBinding.mTvInfos)
        }
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun loadData() {
        super.loadData()

        mPresenter.getShopInfo(mId)
    }

    override fun getLayoutId(): Int = R.layout.fragment_tiktok_shop_detail_main

    /**
     * Bolds the button whose id matches and gives it the selected drawable at the bottom. Every
     * other button gets normal weight, no drawable, and is unchecked if still checked.
     */
    private fun changeStatus(selectorViewId: Int, views: List<RadioButton>) {
        views.forEach {
            if (it.id != selectorViewId) {
                it.paint.isFakeBoldText = false
                if (it.isChecked) {
                    it.isChecked = false
                }
                it.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            } else {
                it.paint.isFakeBoldText = true
                it.setCompoundDrawablesWithIntrinsicBounds(null, null, null, resources.getDrawable(R.drawable.icon_rg_selected))
            }
        }
    }

    private fun initSaleRadioButton() {
        val viewList = ArrayList<RadioButton>()
        viewList.add(mBinding.mRbSale)
        viewList.add(mBinding.mRbSaleAmout)
        viewList.add(mBinding.mRbProductNum)
        // Only styles the default button; the listener is not fired, so mSaleType keeps its
        // initial "1".
        changeStatus(R.id.mRbSale, viewList)
        mBinding.mRgTrendChart.setOnCheckedChangeListener { _, checkedId ->
            changeStatus(checkedId, viewList)
            when (checkedId) {
                R.id.mRbSale -> {
                    mSaleType = "1"
                    mBinding.mTvSubTitles.text = resources.getText(R.string.live_sell_num)
                }
                R.id.mRbSaleAmout -> {
                    mSaleType = "2"
                    mBinding.mTvSubTitles.text = resources.getText(R.string.live_sell_amount)
                }
                R.id.mRbProductNum -> {
                    mSaleType = "3"
                    mBinding.mTvSubTitles.text = resources.getText(R.string.on_sale_goods_num)
                }
            }
            // Redraws from the cached bean so switching tabs needs no new request.
            onSaleTrendData(mBean?.trendList)
        }
    }

    private fun initVideoRadioButton() {
        val viewList = ArrayList<RadioButton>()
        viewList.add(mBinding.mRbLiveNum)
        viewList.add(mBinding.mRbVideoNum)
        viewList.add(mBinding.mRbHostNum)
        // Same initial styling as the sales group, leaving mVideoType at "4".
        changeStatus(R.id.mRbLiveNum, viewList)

        mBinding.mRgVideoChart.setOnCheckedChangeListener { _, checkedId ->
            changeStatus(checkedId, viewList)
            when (checkedId) {
                R.id.mRbLiveNum -> {
                    mVideoType = "4"
                    mBinding.mTvVideoSubLabels.text = resources.getText(R.string.live_number)
                }
                R.id.mRbVideoNum -> {
                    mVideoType = "5"
                    mBinding.mTvVideoSubLabels.text = resources.getText(R.string.video_number)
                }
                R.id.mRbHostNum -> {
                    mVideoType = "6"
                    mBinding.mTvVideoSubLabels.text = "达人数（人）"
                }
            }
            onVideoTrendData(mBean?.trendList)
        }
    }

    override fun onGetShopInfo(bean: TiktokShopInfoBean?) {
        mBean = bean
        (activity as TiktokShopDetailActivity).initShopInfo(bean)
        // Each figure is formatted by NumberUtils; a result carrying the 亿 or 万 unit character is
        // restyled by changeNumberSignSpannableString, otherwise the plain string is shown.
        NumberUtils.getNumber(bean?.salesVolume).apply {
            mBinding.mTvYesterDaySale.text = if (contains("亿") || contains("万")) {
                AppUtils.changeNumberSignSpannableString(this)
            } else {
                this
            }
        }

        // Amounts go through getAmountNumber instead of getNumber.
        NumberUtils.getAmountNumber(bean?.salesAmount).apply {
            mBinding.mTvYesterdaySaleAmount.text = if (contains("亿") || contains("万")) {
                AppUtils.changeNumberSignSpannableString(this)
            } else {
                this
            }
        }

        NumberUtils.getNumber(bean?.onSaleNum).apply {
            mBinding.mTvYesterdayGoodsNums.text = if (contains("亿") || contains("万")) {
                AppUtils.changeNumberSignSpannableString(this)
            } else {
                this
            }
        }

        NumberUtils.getNumber(bean?.day30StreamerNum).apply {
            mBinding.mTvMonthHostNums.text = if ((contains("亿") || contains("万"))) {
                AppUtils.changeNumberSignSpannableString(this)
            } else {
                this
            }
        }

        // Both charts are drawn with the current type codes, so a tab chosen earlier is kept.
        onSaleTrendData(bean?.trendList)
        onVideoTrendData(bean?.trendList)

        // Tells event subscribers that a TIKTOK_SHOP item was viewed, sent after every successful
        // load.
        EventBus.getDefault().post(RecentRefreshBean(RecentItemBean.DataType.TIKTOK_SHOP))
    }

    private fun onSaleTrendData(list: List<TiktokShopInfoBean.Trend>?) {
        val dataList = ArrayList<Entry>()
        // The x value is the list index, so three trend points sit at 0, 1 and 2; a null list
        // gives zero iterations. Each Entry keeps its Trend as data.
        for (i in 0 until (list?.size ?: 0)) {
            val bean = list?.get(i)
            // For "2", salesAmount 12345 is plotted as 123.45; any code other than "1" or "2"
            // plots onSaleNum. A missing field plots 0.
            when (mSaleType) {
                "1" -> { dataList.add(Entry(i.toFloat(), bean?.salesVolume?.toFloat() ?: 0f, bean)) }
                // amount is shown divided by 100
                "2" -> { dataList.add(Entry(i.toFloat(), (bean?.salesAmount?.toFloat() ?: 0f) / 100, bean)) }
                else -> { dataList.add(Entry(i.toFloat(), bean?.onSaleNum?.toFloat() ?: 0f, bean)) }
            }
        }

        // A fresh model is built on every redraw, bound to the sales chart views with no fourth
        // view.
        val model = ChartSettingModel(
            mBinding.mLcSaleTrends,
            mBinding.mLlSaleContents,
            mBinding.mViewSaleSvs,
            null,
            mBinding.mTvSaleDates,
            mBinding.mTvSaleCounts,
            mBinding.mLlSaleNoDatas
        )
        // Replaces any previous manager; mTrendType is set before initChartView runs.
        mSaleChartManager = ChartManager(model).apply {
            mTrendType = mSaleType
        }
        // The entries must be on the model before initChartView reads it.
        model.dataList = dataList
        mSaleChartManager?.initChartView(model)
        // Hides this view again after the chart is initialised.
        mBinding.mViewSaleSvs.visibility = View.GONE
    }

    private fun onVideoTrendData(list: List<TiktokShopInfoBean.Trend>?) {
        val dataList = ArrayList<Entry>()
        for (i in 0 until (list?.size ?: 0)) {
            val bean = list?.get(i)
            // "4" plots liveNum, "5" plots videoNum and any other code plots streamerNum, with 0
            // for a missing value.
            when (mVideoType) {
                "4" -> { dataList.add(Entry(i.toFloat(), bean?.liveNum?.toFloat() ?: 0f, bean)) }
                "5" -> { dataList.add(Entry(i.toFloat(), bean?.videoNum?.toFloat() ?: 0f, bean)) }
                else -> { dataList.add(Entry(i.toFloat(), bean?.streamerNum?.toFloat() ?: 0f, bean)) }
            }
        }

        val model = ChartSettingModel(
            mBinding.mLcVideoTrend,
            mBinding.mLlVideoContent,
            mBinding.viewSv,
            null,
            mBinding.mTvVideoDate,
            mBinding.mTvVideoCount,
            mBinding.mLlVideoNoData
        )
        // As for sales, a new manager replaces the old one and carries mVideoType.
        mVideoChartManager = ChartManager(model).apply {
            mTrendType = mVideoType
        }
        model.dataList = dataList
        mVideoChartManager?.initChartView(model)
        // Keeps this view hidden after chart setup, as the sales chart does.
        mBinding.viewSv.visibility = View.GONE
    }
}
