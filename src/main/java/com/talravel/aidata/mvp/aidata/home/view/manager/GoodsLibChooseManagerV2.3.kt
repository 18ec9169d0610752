package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.lib.presenter.HomeGoodsLibraryPresenter
import com.talravel.aidata.widget.FilterItemView

/**
 *
 * 商品库高级筛选弹窗
 */
class GoodsLibChooseManagerV2 constructor(activity: Activity, paramsMap: HashMap<String, String>) : GoodsMainManagerImpl, BaseGoodsFilterContract.View {
    private var mPresenter: GoodsBaseFilterPresenter? = null
    private var mParamsMap: HashMap<String, String>
    private var mActivity: Activity
    private lateinit var mContentView: View
    private var mGoodsMarketStyleAdapter: BaseTypeAdapter? = null
    private var mGoodsTaobaoLiveAdapter: BaseTypeAdapter? = null
    private var mGoodsStatusAdapter: BaseTypeAdapter? = null
    /**
     * Backing list handed to the year/season adapter; its emptiness decides whether a click
     * requests season data.
     */
    private var mYearSeasonData: ArrayList<String>
    private var mGoodsYearSeaonAdapter: BaseTypeAdapter? = null
    private var mGoodsLibTypeAdapter: BaseTypeAdapter? = null
    /**
     * Current library sub type label. It starts from the "type" param and is replaced by each pick
     * in the library type list.
     */
    private var mEnterType: String

    init {
        mActivity = activity
        mParamsMap = paramsMap
        mYearSeasonData = ArrayList()
        // Initial sub type shown as selected in the library type list, derived from the "type"
        // param: 新品 and 上新 both start at 当季新品, 热销 at 小众店铺热销, 活动 keeps its name, anything else
        // (including a missing key) falls back to 全部.
        mEnterType = when(paramsMap.get("type")) {
            "新品" -> "当季新品"
            "上新" -> "当季新品"
            "热销" -> "小众店铺热销"
            "活动" -> "活动"
            else -> "全部"
        }
    }

    private fun initMarketStyle() {
        val tempView = mActivity.layoutInflater.inflate(R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).mView.findViewById(R.id.flContent))
        tempView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        var microDayData = ArrayList<String>()
        microDayData.add("不限")
        microDayData.add("与商场同款商品")
        microDayData.add("与商场不同款商品")
        mGoodsMarketStyleAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, microDayData)
        tempView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsMarketStyleAdapter
        mGoodsMarketStyleAdapter?.setOnItemClickListener { adapter, view, position ->
            var selectText = adapter.data[position] as String
            // Clicking the option that is already active does nothing
            if("1" == mParamsMap["isMallItem"] ) {
                if(selectText == "与商场同款商品") {
                    return@setOnItemClickListener
                }
            }
            if("1" == mParamsMap["isNotMallItem"]) {
                if(selectText == "与商场不同款商品") {
                    return@setOnItemClickListener
                }
            }
            // After any click, at most one of isMallItem and isNotMallItem is present, and only
            // with value "1". 不限 removes both keys.
            if(selectText == "与商场同款商品") {
                mParamsMap.remove("isNotMallItem")
                mParamsMap["isMallItem"] = "1"
            } else if(selectText == "与商场不同款商品"){
                mParamsMap["isNotMallItem"] = "1"
                mParamsMap.remove("isMallItem")
            } else {
                mParamsMap.remove("isNotMallItem")
                mParamsMap.remove("isMallItem")
            }
            mGoodsMarketStyleAdapter?.select(selectText)
            setMallStyleText()
        }
    }

    private fun initTaobaoLive() {

        val tempView = mActivity.layoutInflater.inflate(R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).mView.findViewById(R.id.flContent))
        tempView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        var microDayData = ArrayList<String>()
        microDayData.add("不限")
        microDayData.add("参与过淘宝直播的商品")
        microDayData.add("未参与过淘宝直播的商品")
        mGoodsTaobaoLiveAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, microDayData)
        tempView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsTaobaoLiveAdapter
        mGoodsTaobaoLiveAdapter?.setOnItemClickListener { adapter, view, position ->
            var selectText = adapter.data[position] as String
            // Clicking the option that is already active does nothing
            if("1" == mParamsMap["isLiveItem"] ) {
                if(selectText == "参与过淘宝直播的商品") {
                    return@setOnItemClickListener
                }
            }
            if("1" == mParamsMap["isNotLiveItem"]) {
                if(selectText == "未参与过淘宝直播的商品") {
                    return@setOnItemClickListener
                }
            }
            // Unlike the market style filter, this keeps both keys in the map and blanks the
            // inactive one to an empty string instead of removing it.
            if(selectText == "参与过淘宝直播的商品") {
                mParamsMap["isNotLiveItem"] = ""
                mParamsMap["isLiveItem"] = "1"
            } else if(selectText == "未参与过淘宝直播的商品"){
                mParamsMap["isNotLiveItem"] = "1"
                mParamsMap["isLiveItem"] = ""
            } else {
                mParamsMap["isNotLiveItem"] = ""
                mParamsMap["isLiveItem"] = ""
            }
            mGoodsTaobaoLiveAdapter?.select(selectText)
            setTaobaoLiveText()
        }
    }

    private fun initGoodsStatus() {
        val tempView = mActivity.layoutInflater.inflate(R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).mView.findViewById(R.id.flContent))
        tempView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        var microDayData = ArrayList<String>()
        microDayData.add("不限")
        microDayData.add("在售")
        microDayData.add("已下架")
        mGoodsStatusAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, microDayData)
        tempView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsStatusAdapter
        mGoodsStatusAdapter?.setOnItemClickListener { adapter, view, position ->
            var selectText = adapter.data[position] as String
            if(selectText == mGoodsStatusAdapter?.mTitle) {
                return@setOnItemClickListener
            }
            // 不限 maps to an empty saleTypeStatus; 在售 is sent as "2" and 已下架 as "3".
            var value = ""
            if(selectText == "在售") {
                value = "2"
            } else if(selectText == "已下架"){
                value = "3"
            }
            mParamsMap["saleTypeStatus"] = value
            mGoodsStatusAdapter?.select(selectText)
            setGoodsStatusText()
        }
    }

    private fun initGoodsLibType() {

        val tempView = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk,
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsLibType).mView.findViewById(R.id.flContent))
        tempView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)

        mGoodsLibTypeAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, null)
        tempView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsLibTypeAdapter
        mGoodsLibTypeAdapter?.setOnItemClickListener { adapter, view, position ->
            var clickText = adapter.data[position] as String
            // This compares against Sell_type, not mEnterType. Before the first pick Sell_type may
            // be absent, so clicking the preselected item still runs the update.
            if(clickText == mParamsMap["Sell_type"]) {
                return@setOnItemClickListener
            }
            mParamsMap["Sell_type"] = clickText
            mEnterType = clickText
            mGoodsLibTypeAdapter?.select(clickText)
            // Any sub type outside the listed ones turns on the shop type filter
            if("上新" == mParamsMap["type"]) {
                when(mEnterType) {
                    "当季新品",
                    "精选",
                    "高库存新品",
                    "昨日上新" -> {}
                    else -> mParamsMap["isShowShopType"] = "1"
                }
            } else if("热销" == mParamsMap["type"]) {
                when(mEnterType) {
                    "全部" ,
                    "小众店铺热销",
                    "原创热销",
                    "经典款",
                    "首发热销",
                    "高售罄率款" -> {}
                    else -> mParamsMap["isShowShopType"] = "1"
                }
            }
            setGoodsLibTypeText()
            initGoodsLibsVisity()
        }
        // The selection is applied before the list is filled. A type other than 新品, 热销 or 活动 sets
        // no data, so the adapter keeps the null it was built with.
        mGoodsLibTypeAdapter?.select(mEnterType)
        setGoodsLibTypeText()
        when(mParamsMap["type"]) {
            "新品" -> {
                mGoodsLibTypeAdapter?.setNewData(HomeGoodsLibraryPresenter.mNewTitleList)
            }
            "热销" -> {
                mGoodsLibTypeAdapter?.setNewData(HomeGoodsLibraryPresenter.mHotTitleList)
            }
            "活动" -> {
                var activityNameList = ArrayList<String>()
                for(activityBean in HomeGoodsLibraryPresenter.mGoodsLibActiveBeanList) {
                    // A null activity name becomes an empty string, so each position still lines
                    // up with the same index in mGoodsLibActiveBeanList.
                    activityNameList.add(activityBean.activityName ?: "")
                }
                mGoodsLibTypeAdapter?.setNewData(activityNameList)
            }

        }

    }

    private fun initYearSeason() {
        val tempView = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk,
                mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).mView.findViewById(R.id.flContent))
        // Year/season options are loaded on first click once a root category is set
        mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).setOnClickListener {
            // A non-empty list means options were already fetched. An empty result leaves the next
            // click free to request again.
            if(!mYearSeasonData.isEmpty()) {
                return@setOnClickListener
            }
            if(mParamsMap["rootCategoryId"].isNullOrBlank()) {
                return@setOnClickListener
            }
            // Non-null here because of the blank check above.
            mPresenter?.getSeasonDate(mParamsMap["rootCategoryId"]!!)
        }
        tempView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsYearSeaonAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, mYearSeasonData)
        tempView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsYearSeaonAdapter
        mGoodsYearSeaonAdapter?.setOnItemClickListener { adapter, view, position ->
            var clickText = adapter.data[position] as String
            if(clickText == mParamsMap["yearSeason"]) {
                return@setOnItemClickListener
            }
            var value = clickText
            // 不限 is stored as an empty string. Because of that, the re-click check above never
            // matches it, and picking 不限 twice repeats the update.
            if(clickText == "不限")  {
                value = ""
            }
            mParamsMap["yearSeason"] = value
            mGoodsYearSeaonAdapter?.select(clickText)
            setYearSeasonText()
        }
    }

}
