package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.FilterItemView

/**
 * Builds the goods filter panel for one entry type, mEnterType, and keeps the chosen filters in
 * mParamsMap as string request params.
 */
class GoodsBaseChooseManager(private val mActivity: Activity) : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    lateinit var mContentView: View
    private var mEnterType: String = ""
    private var mParamsMap = HashMap<String, String>()
    private val mTypeData = ArrayList<String>()
    private val mPreHotDateData = ArrayList<String>()

    private var mGoodsPreSellAdapter: BaseTypeAdapter? = null
    private var mGoodsPreSellDateAdapter: BaseTypeAdapter? = null
    private var mGoodsStatusAdapter: BaseTypeAdapter? = null

    private fun initGoodsStatus() {
        // With a root given, the layout is attached to flContent and the root is returned, so the
        // RecyclerView lookup searches that container.
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).mView
                .findViewById<FrameLayout>(R.id.flContent)
        )
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val goodsStatusList = ArrayList<String>()
        goodsStatusList.add("不限")
        // The three pre-sale entry types get pre-sale statuses. Every other entry type gets
        // on-sale and delisted statuses.
        if (mEnterType == "新品预售" || mEnterType == "全款预售" || mEnterType == "定金预售") {
            goodsStatusList.add("预售中")
            goodsStatusList.add("已结束")
        } else {
            goodsStatusList.add("在售")
            goodsStatusList.add("已下架")
        }
        mGoodsStatusAdapter = BaseTypeAdapter(
            mActivity, R.layout.item_goods_choose_line_text,
            goodsStatusList
        )
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsStatusAdapter
        mGoodsStatusAdapter?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.getData()[position] as String
            // A tap on the entry equal to the adapter's mTitle returns early, so params and text
            // are left as they are.
            if (data == mGoodsStatusAdapter?.mTitle)
                return@setOnItemClickListener
            // Pre-sale entry types write their status to itemStatus; all other types write
            // saleTypeStatus. "不限" stores an empty string rather than removing the key.
            if (mEnterType == "新品预售" || mEnterType == "全款预售" || mEnterType == "定金预售") {
                val statusType = when {
                    data == "预售中" -> "2"
                    data == "已结束" -> "1"
                    else -> ""
                }
                mParamsMap["itemStatus"] = statusType
            } else {
                val statusType = when {
                    data == "在售" -> "2"
                    data == "已下架" -> "3"
                    else -> ""
                }
                mParamsMap["saleTypeStatus"] = statusType
            }
            mGoodsStatusAdapter?.select(data)
            mGoodsStatusAdapter?.notifyDataSetChanged()
            setGoodsStatusText()
        }
    }

    private fun initPreSellType() {
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).mView
                .findViewById<FrameLayout>(R.id.flContent)
        )
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        mGoodsPreSellAdapter = BaseTypeAdapter(
            mActivity, R.layout.item_goods_choose_line_text,
            mTypeData
        )
        mGoodsPreSellAdapter?.mTitle = mEnterType
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsPreSellAdapter
        // Starts the selected type as the entry type, before any tap.
        mParamsMap["Sell_type"] = mEnterType
        setTypeText()
        mGoodsPreSellAdapter?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.getData()[position] as String
            // The repeat-tap check uses the stored Sell_type, which is seeded from mEnterType
            // below, so tapping the entry type first is a no-op.
            if(data == mParamsMap["Sell_type"])
                return@setOnItemClickListener
            mParamsMap["Sell_type"] = data
            if(data == "全款预售"){
                // Full-payment pre-sale hides and clears the shop and promotion filters
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).visibility = View.GONE
                resetShopStyle()
                resetShopType()
                resetJuHuaSuan()
                resetTaobaoLive()
            }
            mGoodsPreSellAdapter?.select(data)
            mGoodsPreSellAdapter?.notifyDataSetChanged()
            setTypeText()
        }
    }

    private fun initPreSellDayNum() {
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiPreHotDate).mView
                .findViewById<FrameLayout>(R.id.flContent)
        )
        // Cleared first so that running this again does not duplicate the options.
        mPreHotDateData.clear()
        mPreHotDateData.addAll(
            AppUtils.resource.getStringArray(R.array.zk_array_pre_hot_sell)
        )
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        mGoodsPreSellDateAdapter = BaseTypeAdapter(
            mActivity, R.layout.item_goods_choose_line_text,
            mPreHotDateData
        )
        mGoodsPreSellDateAdapter?.mTitle = mEnterType
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsPreSellDateAdapter
        mGoodsPreSellDateAdapter?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.getData()[position] as String
            if (data == mParamsMap["Sell_DAY_type"])
                return@setOnItemClickListener
            // Each day option becomes a range: "3天" sets min and max to 3 for exactly three days,
            // "不限" drops both, and any other entry sets only min 14, meaning at least fourteen
            // days.
            when (data) {
                "3天" -> {
                    mParamsMap["preHeatMaxDay"] = "3"
                    mParamsMap["preHeatMinDay"] = "3"
                }
                "7天" -> {
                    mParamsMap["preHeatMaxDay"] = "7"
                    mParamsMap["preHeatMinDay"] = "7"
                }
                "14天" -> {
                    mParamsMap["preHeatMaxDay"] = "14"
                    mParamsMap["preHeatMinDay"] = "14"
                }
                "不限" -> {
                    mParamsMap.remove("preHeatMaxDay")
                    mParamsMap.remove("preHeatMinDay")
                }
                else -> {
                    mParamsMap.remove("preHeatMaxDay")
                    mParamsMap["preHeatMinDay"] = "14"
                }
            }
            // Stores the chosen label so the check above ignores a repeat tap on it.
            mParamsMap["Sell_DAY_type"] = data
            mGoodsPreSellDateAdapter?.select(data)
            setTypeDayText()
        }
        mGoodsPreSellDateAdapter?.setNewData(mPreHotDateData)
        setTypeDayText()
    }

    private fun initPreSellData() {
        // Must be filled before initPreSellType runs, because its adapter is built on this same
        // list.
        mTypeData.clear()
        if (mEnterType == "新品预售" || mEnterType == "全款预售" || mEnterType == "定金预售") {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).setTitle("预售类型")
            mTypeData.add("新品预售")
            mTypeData.add("全款预售")
            mTypeData.add("定金预售")
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.GONE
        } else {
            if (mEnterType == "热销商品" || mEnterType == "销量飙升" || mEnterType == "收藏最多") {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).setTitle("热销类型")
                mTypeData.add("热销商品")
                mTypeData.add("销量飙升")
                mTypeData.add("收藏最多")
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).visibility = View.VISIBLE
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.VISIBLE
                // A missing or empty is_hide_sell_type shows the type filter. Any non-empty value
                // hides it, and only in the hot-sale branch.
                if(mParamsMap["is_hide_sell_type"]?:"" == "")
                    mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).visibility = View.VISIBLE
                else
                    mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).visibility = View.GONE
            } else {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).setTitle("上新类型")
                mTypeData.add("全部上新")
                mTypeData.add("首日热卖")
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.VISIBLE
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).visibility = View.GONE
            }
        }
        initPreSellType()
    }

}
