package com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment

import android.content.res.Configuration
import android.os.Handler
import android.util.Log
import android.view.ViewGroup
import android.widget.LinearLayout
import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsDetailSkuAdapter
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.mvp.aidata.goods.model.GoodsSkuTrendBean
import com.talravel.aidata.mvp.tiktok.brand.view.widget.ContextPopupManager
import com.talravel.aidata.mvp.tiktok.goodsdetail.impl.TiktokGoodsDetailSubContract
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.GoodsOnSaleSkuBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsDetailSubPresenter
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.adapter.TiktokGoodsDetailDateDataAdapter
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.adapter.TiktokGoodsDetailOnSaleSkuAdapter
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.adapter.TiktokGoodsDetailSaleChartAdapter
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.adapter.TiktokGoodsDetailSaleSkuTrendShowAdapter
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.adapter.TiktokGoodsDetailSaleTypeAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils
import kotlinx.android.synthetic.main.fragment_tiktok_goods_detail_sub.*

class TikTokGoodsDetailSubFragment : BaseInjectFragment<TiktokGoodsDetailSubPresenter>(),
    TiktokGoodsDetailSubContract.View,
    TiktokGoodsDetailSaleChartAdapter.OnFunctionListener {

    companion object {

        const val DATA_TYPE_SALE_VOLUME = "DATA_TYPE_SALE_VOLUME"

        const val DATA_TYPE_SALE_AMOUNT = "DATA_TYPE_SALE_AMOUNT"

        const val DATA_TYPE_HISTORY_PRICE = "DATA_TYPE_HISTORY_PRICE"

        const val DATA_TYPE_ALL = "DATA_TYPE_ALL"

        const val DATE_TYPE_TODAY: String = "今日"

        const val DATE_TYPE_YESTERDAY: String = "昨日"

        const val DATE_TYPE_RECENT_7_DAY: String = "近7天"

        const val DATE_TYPE_RECENT_30_DAY: String = "近30天"

        const val DATE_TYPE_RECENT_90_DAY: String = "近90天"

        /**
         * SKU requests take these codes instead of the date labels above.
         */
        const val DATE_TYPE_SKU_RECORD_MONTH = "1"

        const val DATE_TYPE_SKU_ALL = "2"

    }


    private var mHandler: Handler? = null

    private var mSimpleRankPopupManager: ContextPopupManager? = null

    private var mSkuAdapter: GoodsDetailSkuAdapter? = null

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    // Scrolls to 340 dp above the SKU card while checking the data tab. The scroll listener
    // re-evaluates on the way, so the checked tab can change once the scroll lands.
    fun scrollToPrice() {
        mRbData.paint.isFakeBoldText = true
        mRbData.isChecked = true
        mNsv.smoothScrollTo(0, mCvSaleSku.top - AppUtils.dp2px(340f))
    }


    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun loadData() {
        super.loadData()
        val itemId = arguments?.getString("itemId", "")
        // Without an item id, no request is sent and only an error toast is shown.
        if (itemId.isNullOrBlank()) {
            ToastUtils.showToast(getString(R.string.system_error))
            return
        }
        // The item id must be set before the requests that follow.
        mPresenter.setItemId(itemId)
        // Every section starts on the 30-day range, and the SKU sections start on the monthly
        // record type.
        mPresenter.getTiktokGoodsDetailSaleTypeDistribution(DATE_TYPE_RECENT_30_DAY)
        mPresenter.getTiktokGoodsDetailSaleTrendData(DATA_TYPE_ALL, DATE_TYPE_RECENT_30_DAY)
        mPresenter.getGoodsDetailDateData(DATE_TYPE_RECENT_30_DAY)
        mPresenter.getTiktokGoodsDetailSkuDistribution(DATE_TYPE_SKU_RECORD_MONTH)
        mPresenter.getTiktokGoodsDetailSkuTrend(DATE_TYPE_SKU_RECORD_MONTH)
        mPresenter.getTiktokGoodsDetailOnSaleSkuTrend()
        mPresenter.checkDyGoodsSkuInfoIsExist()

    }

    override fun initWidget() {
        super.initWidget()
        initPieChartRb()
        initDateDataAdapter()
        initGoodsProfile()
        initSaleTrendAdapter()
        initSkuView()
        initPieTagList()
        initSkuTrend()
        initOnSaleSkuAdapter()

        // Each tab click keeps bold text paired with checked state on all three tabs, then scrolls
        // to its section.
        mRbData.setOnClickListener {
            mRbData.paint.isFakeBoldText = true
            mRbData.isChecked = true
            mRbSaleTrend.paint.isFakeBoldText = false
            mRbSaleTrend.isChecked = false
            mRbSku.paint.isFakeBoldText = false
            mRbSku.isChecked = false
            mNsv.smoothScrollTo(0, 0)
        }

        mRbSaleTrend.setOnClickListener {
            mRbData.paint.isFakeBoldText = false
            mRbData.isChecked = false
            mRbSaleTrend.paint.isFakeBoldText = true
            mRbSaleTrend.isChecked = true
            mRbSku.paint.isFakeBoldText = false
            mRbSku.isChecked = false
            mNsv.smoothScrollTo(0, mRvSaleTrendList.top)
        }

        mRbSku.setOnClickListener {
            mRbData.paint.isFakeBoldText = false
            mRbData.isChecked = false
            mRbSaleTrend.paint.isFakeBoldText = false
            mRbSaleTrend.isChecked = false
            mRbSku.isChecked = true
            mRbSku.paint.isFakeBoldText = true
            mNsv.smoothScrollTo(0, mCvSaleSku.top)
        }

        // Keep the selected tab in sync with the section currently scrolled into view
        mNsv.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (Math.abs(scrollY) >= mCvSaleSku.top - AppUtils.dp2px(20f)) {
                // SKU is tested before sale trend because it sits lower, so the deepest section
                // reached wins. Each branch switches tabs 20 dp before its section's top. The
                // isChecked guard skips restyling while scrolling within the same section.
                if (!mRbSku.isChecked) {
                    mRbData.paint.isFakeBoldText = false
                    mRbData.isChecked = false
                    mRbSaleTrend.paint.isFakeBoldText = false
                    mRbSaleTrend.isChecked = false
                    mRbSku.paint.isFakeBoldText = true
                    mRbSku.isChecked = true
                }
            } else if (Math.abs(scrollY) >= mRvSaleTrendList.top - AppUtils.dp2px(20f)) {
                if (!mRbSaleTrend.isChecked) {
                    mRbData.paint.isFakeBoldText = false
                    mRbData.isChecked = false
                    mRbSaleTrend.paint.isFakeBoldText = true
                    mRbSaleTrend.isChecked = true
                    mRbSku.paint.isFakeBoldText = false
                    mRbSku.isChecked = false
                }
            } else {
                if (!mRbData.isChecked) {
                    mRbData.paint.isFakeBoldText = true
                    mRbData.isChecked = true
                    mRbSaleTrend.paint.isFakeBoldText = false
                    mRbSaleTrend.isChecked = false
                    mRbSku.paint.isFakeBoldText = false
                    mRbSku.isChecked = false
                }
            }
        }
        // Header widths are applied after the views are set up, and applied again on configuration
        // change.
        resetWidth()
    }

    private fun resetWidth() {
        // Widths are fractions of the current screen width; for a 1080 px screen the four headers
        // get 262, 152, 230 and 506 px. If the sale title already matches the current width,
        // nothing is reassigned.
        if ((mTvSaleTitle.layoutParams as ViewGroup.MarginLayoutParams).width == (AppUtils.getScreenWidth() * 0.24266666f).toInt()) {
            return
        }
        Log.d("onConfigurationChanged", "11")
        (mTvSaleTitle.layoutParams as ViewGroup.MarginLayoutParams).width =
            (AppUtils.getScreenWidth() * 0.24266666f).toInt()
        (mTvPriceTitle.layoutParams as ViewGroup.MarginLayoutParams).width =
            (AppUtils.getScreenWidth() * 0.14133333f).toInt()
        (mTvYesterDayStockTitle.layoutParams as ViewGroup.MarginLayoutParams).width =
            (AppUtils.getScreenWidth() * 0.21333334f).toInt()
        (mTvSkuTitle.layoutParams as LinearLayout.LayoutParams).width =
            (AppUtils.getScreenWidth() * 0.46933332f).toInt()
        // Redraws the on-sale SKU list after the header widths change.
        mTiktokGoodsDetailOnSaleSkuAdapter.notifyDataSetChanged()
    }

    // Screen width can change with rotation or resizing, so the header widths are recomputed here.
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        resetWidth()
    }

    private var mSkuData = arrayListOf<GoodsSkuTrendBean>()

    var mSkuTrendData = arrayListOf<GoodsSkuTrendBean.SkuTrend>()

    private var mCOLORS =
        "兰桔棕灰白粉紫红绿蓝黄黑杏橙银金橘米"

    var mTiktokGoodsDetailSaleTypeAdapter = TiktokGoodsDetailSaleTypeAdapter()

    private var mTiktokGoodsDetailSaleChartAdapter: TiktokGoodsDetailSaleChartAdapter? = null

    private var mTiktokGoodsDetailDateDataAdapter: TiktokGoodsDetailDateDataAdapter? = null

    val mFragmentList = arrayListOf<TiktokGoodsSellSubFragment>()

    var mTiktokGoodsDetailSaleSkuTrendShowAdapter = TiktokGoodsDetailSaleSkuTrendShowAdapter()

    private var mTiktokGoodsDetailOnSaleSkuAdapter = TiktokGoodsDetailOnSaleSkuAdapter()

    private var mOnSaleSkuList = arrayListOf<GoodsOnSaleSkuBean>()

    private var mCurrentSkuInfoType = "0"

    private var mSKuInfoCloseStatus = "0"

}
