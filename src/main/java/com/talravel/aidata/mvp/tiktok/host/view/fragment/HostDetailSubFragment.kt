/*
 * Shows one host's detail page: summary figures, cards for the latest live and video, related
 * brand and shop rows, three trend charts (live, video, brand) and a SKU list. initWidget wires
 * the tab strips, radio groups and empty charts, and loadData asks the presenter for host info and
 * the live and video trends. The presenter's callbacks fill the views and pass each result on to
 * HostDetailActivity, and onHostInfoSuc requests the summary in turn. The three distribution
 * fields pick which series is requested and plotted, and mTagPosition lets tab clicks and the
 * scroll listener share control of the tab highlight. The two tab strips always hold the same
 * labels and are highlighted together.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.RadioButton

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager

import com.github.mikephil.charting.data.Entry
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.chart.ChartManager
import com.talravel.aidata.chart.ChartSettingModel
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.goods.model.GoodsSkuItemBean
import com.talravel.aidata.mvp.tiktok.host.impl.HostDetailSubContract
import com.talravel.aidata.mvp.tiktok.host.model.BrandWindowSaleBean
import com.talravel.aidata.mvp.tiktok.host.model.HostInfoBean
import com.talravel.aidata.mvp.tiktok.host.model.HostLiveTrendBean
import com.talravel.aidata.mvp.tiktok.host.model.HostSummaryBean
import com.talravel.aidata.mvp.tiktok.host.model.HostVideoTrendBean
import com.talravel.aidata.mvp.tiktok.host.presenter.HostDetailSubPresenter
import com.talravel.aidata.mvp.tiktok.host.view.activity.HostDetailActivity
import com.talravel.aidata.mvp.tiktok.host.view.adapter.HostSkuDataAdapter
import com.talravel.aidata.mvp.tiktok.host.view.adapter.HostTitleAdapter
import com.talravel.aidata.mvp.tiktok.live.view.activity.TiktokLiveDetailActivity
import com.talravel.aidata.mvp.tiktok.shop.view.activity.TiktokShopDetailActivity
import com.talravel.aidata.mvp.tiktok.video.view.activity.VideoDetailActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import java.util.Locale
import kotlinx.android.synthetic.main.fragment_tiktok_host_detail.*

class HostDetailSubFragment : BaseInjectFragment<HostDetailSubPresenter>(), HostDetailSubContract.View {


    // Adapter for mRvTitle, the strip the scroll listener shows only once the inline strip has
    // reached the top bar. mAdapter below drives the inline strip mRvTitleList; both get the same
    // label list and the same mPosition on every update.
    val mTitleAdapter = HostTitleAdapter()
    val mAdapter = HostTitleAdapter()
    private var mInfoBean: HostInfoBean? = null
    // Index of the tab last clicked, or -1 when the highlight simply follows scrolling. While a
    // click's smooth scroll passes through other sections, the listener leaves the highlight
    // alone; when the target section is reached, it highlights that tab and resets this to -1.
    private var mTagPosition = 0
    private var mLiveChartManager: ChartManager? = null
    private var mVideoChartManager: ChartManager? = null
    private var mBrandChartManager: ChartManager? = null
    // Host id read from the fragment arguments ("" when absent); it is copied into the presenter
    // and passed to the info and summary requests.
    private var mId = ""
    // Live series code sent to getLiveTrendData: "1" covers both sale volume and sale amount (the
    // checked radio tells them apart), "2" is watchers and "3" is live time.
    private var mLiveDistribution = "1"
    // Video series code sent to getVideoTrendData: "4" covers likes, comments and forwards (told
    // apart by the checked radio), and "5" is the video count.
    private var mVideoDistribution = "4"
    // Brand series code: "1" volume, "2" amount, "3" goods on sale. It is also used directly as
    // the brand chart's trend type in onBrandTrendData.
    private var mBrandDistribution = "1"
    var mSkuAdapter: HostSkuDataAdapter? = null

    override fun initWidget() {
        super.initWidget()
        mId = arguments?.getString("id") ?: ""
        // The presenter gets the id here, before loadData issues any request.
        mPresenter.mId = mId
        initTagRv()
        initLiveRadioButton()
        initBrandRadioButton()
        initVideoRadioButton()
        initSkuView()
        // The video and brand charts start out as managers with empty entry lists, so they show
        // their no-data state until a response arrives. The live chart gets its manager only in
        // onHostLiveTrendData.
        initVideoManager()
        initBrandManager()
        // mInfoBean stays null until onHostInfoSuc runs, so a tap before that passes null to
        // showTips.
        mTvInfo.setOnClickListener {
            (activity as HostDetailActivity).showTips(mTvInfo, mInfoBean)
        }
    }

    // Runs once (the manager is null only at first) and uses trend type "1" with an empty list.
    // onBrandTrendData later replaces this manager with a new one for each response.
    private fun initBrandManager() {
        if (mBrandChartManager == null) {
            val model = ChartSettingModel(
                chartView = mLcBrandTrend, contentView = mLlBrandContent,
                squareView = mViewBrandSv, mTvSubTime = mTvBrandDate,
                mTvSubValue = mTvBrandCount, mLlNoData = mLlBrandNoData
            )
            mBrandChartManager = ChartManager(model)
            mBrandChartManager!!.mTrendType = "1"
            val list = ArrayList<Entry>()
            model.dataList = list
            mBrandChartManager?.initChartView(model)
        }
    }

    private fun initVideoManager() {
        if (mVideoChartManager == null) {
            val model = ChartSettingModel(
                chartView = mLcVideoTrend, contentView = mLlVideoContent,
                squareView = viewSv, mTvSubTime = mTvVideoDate,
                mTvSubValue = mTvVideoCount, mLlNoData = mLlVideoNoData
            )
            mVideoChartManager = ChartManager(model)
            // Maps the distribution to a chart trend type: "4" gives "1" when mRbLiveSale is
            // checked and "2" otherwise, "5" gives "3", and any other value gives "4".
            // mVideoDistribution is still "4" here, so only the first branch can apply.
            mVideoChartManager?.mTrendType =
                when (mVideoDistribution) {
                    "4" -> {
                        if (mRbLiveSale.isChecked) {
                            "1"
                        } else {
                            "2"
                        }
                    }
                    "5" -> "3"
                    else -> "4"
                }
            val list = ArrayList<Entry>()
            model.dataList = list
            mVideoChartManager?.initChartView(model)
        }
    }


    // Builds the four-label tab list shared by both strips, the click-to-scroll handlers and the
    // scroll listener that moves the highlight. onHostSummaryInfoSuc may later swap in a
    // five-label list for brand hosts.
    private fun initTagRv() {
        val list = ArrayList<String>().apply {
            add("数据概况")
            add("直播趋势")
            add("作品趋势")
            add("带货分析")
        }
        mRvTitle.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        mTitleAdapter.setOnItemClickListener { _, _, position ->
            mTagPosition = position
            // Scroll target for the overview section: the data title's top measured from the
            // relate-shop row, minus 44dp. Example: title top 900px, shop row top 100px, 44dp =
            // 132px at 3x density, giving dis = 668. The other sections add their own offset from
            // the data title to this value.
            val dis = mTvHostDataTitle.top - mViewRelateShop.top - AppUtils.dp2px(44f)
            // Matches on the label text rather than the index, so the same handler serves both the
            // four-label and the five-label lists. A label not listed here, which is the last tab
            // in both lists, scrolls to the bottom.
            when (mTitleAdapter.data[mTagPosition]) {
                "数据概况" -> {
                    mNsv.smoothScrollTo(0, dis)
                }
                "直播趋势" -> {
                    // Example, using the numbers above: with mViewSlipOne.top 1700px and the title
                    // at 900px, the target is 668 + 800 = 1468.
                    mNsv.smoothScrollTo(
                        0, dis + mViewSlipOne.top - mTvHostDataTitle.top
                    )
                }
                "作品趋势" -> {
                    // Same form as the live target, plus 4dp (12px at 3x density).
                    mNsv.smoothScrollTo(
                        0, dis + mViewSlipTwo.top - mTvHostDataTitle.top +
                                AppUtils.dp2px(4f)
                    )
                }
                "销售趋势" -> {
                    // This label exists only in the brand-host list; mViewSlip marks the
                    // sales-trend section that sits between the overview and the live trend.
                    mNsv.smoothScrollTo(
                        0, dis + mViewSlip.top - mTvHostDataTitle.top
                    )
                }
                else -> {
                    // fullScroll brings the page to its end, where the scroll listener highlights
                    // the last tab.
                    mNsv.fullScroll(View.FOCUS_DOWN)
                }
            }
        }
        mRvTitle.adapter = mTitleAdapter
        mTitleAdapter.setNewData(list)


        mRvTitleList.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        // Same scroll targets as the pinned strip. The label is read from mTitleAdapter.data,
        // which holds the same content as mAdapter because both lists are always set together.
        mAdapter.setOnItemClickListener { _, _, position ->
            mTagPosition = position
            val dis = mTvHostDataTitle.top - mViewRelateShop.top - AppUtils.dp2px(44f)
            when (mTitleAdapter.data[mTagPosition]) {
                "数据概况" -> {
                    mNsv.smoothScrollTo(0, dis)
                }
                "直播趋势" -> {
                    mNsv.smoothScrollTo(
                        0, dis + mViewSlipOne.top - mTvHostDataTitle.top
                    )
                }
                "作品趋势" -> {
                    mNsv.smoothScrollTo(
                        0, dis + mViewSlipTwo.top - mTvHostDataTitle.top +
                                AppUtils.dp2px(4f)
                    )
                }
                "销售趋势" -> {
                    mNsv.smoothScrollTo(
                        0, dis + mViewSlip.top - mTvHostDataTitle.top
                    )
                }
                else -> {
                    mNsv.fullScroll(View.FOCUS_DOWN)
                }
            }
        }
        mRvTitleList.adapter = mAdapter
        mAdapter.setNewData(list)
        // Highlights the tab of the section currently scrolled into view
        mNsv.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val c = mNsv.getChildAt(0)
            // The scroll range is the child's height minus the viewport height; scrollY equals it
            // only when the page is at its very bottom.
            val scrollViewMeasuredHeight: Int = mNsv.getMeasuredHeight()
            val scrollViewHeight: Int = c.getMeasuredHeight() - scrollViewMeasuredHeight
            val location = getLocation()
            // getLocation returns {0,0} when mRvTitleList is null or reports no position; the
            // handler then skips the update entirely.
            if (location.contentEquals(intArrayOf(0, 0))) return@OnScrollChangeListener
            val dis = mTvHostDataTitle.top - mViewRelateShop.top - AppUtils.dp2px(44f)
            // The pinned strip is shown once the inline strip's window Y is at or above 44dp plus
            // the status bar height. Example: 132px + 72px = 204px, so at a window Y of 200 it is
            // shown and at 250 it is hidden.
            if (location[1] <= AppUtils.dp2px(44f) + StatusBarUtil.getStatusBarHeight(requireContext()) ) {
                mRvTitle.visibility = View.VISIBLE
            } else {
                mRvTitle.visibility = View.GONE
            }
            // Four labels means a host without an official brand. In that case, scrollY below the
            // live-section threshold highlights tab 0, scrollY between the live and video
            // thresholds highlights tab 1, scrollY past the video threshold highlights tab 2, and
            // reaching the bottom highlights tab 3.
            if (mAdapter.data.size == 4) {
                if (scrollY <
                    mViewSlipOne.top - mTvHostDataTitle.top +
                    dis
                ) {
                    // With no pending click (-1), the highlight moves right away. If the user
                    // clicked this very tab, arriving here ends the pending click. A pending click
                    // on another tab leaves the highlight untouched while the smooth scroll passes
                    // through this section.
                    if (mTagPosition == -1 && mAdapter.mPosition != 0) {
                        mAdapter.mPosition = 0
                        mAdapter.notifyDataSetChanged()
                        mTitleAdapter.mPosition = 0
                        mTitleAdapter.notifyDataSetChanged()
                    } else if (mTagPosition == 0 && mAdapter.mPosition != 0) {
                        mTagPosition = -1
                        mAdapter.mPosition = 0
                        mAdapter.notifyDataSetChanged()
                        mTitleAdapter.mPosition = 0
                        mTitleAdapter.notifyDataSetChanged()
                    }
                } else if (scrollY >= mViewSlipOne.top - mTvHostDataTitle.top +
                    dis && mViewSlipTwo.top - mTvHostDataTitle.top + dis > scrollY
                ) {
                    if (mTagPosition == -1 && mAdapter.mPosition != 1) {
                        mAdapter.mPosition = 1
                        mAdapter.notifyDataSetChanged()
                        mTitleAdapter.mPosition = 1
                        mTitleAdapter.notifyDataSetChanged()
                    } else if (mTagPosition == 1 && mAdapter.mPosition != 1) {
                        mTagPosition = -1
                        mAdapter.mPosition = 1
                        mAdapter.notifyDataSetChanged()
                        mTitleAdapter.mPosition = 1
                        mTitleAdapter.notifyDataSetChanged()
                    }
                } else if (scrollY >= mViewSlipTwo.top - mTvHostDataTitle.top +
                    dis && scrollViewHeight != scrollY
                ) {
                    if (mTagPosition == -1 && mAdapter.mPosition != 2) {
                        mAdapter.mPosition = 2
                        mAdapter.notifyDataSetChanged()
                        mTitleAdapter.mPosition = 2
                        mTitleAdapter.notifyDataSetChanged()
                    } else if (mTagPosition == 2 && mAdapter.mPosition != 2) {
                        mTagPosition = -1
                        mAdapter.mPosition = 2
                        mAdapter.notifyDataSetChanged()
                        mTitleAdapter.mPosition = 2
                        mTitleAdapter.notifyDataSetChanged()
                    }
                } else if (scrollViewHeight == scrollY) {
                    // Reaching the bottom always highlights the last tab and clears any pending
                    // click, because the last section may be too short to scroll its title to the
                    // top.
                    if (mTagPosition != -1) mTagPosition = -1
                    mAdapter.mPosition = 3
                    mAdapter.notifyDataSetChanged()
                    mTitleAdapter.mPosition = 3
                    mTitleAdapter.notifyDataSetChanged()
                } else if (mTagPosition == 3) {
                    mAdapter.mPosition = 3
                    mAdapter.notifyDataSetChanged()
                    mTitleAdapter.mPosition = 3
                    mTitleAdapter.notifyDataSetChanged()
                } else {
                    mTagPosition = -1
                    mAdapter.mPosition = 2
                    mAdapter.notifyDataSetChanged()
                    mTitleAdapter.mPosition = 3
                    mTitleAdapter.notifyDataSetChanged()
                }
            } else {
                // Five labels means a brand host, with an extra sales section at mViewSlip. The
                // thresholds shift by one: tab 0 is the overview, 1 is sales, 2 is live and 3 is
                // video, and tab 4 is highlighted only at the bottom.
                if (scrollY < mViewSlip.top - mTvHostDataTitle.top + dis) {
                    if (mTagPosition == -1 && mAdapter.mPosition != 0) {
                        mAdapter.mPosition = 0
                        mAdapter.notifyDataSetChanged()
                        mTitleAdapter.mPosition = 0
                        mTitleAdapter.notifyDataSetChanged()
                    } else if (mTagPosition == 0 && mAdapter.mPosition != 0) {
                        mTagPosition = -1
                        mAdapter.mPosition = 0
                        mAdapter.notifyDataSetChanged()
                        mTitleAdapter.mPosition = 0
                        mTitleAdapter.notifyDataSetChanged()
                    }
                } else if (scrollY >= mViewSlip.top - mTvHostDataTitle.top + dis &&
                    mViewSlipOne.top - mTvHostDataTitle.top + dis > scrollY
                ) {
                    if (mTagPosition == -1 && mAdapter.mPosition != 1) {
                        mAdapter.mPosition = 1
                        mAdapter.notifyDataSetChanged()
                        mTitleAdapter.mPosition = 1
                        mTitleAdapter.notifyDataSetChanged()
                    } else if (mTagPosition == 1 && mAdapter.mPosition != 1) {
                        mTagPosition = -1
                        mAdapter.mPosition = 1
                        mAdapter.notifyDataSetChanged()
                        mTitleAdapter.mPosition = 1
                        mTitleAdapter.notifyDataSetChanged()
                    }
                } else if (scrollY >= mViewSlipOne.top - mTvHostDataTitle.top + dis &&
                    mViewSlipTwo.top - mTvHostDataTitle.top + dis > scrollY
                ) {
                    if (mTagPosition == -1 && mAdapter.mPosition != 2) {
                        mAdapter.mPosition = 2
                        mAdapter.notifyDataSetChanged()
                        mTitleAdapter.mPosition = 2
                        mTitleAdapter.notifyDataSetChanged()
                    } else if (mTagPosition == 2 && mAdapter.mPosition != 2) {
                        mTagPosition = -1
                        mAdapter.mPosition = 2
                        mAdapter.notifyDataSetChanged()
                        mTitleAdapter.mPosition = 2
                        mTitleAdapter.notifyDataSetChanged()
                    }
                } else if (mViewSlipTwo.top - mTvHostDataTitle.top + dis <= scrollY &&
                    scrollViewHeight != scrollY
                ) {
                    if (mTagPosition == -1 && mAdapter.mPosition != 3) {
                        mAdapter.mPosition = 3
                        mAdapter.notifyDataSetChanged()
                        mTitleAdapter.mPosition = 3
                        mTitleAdapter.notifyDataSetChanged()
                    } else if (mTagPosition == 3 && mAdapter.mPosition != 3) {
                        mTagPosition = -1
                        mAdapter.mPosition = 3
                        mAdapter.notifyDataSetChanged()
                        mTitleAdapter.mPosition = 3
                        mTitleAdapter.notifyDataSetChanged()
                    }
                } else if (scrollViewHeight == scrollY) {
                    if (mTagPosition != -1) mTagPosition = -1
                    mAdapter.mPosition = 4
                    mAdapter.notifyDataSetChanged()
                    mTitleAdapter.mPosition = 4
                    mTitleAdapter.notifyDataSetChanged()
                } else if (mTagPosition == 4) {
                    mAdapter.mPosition = 4
                    mAdapter.notifyDataSetChanged()
                    mTitleAdapter.mPosition = 4
                    mTitleAdapter.notifyDataSetChanged()
                }
            }
            (activity as HostDetailActivity).setVisiblilty()
        })
    }

    override fun initPresenter() {
        super.initPresenter()
        // The presenter is attached to this view here so that its callbacks (onHostInfoSuc and the
        // others) reach this fragment.
        mPresenter.attachView(this)
    }


    override fun initInject() {
        super.initInject()
        // Fills this fragment's injected fields through fragmentComponent; it must run before
        // mPresenter is used.
        fragmentComponent.inject(this)
    }


    // Styles the selected button as bold with the selection drawable underneath, and strips the
    // bold and drawable from every other button. Unchecking the others keeps at most one checked
    // even when buttons are set through isChecked directly.
    private fun changeStatus(selectorViewId: Int, views: List<RadioButton>) {
        views.forEach {
            if (it.id == selectorViewId) {
                it.paint.isFakeBoldText = true
                it.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, null,
                    resources.getDrawable(R.drawable.icon_rg_selected)
                )
            } else {
                it.paint.isFakeBoldText = false
                if (it.isChecked) it.isChecked = false
                it.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
        }
    }

    // Lets callers outside the fragment switch the live series: "1" volume, "2" amount, "3"
    // watchers, "4" live time. Other codes are ignored. An already-checked button returns early,
    // so no duplicate request is made; checking a button fires the mRgTrendChart listener, which
    // requests the data.
    fun getLiveData(type: String) {
        when (type) {
            "1" -> {
                if (mRbLiveSale.isChecked){
                    return
                }
                mRbLiveSale.isChecked = true
            }
            "2" -> {
                if (mRbLiveSaleAmout.isChecked){
                    return
                }
                mRbLiveSaleAmout.isChecked = true
            }
            "3" -> {
                if (mRbWatcherNum.isChecked){
                    return
                }
                mRbWatcherNum.isChecked = true
            }
            "4" -> {
                if (mRbLiveTime.isChecked){
                    return
                }
                mRbLiveTime.isChecked = true
            }
        }
    }

    private fun initBrandRadioButton() {
        val list = ArrayList<RadioButton>().apply {
            add(mRbBrandSale)
            add(mRbBrandSaleAmout)
            add(mRbBrandSaleGoodsNum)
        }
        changeStatus(R.id.mRbBrandSale, list)
        // The button is checked before the listener is attached, so no request fires here. Brand
        // data is first requested from onHostSummaryInfoSuc.
        mRbBrandSale.isChecked = true
        mRgBrandChart.setOnCheckedChangeListener { group, checkedId ->
            changeStatus(checkedId, list)
            when (checkedId) {
                R.id.mRbBrandSale -> {
                    // Each branch returns early when the series is unchanged, so re-selecting the
                    // current button makes no new request.
                    if (mBrandDistribution != "1") {
                        mBrandDistribution = "1"
                        mTvBrandSubLabel.text = "销量（件）"
                    } else return@setOnCheckedChangeListener
                }
                R.id.mRbBrandSaleAmout -> {
                    if (mBrandDistribution != "2") {
                        mBrandDistribution = "2"
                        mTvBrandSubLabel.text = "销售额（元）"
                    } else return@setOnCheckedChangeListener
                }
                R.id.mRbBrandSaleGoodsNum -> {
                    if (mBrandDistribution != "3") {
                        mBrandDistribution = "3"
                        mTvBrandSubLabel.text = "商品数（件）"
                    } else return@setOnCheckedChangeListener
                }
            }
            mPresenter.getBrandTrendData(mBrandDistribution)
        }
    }

    // "1" selects volume, "2" selects amount, and any other code selects goods count.
    // RadioGroup.check fires the listener above, which requests the data only when the series
    // changed.
    fun getBrandData(type: String) {
        if (type == "1") {
            if (mRbBrandSale.isChecked) return
            mRgBrandChart.check(R.id.mRbBrandSale)
        } else if (type == "2") {
            if (mRbBrandSaleAmout.isChecked) return
            mRgBrandChart.check(R.id.mRbBrandSaleAmout)
        } else {
            if (mRbBrandSaleGoodsNum.isChecked) return
            mRgBrandChart.check(R.id.mRbBrandSaleGoodsNum)
        }
    }

    // No button is checked here; changeStatus only styles the first one as selected. Volume and
    // amount both map to "1", and onHostLiveTrendData reads mRbLiveSale.isChecked to choose the
    // field.
    private fun initLiveRadioButton() {
        val list = ArrayList<RadioButton>().apply {
            add(mRbLiveSale)
            add(mRbLiveSaleAmout)
            add(mRbWatcherNum)
            add(mRbLiveTime)
        }
        changeStatus(R.id.mRbLiveSale, list)
        mRgTrendChart.setOnCheckedChangeListener { group, checkedId ->
            changeStatus(checkedId, list)
            when (checkedId) {
                R.id.mRbLiveSale -> {
                    mLiveDistribution = "1"
                    mTvLiveSubLabel.text = resources.getText(R.string.live_sell_num)
                }
                R.id.mRbLiveSaleAmout -> {
                    mLiveDistribution = "1"
                    mTvLiveSubLabel.text = resources.getText(R.string.live_sell_amount)
                }
                R.id.mRbWatcherNum -> {
                    mLiveDistribution = "2"
                    mTvLiveSubLabel.text = resources.getText(R.string.live_watcher_num)
                }
                R.id.mRbLiveTime -> {
                    mLiveDistribution = "3"
                    mTvLiveSubLabel.text = resources.getText(R.string.live_time_hour)
                }
            }
            // Unlike the brand listener, this requests data on every check change, even when the
            // code stays the same (volume to amount both send "1").
            mPresenter.getLiveTrendData(mLiveDistribution)

        }
    }

    // Lets callers outside the fragment switch the video series: "1" likes, "2" comments, "3"
    // video count, "4" forwards. An already-checked button returns early; otherwise checking it
    // fires the mRgVideoChart listener.
    fun getVideoData(type: String) {
        when (type) {
            "1" -> {
                if (mRbVideoLike.isChecked) return
                mRbVideoLike.isChecked = true
            }
            "2" -> {
                if (mRbVideoCommentNum.isChecked) return
                mRbVideoCommentNum.isChecked = true
            }
            "3" -> {
                if (mRbVideoNum.isChecked) return
                mRbVideoNum.isChecked = true
            }
            "4" -> {
                if (mRbVideoTranspondNum.isChecked) return
                mRbVideoTranspondNum.isChecked = true
            }
        }
    }

    private fun initVideoRadioButton() {
        val list = ArrayList<RadioButton>().apply {
            add(mRbVideoLike)
            add(mRbVideoCommentNum)
            add(mRbVideoTranspondNum)
            add(mRbVideoNum)
        }
        // The button is checked before the listener exists, so no request fires; loadData sends
        // the first request with the default "4".
        mRgVideoChart.check(R.id.mRbVideoLike)
        changeStatus(R.id.mRbVideoLike, list)
        mRgVideoChart.setOnCheckedChangeListener { group, checkedId ->
            changeStatus(checkedId, list)
            when (checkedId) {
                R.id.mRbVideoLike -> {
                    // Likes, comments and forwards share code "4"; onHostVideoTrendData picks the
                    // field from whichever button is checked.
                    mVideoDistribution = "4"
                    mTvVideoSubLabel.text = resources.getText(R.string.video_like_number)
                }
                R.id.mRbVideoCommentNum -> {
                    mVideoDistribution = "4"
                    mTvVideoSubLabel.text = resources.getText(R.string.video_comment_number)
                }
                R.id.mRbVideoNum -> {
                    mVideoDistribution = "5"
                    mTvVideoSubLabel.text = resources.getText(R.string.video_number)
                }
                R.id.mRbVideoTranspondNum -> {
                    mVideoDistribution = "4"
                    mTvVideoSubLabel.text = resources.getText(R.string.video_transpond_number)
                }
            }
            mPresenter.getVideoTrendData(mVideoDistribution)

        }
    }

    override fun loadData() {
        super.loadData()
        // The summary is not requested here: onHostInfoSuc requests it once host info arrives, and
        // onHostSummaryInfoSuc then requests the brand data for brand hosts.
        mPresenter.getHostInfo(mId)
        mPresenter.getLiveTrendData(mLiveDistribution)
        mPresenter.getVideoTrendData(mVideoDistribution)
        mPresenter.getHostCategoryTrendData()
    }

    // Reads hasOfficialBrand from mInfoBean, so it depends on onHostInfoSuc having stored the info
    // first. For brand hosts it only relabels the first two figures; onBrandDataSuc and
    // onHostSummaryInfoYesterDaySuc fill the values. Other hosts get live and video figures from
    // this bean, with "-" for any null field.
    override fun onHostSummaryInfoSuc(bean: HostSummaryBean?) {
        (activity as HostDetailActivity).getHostSummaryInfoSuc(bean)
        if (mInfoBean?.douyinStreamerDO?.hasOfficialBrand == "1") {
            mPresenter.getHostSummaryInfoYesterDay(mId)
            mTvOne.text = "近30天销量"
            mTvTwo.text = "近30天销售额"
        } else {
            if (bean?.liveSaleVolume != null) {
                val num = NumberUtils.getNumber(bean.liveSaleVolume)
                mTvMonthLiveSale.text = AppUtils.changeNumberSignSpannableString(num)
            } else mTvMonthLiveSale.text = "-"

            mTvLiveNum.text =
                if (bean?.liveNum != null) "开播次数 ${NumberUtils.getNumber(bean.liveNum)}" else "开播次数 -"
            if (bean?.productLikeNum != null) {
                val num2 = NumberUtils.getNumber(bean.productLikeNum)
                mTvMonthVideoLike.text = AppUtils.changeNumberSignSpannableString(num2)
            } else mTvMonthVideoLike.text = "-"
            mTvVideoNum.text =
                if (bean?.productNum != null) "发布作品 ${NumberUtils.getNumber(bean.productNum)}" else "发布作品 -"
        }

        // Fan growth comes from the stored host info rather than from the summary bean.
        if (mInfoBean?.douyinStreamerDO?.monthDeltaFansNum != null) {
            val num5 = NumberUtils.getNumber(mInfoBean?.douyinStreamerDO?.monthDeltaFansNum)
            mTvMonthFansChangeNum.text = AppUtils.changeNumberSignSpannableString(num5)
        } else mTvMonthFansChangeNum.text = "-"


        // Each figure falls back to "-" when its field is null, so a missing value never leaves
        // stale text from an earlier response.
        if (bean?.windowOnsaleItemCount30day != null) {
            val num3 = NumberUtils.getNumber(bean.windowOnsaleItemCount30day)
            mTvYesterdayGoodsNum.text = AppUtils.changeNumberSignSpannableString(num3)
        } else mTvYesterdayGoodsNum.text = "-"

        mTvMonthGoodsNum.text =
            if (bean?.windowOnsaleItemCountYesterday != null) "昨日橱窗在售商品 ${
                NumberUtils.getNumber(
                    bean.windowOnsaleItemCountYesterday
                )
            }" else "昨日橱窗在售商品 -"
        mTvYesterdayFansChangeNum.text =
            if (bean?.yesterdayDeltaFansNum != null) "昨日新增粉丝 ${NumberUtils.getNumber(bean.yesterdayDeltaFansNum)}" else "昨日新增粉丝 -"


        // Brand hosts get the five-label tab list in both strips, a visible sales-trend anchor and
        // brand section, and a brand trend request for the current mBrandDistribution. The tab
        // highlight index is left as it was.
        if (mInfoBean?.douyinStreamerDO?.hasOfficialBrand == "1") {
            Log.d("onBrandTrendData", "suc1")
            mViewSlip.visibility = View.VISIBLE
            val list = ArrayList<String>().apply {
                add("数据概况")
                add("销售趋势")
                add("直播趋势")
                add("作品趋势")
                add("带货分析")
            }
            mAdapter.setNewData(list)
            mTitleAdapter.setNewData(list)
            mPresenter.getBrandTrendData(mBrandDistribution)
            mClBrandTrendData.visibility = View.VISIBLE
        } else {
            // Hiding mViewSlip and the brand section keeps the four-label scroll thresholds, which
            // never use mViewSlip, in line with the layout.
            mViewSlip.visibility = View.GONE
            mClBrandTrendData.visibility = View.GONE
        }
    }

    override fun onHostSummaryInfoYesterDaySuc(bean: HostSummaryBean?) {
        // Applies only to brand hosts: it overwrites the two sub-lines under the 30-day figures
        // with yesterday's amount and volume.
        if (mInfoBean?.douyinStreamerDO?.hasOfficialBrand == "1") {
            (activity as HostDetailActivity).onHostSummaryInfoYesterDaySuc(bean)
            mTvVideoNum.text = if (bean?.liveSaleAmount != null)
                "昨日销售额 ${NumberUtils.getAmountNumber(bean.liveSaleAmount)}" else "昨日销售额 -"
            mTvLiveNum.text = if (bean?.liveSaleVolume != null)
                "昨日销量 ${NumberUtils.getNumber(bean.liveSaleVolume)}" else "昨日销量 -"
        }
    }

    // Gives the inline strip's window coordinates. If mRvTitleList is null, the call is skipped
    // and {0,0} is returned, which the scroll listener treats as "no position".
    fun getLocation(): IntArray {
        val location = intArrayOf(0, 0)
        mRvTitleList?.getLocationInWindow(location)
        return location
    }

    // Same lookup for the pinned strip, but without the null check.
    fun getTitleRvLocation(): IntArray {
        val location = intArrayOf(0, 0)
        mRvTitle.getLocationInWindow(location)
        return location
    }

    // The SKU list starts with no data and an empty view, so the placeholder shows until
    // onHostSkuSuc supplies at least two items.
    private fun initSkuView() {
        mRvSkuList.layoutManager = LinearLayoutManager(context)
        mSkuAdapter = HostSkuDataAdapter(null)
        mRvSkuList.adapter = mSkuAdapter
        mRvSkuList.addItemDecoration(RecyclerItemDecoration(5, AppUtils.dp2px(10F)))

        val emptyView = layoutInflater.inflate(R.layout.layout_empty_data, mRvSkuList, false)
        mSkuAdapter?.emptyView = emptyView
        mSkuAdapter?.isUseEmpty(true)
    }

    // The summary is requested before mInfoBean is assigned, and onHostSummaryInfoSuc reads
    // mInfoBean. That callback therefore must run after this method returns.
    override fun onHostInfoSuc(bean: HostInfoBean?) {
        (activity as HostDetailActivity).onHostInfoSuc(bean)
        mPresenter.getHostSummaryInfo(mId)
        mInfoBean = bean
        if (bean?.latestLiveInfo == null) {
            mCvRecentLive.visibility = View.GONE
            mTvRecentLiveTitle.visibility = View.GONE
        } else {
            // The listener captures this bean, so a later onHostInfoSuc replaces the listener
            // together with the data it opens.
            mCvRecentLive.setOnClickListener {
                val intent = Intent(activity, TiktokLiveDetailActivity::class.java)
                intent.putExtra("id", bean.latestLiveInfo?.liveId ?: "")
                intent.putExtra("title", bean.latestLiveInfo?.liveTitle ?: "")
                intent.putExtra(
                    "coverUrl",
                    bean.latestLiveInfo?.coverUrl ?: ""
                )
                startActivity(intent)
            }
            mCvRecentLive.visibility = View.VISIBLE
            mTvRecentLiveTitle.visibility = View.VISIBLE
            GlideUtil.loadRoundedImage(
                this,
                bean.latestLiveInfo?.coverUrl ?: "",
                mIvLive, AppUtils.dp2px(4f)
            )
            mTvLiveName.text = bean.latestLiveInfo?.liveTitle ?: ""
            GlideUtil.loadUserCircle(this, bean.avatar ?: "", mIvLiveHost)
            mTvLiveHostName.text = bean.userName ?: ""
            mTvLiveTime.text =
                "开播时间 ${DateUtils.formatToYMDHM(bean.latestLiveInfo?.startTime ?: "")}"
            mTvLiveSale.text =
                AppUtils.changeNumberSignSpannableString(
                    NumberUtils.getNumber(
                        bean.latestLiveInfo?.saleVolume
                    ), 0.85F
                )
            mTvLiveSaleAmount.text =
                AppUtils.changeNumberSignSpannableString(
                    NumberUtils.getAmountNumber(
                        bean.latestLiveInfo?.saleAmount
                    ), 0.85F
                )
        }
        if (bean?.latestVideoInfo == null) {
            mCvRecentVideo.visibility = View.GONE
            mTvRecentVideoTitle.visibility = View.GONE
        } else {
            mCvRecentVideo.setOnClickListener {
                val intent = Intent(activity, VideoDetailActivity::class.java)
                intent.putExtra("id", bean.latestVideoInfo?.videoId ?: "")
                startActivity(intent)
            }
            mCvRecentVideo.visibility = View.VISIBLE
            mTvRecentVideoTitle.visibility = View.VISIBLE
            GlideUtil.loadImage(this, bean.latestVideoInfo?.coverUrl ?: "", mIvVideo)
            mTvVideoName.text = bean.latestVideoInfo?.title ?: ""
            GlideUtil.loadUserCircle(this, bean.avatar ?: "", mIvVideoHost)
            mTvVideoHostName.text = bean.userName ?: ""
            mTvVideoTime.text =
                "${DateUtils.formatToYMDHM(bean.latestVideoInfo?.publishTime ?: "")}发布"
            mTvTagOne.text =
                "点赞数 ${NumberUtils.getNumber(
                    bean.latestVideoInfo?.douYinDTO?.likeNum
                )}"
            mTvTagTwo.text =
                "评论数 ${NumberUtils.getNumber(
                    bean.latestVideoInfo?.douYinDTO?.commentNum
                )}"
        }

        // isNullOrEmpty also covers a null relateBrand, so a missing or blank brand hides all four
        // parts of the row.
        if (bean?.relateBrand?.brand.isNullOrEmpty()) {
            mViewRelateBrand.visibility = View.GONE
            mIvRelateBrand.visibility = View.GONE
            mTvRelateBrandTitle.visibility = View.GONE
            mTvRelateBrand.visibility = View.GONE
        } else {
            mViewRelateBrand.visibility = View.VISIBLE
            mIvRelateBrand.visibility = View.VISIBLE
            mTvRelateBrandTitle.visibility = View.VISIBLE
            mTvRelateBrand.visibility = View.VISIBLE
            mTvRelateBrand.text = bean?.relateBrand?.brand ?: ""
        }
        // The shop row's top is the anchor for every tab scroll target (dis), so its visibility
        // here shifts where those targets land.
        if (bean?.relateDyShop?.shopName.isNullOrEmpty()) {
            mViewRelateShop.visibility = View.GONE
            mIvRelateShop.visibility = View.GONE
            mIconShopNext.visibility = View.GONE
            mTvRelateShopTitle.visibility = View.GONE
            mTvRelateShop.visibility = View.GONE
        } else {
            mViewRelateShop.visibility = View.VISIBLE
            mIvRelateShop.visibility = View.VISIBLE
            mTvRelateShopTitle.visibility = View.VISIBLE
            mTvRelateShop.visibility = View.VISIBLE
            mTvRelateShop.text = bean?.relateDyShop?.shopName ?: ""
            mIconShopNext.visibility = View.VISIBLE
            mViewRelateShop.setOnClickListener {
                val intent = Intent(activity, TiktokShopDetailActivity::class.java)
                intent.putExtra("id", bean?.relateDyShop?.shopId)
                startActivity(intent)
            }
        }

        // The top block is hidden only when both the brand and the shop are absent.
        if (bean?.relateDyShop?.shopName.isNullOrEmpty() &&
            bean?.relateBrand?.brand.isNullOrEmpty()
        ) {
            mViewTop.visibility = View.GONE
        } else {
            mViewTop.visibility = View.VISIBLE
        }

    }

    // Trend type mapping: volume "1", amount "2", watchers "3", live time "4". The activity gets
    // the same code with the raw list, while this fragment builds chart entries whose x value is
    // the list index.
    override fun onHostLiveTrendData(list: ArrayList<HostLiveTrendBean>?) {
        val dataList = ArrayList<Entry>()
        val size = list?.size ?: 0;
        (activity as HostDetailActivity).getHostLiveTrendData(
            if (mLiveDistribution == "1") {
                if (mRbLiveSale.isChecked) {
                    "1"
                } else {
                    "2"
                }
            } else {
                if (mLiveDistribution == "2") {
                    "3"
                } else {
                    "4"
                }
            }, list
        )
        // Amounts are divided by 100 and rounded to two decimals; Locale.US keeps "." as the
        // decimal mark so toFloat can parse it back. Examples: 12345 becomes 123.45, and 5400 live
        // seconds become 5400/3600 = 1.50 hours. Null fields plot as 0.
        if (size > 0)
            for (i in 0 until size) {
                val bean = list?.get(i)
                if (mLiveDistribution == "1") {
                    if (mRbLiveSale.isChecked) {
                        dataList.add(Entry(i.toFloat(), bean?.liveSaleVolume?.toFloat() ?: 0f, bean))
                    } else {
                        dataList.add(
                            Entry(
                                i.toFloat(), String.format(
                                    Locale.US, "%.2f", (bean?.liveSaleAmount?.toFloat() ?: 0f) / 100
                                ).toFloat(), bean
                            )
                        )
                    }
                } else if (mLiveDistribution == "2") {
                    dataList.add(
                        Entry(
                            i.toFloat(), String.format(
                                Locale.US, "%.2f", bean?.liveUserNum?.toFloat() ?: 0f
                            ).toFloat(), bean
                        )
                    )
                } else {
                    dataList.add(
                        Entry(i.toFloat(), String.format(Locale.US, "%.2f", (bean?.liveSeconds?.toFloat() ?: 0f) / 3600).toFloat(), bean)
                    )
                }
            }
        val model = ChartSettingModel(
            chartView = mLcLiveTrend, contentView = mLlLiveContent,
            squareView = mViewLiveSv, mTvSubTime = mTvLiveDate,
            mTvSubValue = mTvLiveCount, mLlNoData = mLlLiveNoData
        )
        // Each response builds a new manager bound to the same views, replacing the previous one,
        // and then hides the mViewLiveSv view.
        mLiveChartManager = ChartManager(model)
        mLiveChartManager?.mTrendType =
            if (mLiveDistribution == "1") {
                if (mRbLiveSale.isChecked) {
                    "1"
                } else {
                    "2"
                }
            } else {
                if (mLiveDistribution == "2") {
                    "3"
                } else {
                    "4"
                }
            }
        model.dataList = dataList
        mLiveChartManager?.initChartView(model)
        mViewLiveSv.visibility = View.GONE
    }

    // Trend type mapping: likes "1", comments "2", forwards "4" (the fallback when neither likes
    // nor comments is checked), and video count "3". The activity receives the code and the raw
    // list.
    override fun onHostVideoTrendData(list: ArrayList<HostVideoTrendBean>?) {
        val dataList = ArrayList<Entry>()
        val size = list?.size ?: 0;

        (activity as HostDetailActivity).getHostVideoTrendData(
            if (mVideoDistribution == "4") {
                if (mRbVideoLike.isChecked) {
                    "1"
                } else if (mRbVideoCommentNum.isChecked) {
                    "2"
                } else {
                    "4"
                }
            } else {
                "3"
            }, list
        )

        if (size > 0)
            for (i in 0 until size) {
                val bean = list?.get(i)
                if (mVideoDistribution == "4") {
                    if (mRbVideoLike.isChecked) {
                        dataList.add(Entry(i.toFloat(), bean?.productLikeNum?.toFloat() ?: 0f, bean))
                    } else if (mRbVideoCommentNum.isChecked) {
                        dataList.add(
                            Entry(i.toFloat(), bean?.productCommentNum?.toFloat() ?: 0f, bean)
                        )
                    } else {
                        dataList.add(
                            Entry(i.toFloat(), bean?.productForwardNum?.toFloat() ?: 0f, bean)
                        )
                    }
                } else if (mVideoDistribution == "5") {
                    dataList.add(Entry(i.toFloat(), bean?.productNum?.toFloat() ?: 0f, bean))
                }
            }
        val model = ChartSettingModel(
            chartView = mLcVideoTrend, contentView = mLlVideoContent,
            squareView = viewSv, mTvSubTime = mTvVideoDate,
            mTvSubValue = mTvVideoCount, mLlNoData = mLlVideoNoData
        )
        mVideoChartManager = ChartManager(model)
        mVideoChartManager?.mTrendType =
            if (mVideoDistribution == "4") {
                if (mRbVideoLike.isChecked) {
                    "1"
                } else if (mRbVideoCommentNum.isChecked) {
                    "2"
                } else {
                    "4"
                }
            } else {
                "3"
            }
        model.dataList = dataList
        mVideoChartManager?.initChartView(model)
        viewSv.visibility = View.GONE
    }

    // The distribution comes from the response, but the chart's trend type uses the current
    // mBrandDistribution. Amounts are divided by 100 without rounding (12345 becomes 123.45f). The
    // activity receives the built entries rather than the raw list.
    override fun onBrandTrendData(distribution: String, list: ArrayList<BrandWindowSaleBean.Trend>?) {
        val dataList = ArrayList<Entry>()
        val size = list?.size ?: 0;
        if (size > 0)
            for (i in 0 until size) {
                val bean = list?.get(i)
                when (distribution) {
                    "1" -> {
                        dataList.add(
                            Entry(
                                i.toFloat(), bean?.saleVolume?.toFloat() ?: 0f,
                                bean
                            )
                        )
                    }
                    "2" -> {
                        dataList.add(
                            Entry(
                                i.toFloat(),
                                (bean?.saleAmount?.toFloat() ?: 0f) / 100,
                                bean
                            )
                        )
                    }
                    "3" -> {
                        dataList.add(
                            Entry(
                                i.toFloat(), bean?.onsaleItemCount?.toFloat() ?: 0f,
                                bean
                            )
                        )
                    }
                }
            }
        (activity as HostDetailActivity).getBrandTrendData(distribution, dataList)
        val model = ChartSettingModel(
            chartView = mLcBrandTrend, contentView = mLlBrandContent,
            squareView = mViewBrandSv, mTvSubTime = mTvBrandDate,
            mTvSubValue = mTvBrandCount, mLlNoData = mLlBrandNoData
        )
        mBrandChartManager = ChartManager(model)
        mBrandChartManager?.mTrendType = mBrandDistribution
        model.dataList = dataList
        mBrandChartManager?.initChartView(model)
        mViewBrandSv.visibility = View.GONE
    }

    // Fills the same figure views that non-brand hosts get from the summary: 30-day volume and
    // amount, plus yesterday's amount and volume in the sub-lines. Amounts go through
    // getAmountNumber and counts through getNumber.
    override fun onBrandDataSuc(bean: BrandWindowSaleBean?) {
        if (bean?.saleVolume30day != null) {
            val num = NumberUtils.getNumber(bean.saleVolume30day)
            mTvMonthLiveSale.text = AppUtils.changeNumberSignSpannableString(num)
        } else mTvMonthLiveSale.text = "-"

        if (bean?.sale30day != null) {
            val num2 = NumberUtils.getAmountNumber(bean.sale30day)
            mTvMonthVideoLike.text = AppUtils.changeNumberSignSpannableString(num2)
        } else mTvMonthVideoLike.text = "-"

        mTvVideoNum.text = if (bean?.saleYesterday != null)
            "昨日销售额 ${NumberUtils.getAmountNumber(bean.saleYesterday)}" else "昨日销售额 -"
        mTvLiveNum.text = if (bean?.saleVolumeYesterday != null)
            "昨日销量 ${NumberUtils.getNumber(bean.saleVolumeYesterday)}" else "昨日销量 -"
        (activity as HostDetailActivity).onBrandDataSuc(bean)
    }

    override fun onHostSkuSuc(list: ArrayList<GoodsSkuItemBean>?) {
        // A null, empty or single-item list clears the adapter, so the empty view shows and the
        // activity is not told. Two or more items fill the list and are also passed on to the
        // activity.
        if (list.isNullOrEmpty()||list.size == 1){
            mSkuAdapter?.setNewData(null)
        }else {
            mSkuAdapter?.setNewData(list)
            (activity as HostDetailActivity).onHostSkuSuc(list)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tiktok_host_detail
    }
}
