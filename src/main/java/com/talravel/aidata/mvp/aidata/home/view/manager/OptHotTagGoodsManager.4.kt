package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.impl.OnChooseItemClick
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.FilterItemView

class OptHotTagGoodsManager : BaseGoodsFilterContract.View, GoodsMainManagerImpl {


    private lateinit var mActivity: Activity
    private lateinit var mContentView: View
    private lateinit var mParamsMap: HashMap<String, String>

    private var mGoodsDateAdapter: BaseTypeAdapter? = null
    private var mGoodsYearSeaonAdapter: BaseTypeAdapter? = null
    private var mGoodsPreSellDateAdapter: BaseTypeAdapter? = null
    private var mGoodsAgeAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsLengthAdapter: BaseTypeAdapter? = null



    private lateinit var mTypeData: ArrayList<String>
    private lateinit var mYearSeasonData: ArrayList<String>


    private lateinit var mLengthData: ArrayList<String>

    private var mPresenter: GoodsBaseFilterPresenter? = null

    private lateinit var mOnChooseItemClick: OnChooseItemClick
    private lateinit var mEnterType: String




    /**
     * Maps a pre-sale day option to the preHeatMinDay/preHeatMaxDay range. "3天", "7天" and "14天"
     * pin both bounds to the same day count. "不限" drops both keys. Any other option drops the
     * upper bound and keeps a minimum of 14.
     */
    private fun onPreSellDayNumItemClick(manager: OptHotTagGoodsManager, adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val data = adapter.data[i] as String
        // Tapping the option that is already selected returns before any params, adapter selection
        // or header text change.
        if (data == manager.mParamsMap.get("Sell_DAY_type")) {
            return
        }
        when (data) {
            "3天" -> {
                manager.mParamsMap.put("preHeatMaxDay", "3")
                manager.mParamsMap.put("preHeatMinDay", "3")
            }
            "7天" -> {
                manager.mParamsMap.put("preHeatMaxDay", "7")
                manager.mParamsMap.put("preHeatMinDay", "7")
            }
            "14天" -> {
                manager.mParamsMap.put("preHeatMaxDay", "14")
                manager.mParamsMap.put("preHeatMinDay", "14")
            }
            "不限" -> {
                manager.mParamsMap.remove("preHeatMaxDay")
                manager.mParamsMap.remove("preHeatMinDay")
            }
            else -> {
                manager.mParamsMap.remove("preHeatMaxDay")
                manager.mParamsMap.put("preHeatMinDay", "14")
            }
        }
        // The label is stored after the range so the next click can detect a repeated choice by
        // comparing against it.
        manager.mParamsMap.put("Sell_DAY_type", data)
        manager.mGoodsPreSellDateAdapter?.select(data)
        manager.setTypeDayText()
    }

    /**
     * mTypeData is cleared and refilled from the enter type group on every call, so repeated calls
     * never duplicate options. The date filter is hidden only for the pre-sale group.
     */
    private fun initPreSellData() {
        mTypeData.clear()
        if (mEnterType == "新品预售" || mEnterType == "全款预售" || mEnterType == "定金预售") {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).title = "预售类型"
            mTypeData.add("新品预售")
            mTypeData.add("全款预售")
            mTypeData.add("定金预售")
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.GONE
        } else if (mEnterType == "热销商品" || mEnterType == "销量飙升" || mEnterType == "收藏最多") {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).title = "热销类型"
            mTypeData.add("热销商品")
            mTypeData.add("销量飙升")
            mTypeData.add("收藏最多")
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.VISIBLE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).title = "上新类型"
            mTypeData.add("全部上新")
            mTypeData.add("首日热卖")
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.VISIBLE
        }
        // Called only after mTypeData holds the options for the current group.
        initPreSellType()
    }

    private fun initYearSeason() {
        val yearSeasonView = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).mView.findViewById<FrameLayout>(R.id.flContent))
        // Seasons load on demand when the filter is tapped. There is no request once data is
        // present or while no root category is set.
        mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).setOnClickListener {
            if(mYearSeasonData.isNotEmpty()){
                return@setOnClickListener
            }
            val mRootCategoryId = mParamsMap["rootCategoryId"]
            if (mRootCategoryId.isNullOrBlank()){
                return@setOnClickListener
            }
            // The blank check above guarantees the value is non-null here.
            mPresenter?.getSeasonDate(mParamsMap["rootCategoryId"]!!)
        }
        yearSeasonView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsYearSeaonAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, mYearSeasonData)
        yearSeasonView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsYearSeaonAdapter
        mGoodsYearSeaonAdapter?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as String
            if (data == mParamsMap["yearSeason"]) {
                return@setOnItemClickListener
            }
            // "不限" is stored as an empty string, not removed, so the yearSeason key stays in the
            // map.
            mParamsMap["yearSeason"] = if (data == "不限") "" else data
            mGoodsYearSeaonAdapter?.select(data)
            mGoodsYearSeaonAdapter?.notifyDataSetChanged()
            setYearSeasonText()
            mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).title, mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).value)
        }
        // A missing root category is passed as an empty string.
        initYearSeasonVisity(mParamsMap["rootCategoryId"]?:"")

    }
    private fun initLength() {
        val lengthView = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).mView.findViewById<FrameLayout>(R.id.flContent))
        // The length options must be filled before the adapter is built, because the adapter is
        // given mLengthData itself.
        initLengthData()
        lengthView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsLengthAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, mLengthData)
        lengthView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsLengthAdapter
        mGoodsLengthAdapter?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as String
            if (data == mParamsMap["length"]) {
                return@setOnItemClickListener
            }
            // As with year season, "不限" is kept as an empty length value rather than a removed
            // key.
            mParamsMap["length"] = if (data == "不限") "" else data
            mGoodsLengthAdapter?.select(data)
            mGoodsLengthAdapter?.notifyDataSetChanged()
            setLengthText()
            mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).title, mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).value)
        }


    }





    /**
     * The view and adapter are created only on the first call. Later calls only reset the five age
     * ranges through setNewData.
     */
    private fun initAge() {
        val ageData = ArrayList<String>()
        ageData.add("0-18岁")
        ageData.add("19-23岁")
        ageData.add("24-30岁")
        ageData.add("31-40岁")
        ageData.add("41岁及以上")

        if (mGoodsAgeAdapter == null) {
            val preSellView = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).mView.findViewById<FrameLayout>(R.id.flContent))
            preSellView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
            mGoodsAgeAdapter = GoodsShopTypeAdapter(mActivity, R.layout.item_mult_choose, ageData)
            preSellView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsAgeAdapter
            // Unlike the single-choice filters, there is no same-item check. Every tap goes
            // straight to select and reports the updated value.
            mGoodsAgeAdapter?.setOnItemClickListener { adapter, view, position ->
                val data = adapter.data[position] as String
                mGoodsAgeAdapter?.select(data)
                setAgeText()
                mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).title, mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).value)

            }
        }

        mGoodsAgeAdapter?.setNewData(ageData)

    }

    private fun initDate() {
        val dateView = mActivity.layoutInflater.inflate(R.layout.layout_one_line_filter, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).mView.findViewById<FrameLayout>(R.id.flContent))
        val layoutParams = dateView.findViewById<ConstraintLayout>(R.id.mCl).layoutParams as ViewGroup.LayoutParams
        // The date block height is fixed at 144dp, for example 288px on a density-2 screen, in a
        // three-column grid.
        layoutParams.height = AppUtils.dp2px(144f)
        dateView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        val dateData = ArrayList<String>()
        dateData.addAll(AppUtils.resource.getStringArray(R.array.zk_array_date))
        mGoodsDateAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, dateData)
        dateView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsDateAdapter
        mGoodsDateAdapter?.setOnItemClickListener { adapter, view, position ->
            onDateItemClick(dateData, this, adapter, view, position)
        }
        // Runs after the adapter is attached so the header reflects the params already in the map.
        setDateText()
    }

}
