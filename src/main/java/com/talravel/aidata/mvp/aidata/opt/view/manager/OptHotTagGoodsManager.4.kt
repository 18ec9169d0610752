package com.talravel.aidata.mvp.aidata.opt.view.manager

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsDateAdapter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.FilterItemView

class OptHotTagGoodsManager constructor(private val mActivity: Activity, private val mEnterType: String?) : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private var mGoodsPreSellAdapter: GoodsDateAdapter? = null
    private var mGoodsPreSellDateAdapter: GoodsDateAdapter? = null
    private val mTypeData = ArrayList<String>()
    private val mPreHotDateData = ArrayList<String>()
    private val mParamsMap = HashMap<String, String>()
    /**
     * This must be set before any method here runs, or the access throws.
     */
    private lateinit var mContentView: View


    /**
     * With a blank rootClass only the year-season filter is hidden; fit age, fit length and
     * property keep their last visibility. Fit length is only changed when rootClass is not "女装".
     */
    private fun initVisity(rootClass: String, subType: String) {
        if (rootClass.isNotBlank()) {
            mContentView.findViewById<FilterItemView>(R.id.fiYearSeason).visibility = View.VISIBLE

            if (rootClass == "女装") {
                mContentView.findViewById<FilterItemView>(R.id.fiFitAge).visibility = View.VISIBLE
            } else {
                mContentView.findViewById<FilterItemView>(R.id.fiFitAge).visibility = View.GONE
                if (rootClass == "童装") {
                    mContentView.findViewById<FilterItemView>(R.id.fiFitLength).visibility = View.VISIBLE
                } else {
                    mContentView.findViewById<FilterItemView>(R.id.fiFitLength).visibility = View.GONE
                }
            }

            if (subType.isNotBlank()) {
                mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).visibility = View.VISIBLE
            } else {
                mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).visibility = View.GONE
            }
        } else {
            mContentView.findViewById<FilterItemView>(R.id.fiYearSeason).visibility = View.GONE
        }
    }

    private fun initPreSellType() {
        val inflater = mActivity.layoutInflater
        val contentView = mContentView.findViewById<FilterItemView>(R.id.fiGoodsPreHotType)
        // Inflating with a root attaches the layout to flContent and returns that root, so the
        // lookups below stay inside this filter item.
        var view: View = inflater.inflate(R.layout.layout_presell_day, contentView.mView.findViewById<FrameLayout>(R.id.flContent))
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        mGoodsPreSellAdapter = GoodsDateAdapter(mActivity, R.layout.item_goods_choose_line_text, mTypeData).apply {
            mTitle = mEnterType ?: ""
        }

        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsPreSellAdapter
        // The selection starts at the enter type, or at an empty string when it is null.
        mParamsMap["Sell_type"] = mEnterType ?: ""
        setTypeText()
        mGoodsPreSellAdapter?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as String
            // Tapping the current type again is ignored, so the list is not redrawn.
            if (data != mParamsMap["Sell_type"]) {
                mParamsMap["Sell_type"] = data
                mGoodsPreSellAdapter?.select(data)
                mGoodsPreSellAdapter?.notifyDataSetChanged()
                setTypeText()
            }
        }

        initPreSellDayNum()
    }

    private fun initPreSellDayNum() {
        val inflater = mActivity.layoutInflater
        val contentView = mContentView.findViewById<FilterItemView>(R.id.fiPreHotDate)

        var view: View = inflater.inflate(R.layout.layout_presell_day, contentView.mView.findViewById<FrameLayout>(R.id.flContent))
        mPreHotDateData.addAll(AppUtils.resource.getStringArray(R.array.zk_array_pre_hot_sell))
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        mGoodsPreSellDateAdapter = GoodsDateAdapter(mActivity, R.layout.item_goods_choose_line_text, mPreHotDateData).apply {
            mTitle = mEnterType ?: ""
        }
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsPreSellDateAdapter
        mGoodsPreSellDateAdapter?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as String
            // Sell_DAY_type holds the last picked label, so tapping it again changes nothing.
            if (data != mParamsMap["Sell_DAY_type"]) {
                when (data) {
                    "不限" -> {
                        // "不限" drops both bounds, so no day filter is sent.
                        mParamsMap.remove("preHeatMaxDay")
                        mParamsMap.remove("preHeatMinDay")
                    }
                    "3天" -> {
                        // Equal bounds pick exactly one day count, so "7天" sends a min of 7 and a
                        // max of 7.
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
                    else -> {
                        // Any other label keeps only a lower bound: preHeatMinDay is set to 14 and
                        // preHeatMaxDay is removed, so there is no upper limit.
                        mParamsMap.remove("preHeatMaxDay")
                        mParamsMap["preHeatMinDay"] = "14"
                    }
                }
                mParamsMap["Sell_DAY_type"] = data
                mGoodsPreSellDateAdapter?.select(data)
                setTypeDayText()
            }
        }
    }

    private fun initPreSellData() {
        mTypeData.clear()
        // A null or unrecognized enter type falls to the new-arrival group.
        when (mEnterType) {
            "新品预售", "全款预售", "定金预售" -> {
                mContentView.findViewById<FilterItemView>(R.id.fiGoodsPreHotType).setTitle("预售类型")
                mTypeData.add("新品预售")
                mTypeData.add("全款预售")
                mTypeData.add("定金预售")
                // Presale types hide the date filter, and the other groups show it.
                mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate).visibility = View.GONE
            }
            "热销商品", "销量飙升", "收藏最多" -> {
                mContentView.findViewById<FilterItemView>(R.id.fiGoodsPreHotType).setTitle("热销类型")
                mTypeData.add("热销商品")
                mTypeData.add("销量飙升")
                mTypeData.add("收藏最多")
                mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate).visibility = View.VISIBLE
            }
            else -> {
                mContentView.findViewById<FilterItemView>(R.id.fiGoodsPreHotType).setTitle("上新类型")
                mTypeData.add("全部上新")
                mTypeData.add("首日热卖")
                mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate).visibility = View.VISIBLE
            }
        }
        // mTypeData is filled first because initPreSellType passes it to the adapter.
        initPreSellType()
    }

    private fun resetType() {
        // Needs a filled mTypeData. initPreSellData always adds at least two labels, but before it
        // runs, index 0 throws.
        mParamsMap["Sell_type"] = mTypeData[0]
        mGoodsPreSellAdapter?.mTitle = mTypeData[0]
        setTypeText()
    }

}
