package com.talravel.aidata.mvp.tiktok.live.view.activity

import android.util.SparseArray
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.data.Entry
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.chart.AmountOnePointValueFormatter
import com.talravel.aidata.chart.ChartManager
import com.talravel.aidata.chart.ChartSettingModel
import com.talravel.aidata.chart.HorizontalSwipeLineChartView
import com.talravel.aidata.chart.NumOnePointValueFormatter
import com.talravel.aidata.common.widget.ChartSquareView
import com.talravel.aidata.mvp.aidata.selection.view.support.adapter.ChooseItemListAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.tiktok.gallery.model.ScrollData
import com.talravel.aidata.mvp.tiktok.live.impl.TiktokLiveDetailContract
import com.talravel.aidata.mvp.tiktok.live.model.TiktokLiveSelectorBean
import com.talravel.aidata.mvp.tiktok.live.model.TiktokLiveTrendBean
import com.talravel.aidata.mvp.tiktok.live.presenter.TiktokLiveDetailPresenter
import com.talravel.aidata.mvp.tiktok.live.view.adapter.LiveTrendTitleAdapter
import com.talravel.aidata.utils.ext.checkIsUnLimit

class TiktokLiveDetailActivity : BaseInjectActivity<TiktokLiveDetailPresenter>(), TiktokLiveDetailContract.View {

    private var mLiveId = ""
    private lateinit var mLiveTrendTitleAdapter : LiveTrendTitleAdapter
    private val mScrollInfoMap = SparseArray<ScrollData>()
    private lateinit var mChooseItemListAdapter: ChooseItemListAdapter
    private var mShopManager : SimpleRankPopupManager? = null
    private val mShopList = ArrayList<TiktokLiveSelectorBean.Shop>()
    private var mChartManager: ChartManager? = null
    var mBringGoodRankType: String? = null
    private var REQUEST_COUNT = 0
    private var mFilterGoodsMap = HashMap<String, Any?>()

    override fun loadData() {
        super.loadData()
        // The counter is set before any request starts.
        REQUEST_COUNT = 11
        showLoading()
        mPresenter.getLiveInfo(mLiveId)
        mPresenter.getLiveTrend(mLiveId)
        // This map is also changed by the shop filter and passed to the selector request, so
        // liveId and rankType stay in every goods query.
        mFilterGoodsMap["rankType"] = mBringGoodRankType
        mFilterGoodsMap["liveId"] = mLiveId
        mPresenter.getGoodsList(mFilterGoodsMap)
        mPresenter.getBringGoodsAnalyzeInfo(mLiveId,"saleAmount")

        mPresenter.getWarmUpVideoList(mLiveId)
        mPresenter.getTiktokDetailAudioSource(mLiveId)
        mPresenter.getTiktokLiveSelectorList(mLiveId, mFilterGoodsMap)
        mPresenter.getTiktokLiveIndustrySelectorList(mLiveId)

    }

    private fun initTrendRv(){
        findViewById<RecyclerView>(R.id.mRvListChartTitle).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mLiveTrendTitleAdapter = LiveTrendTitleAdapter()
        findViewById<RecyclerView>(R.id.mRvListChartTitle).adapter = mLiveTrendTitleAdapter
        mLiveTrendTitleAdapter.setOnItemClickListener { _, _, position ->
            val item = mLiveTrendTitleAdapter.getItem(position)
            mLiveTrendTitleAdapter.select = item ?: ""
            // initTrend reads the selected title to pick the field, so the selection must change
            // before the trend is fetched again.
            mPresenter.getLiveTrend(mLiveId)
        }
        mLiveTrendTitleAdapter.select = "观看人次"
        mLiveTrendTitleAdapter.setNewData(
            listOf(
                "观看人次",
                "在线人数",
                "销量",
                "销售额",
                "GPM"
            )
        )
    }

    private fun initTrend(list: List<TiktokLiveTrendBean>?) {
        val isYuan = mLiveTrendTitleAdapter.select == "销售额"
        // The chart manager and its setting model are built on the first call only; later calls
        // reuse them and only swap the data list.
        val settingModel = mChartManager.let {
            if (it == null){
                ChartSettingModel(
                    findViewById<HorizontalSwipeLineChartView>(R.id.mLcTrend),
                    findViewById<LinearLayout>(R.id.mLlContent),
                    findViewById<ChartSquareView>(R.id.mViewSv),
                    null,
                    findViewById<TextView>(R.id.mTvDate),
                    findViewById<TextView>(R.id.mTvCount),
                    findViewById<LinearLayout>(R.id.mLlNoData)
                ).apply {
                    mChartManager = ChartManager(this)
                }
            }else{
                it.settingModel
            }
        }
        // The formatter is reset on every call because the same manager serves every tab, and only
        // the sale-amount tab uses the amount format.
        mChartManager?.setYAxisValueFormatter(if (isYuan) AmountOnePointValueFormatter else NumOnePointValueFormatter)
        val entityList = ArrayList<Entry>().apply {
            // Points whose selected field is null are dropped before indexing, so x positions stay
            // contiguous: with three points and a null middle one, the other two plot at x=0 and
            // x=1.
            list?.filter {
                return@filter when (mLiveTrendTitleAdapter.select) {
                    "观看人次" -> it.userNum?.toFloat() != null
                    "销量" -> it.saleVolume?.toFloat() != null
                    "销售额" -> it.saleAmount?.toFloat() != null
                    "GPM" -> it.gpm?.toFloat() != null
                    else -> it.currentUserNum?.toFloat() != null
                }
            }?.forEachIndexed { index, item ->
                add(
                    Entry(
                        index.toFloat(),
                        when (mLiveTrendTitleAdapter.select) {
                            "观看人次" -> item.userNum?.toFloat() ?: 0f
                            "销量" -> item.saleVolume?.toFloat() ?: 0f
                            "销售额" -> (item.saleAmount?.toFloat() ?: 0f) / 100
                            "GPM" -> item.gpm?.toFloat() ?: 0f
                            else -> item.currentUserNum?.toFloat() ?: 0f
                        }, item
                    )
                )
            }
        }
        settingModel?.dataList = entityList
        settingModel?.let {
            mChartManager?.initChartView(it)
            it.chartView.setExtraOffsets(14f, 0f, 14f, 16f)
        }
        findViewById<HorizontalSwipeLineChartView>(R.id.mLcTrend).requestLayout()
        findViewById<HorizontalSwipeLineChartView>(R.id.mLcTrend).invalidate()
    }

    private fun showShopPopupManager() {
        if (mShopManager == null) {
            mShopManager = SimpleRankPopupManager(mContext!!, object :
                SimpleRankPopupManager.OnDropDownPopupCallback {
                override fun onItemClickListener(
                    adapter: BaseRankAdapter,
                    position: Int,
                ) {
                    val shopName = adapter.getItem(position) ?: ""
                    // Choosing the unlimited entry removes shopId, so the goods query is no longer
                    // limited to one shop.
                    if (shopName.checkIsUnLimit()) {
                        mChooseItemListAdapter.updateChooseItemValue(6, "")
                        mFilterGoodsMap.remove("shopId")
                    } else {
                        mChooseItemListAdapter.updateChooseItemValue(6, shopName)
                        // Names in the popup come from mShopList, so a match is expected; first()
                        // throws if none matches, and the first shop wins when names repeat.
                        val shopId = mShopList.first {
                            it.shopName == shopName
                        }
                        mFilterGoodsMap["shopId"] = shopId.shopId ?: ""
                    }
                    mPresenter.getGoodsList(mFilterGoodsMap,true)
                }

                override fun configWindows(window: PopupWindow) {
                    // Slot 6 is the same slot updated on selection, so it folds when the popup
                    // closes.
                    window.setOnDismissListener { mChooseItemListAdapter.foldChooseItem(6) }
                }
            })
        }
        // Adapter data is rebuilt on every show so the popup follows the latest shop list; a null
        // shop name shows as empty.
        mShopManager?.setAdapterData(mShopList.map { it.shopName ?: "" })
        val shopId = mFilterGoodsMap["shopId"] as? String
        val index = shopId?.let { mShopList.map { it.shopId ?: "" }.indexOf(it) } ?: -1
        // With no shop filter, or an id not found in the list, row 0 is selected.
        mShopManager?.setSelect(if (shopId.isNullOrEmpty() || index < 0) 0 else index)
        // The page scrolls to the stored minimum offset for key 1, or to the top, before the popup
        // is anchored.
        findViewById<NestedScrollView>(R.id.mNsv).scrollTo(0, mScrollInfoMap[1]?.minScrollY ?: 0)
        mShopManager?.showPopupWindow(findViewById<RecyclerView>(R.id.mRvChoose))
    }
}
