package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsAreaFirstAdapter
import com.talravel.aidata.adapter.GoodsAreaSecondAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.mvp.aidata.goods.model.FollowBean
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.impl.OnChooseItemClick
import com.talravel.aidata.mvp.aidata.home.model.BaseAreaBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.FilterItemView

class GoodsLibChooseManager : BaseGoodsFilterContract.View, GoodsMainManagerImpl {
    private var isShowShopType: Boolean = false
    private var mFiItems: HashMap<Int, FilterItemView>? = null

    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsShopTypeAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsYearSeaonAdapter: BaseTypeAdapter? = null
    private var mGoodsAreaFirstAdapter: GoodsAreaFirstAdapter? = null
    private var mGoodsAreaSecondAdapter: GoodsAreaSecondAdapter? = null
    private var mGoodsAgeAdapter: GoodsShopTypeAdapter? = null

    private var mParamsMap: HashMap<String, String> = hashMapOf()
    private var mYearSeasonData: ArrayList<String> = arrayListOf()
    private var mAgeData: ArrayList<String> = arrayListOf()
    private var mLengthData: ArrayList<String> = arrayListOf()

    private var mPriceData: ArrayList<PriceBean>? = null
    private var mSaleCount: List<SaleBean>? = null
    private var mFollowCountData: List<FollowBean>? = null

    private lateinit var mActivity: Activity
    private lateinit var mContentView: View
    private lateinit var mOnChooseItemClick: OnChooseItemClick

    private var mEnterType: String = ""

    private fun initLengthData() {
        mLengthData.clear()
        // "不限" always comes first, ahead of the resource values.
        mLengthData.add("不限")
        val sizeArr = AppUtils.resource.getStringArray(R.array.zk_body_length)
        mLengthData.addAll(sizeArr)
    }

    /**
     * Every expanded item except the given key is collapsed, so at most that one item stays open.
     */
    fun collapseOtherItem(item: Int) {
        mFiItems?.forEach { (key, value) ->
            if (key != item && !value.isCollapse) {
                value.changeStatus()
            }
        }
    }

    // True when a preset range with at least one bound matches the given bounds exactly
    private fun isPriceExistList(min: String, max: String): Boolean {
        mPriceData?.forEach {
            if ((it.minPrice != null || it.maxPrice != null) && it.minPrice == min && it.maxPrice == max) {
                return true
            }
        }
        return false
    }

    /**
     * This uses the same rule as isPriceExistList, applied to sale-count presets.
     */
    private fun isSaleExistList(min: String, max: String): Boolean {
        mSaleCount?.forEach {
            if ((it.minSale != null || it.maxSale != null) && it.minSale == min && it.maxSale == max) {
                return true
            }
        }
        return false
    }

    /**
     * This uses the same rule as isPriceExistList, applied to follow-count presets.
     */
    private fun isFollowExistList(min: String, max: String): Boolean {
        mFollowCountData?.forEach {
            if ((it.minFollow != null || it.maxFollow != null) && it.minFollow == min && it.maxFollow == max) {
                return true
            }
        }
        return false
    }

    override fun onDatePickerResult(startDate: String, endDate: String) {
        Log.d("startDate", startDate)
        Log.d("endDate", endDate)
        // The date picker result goes to the first-sale date only while that item is both visible
        // and expanded; otherwise it fills the general date range.
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).visibility == View.VISIBLE &&
            !mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).isCollapse) {
            mParamsMap["saleStartDate"] = startDate
            mParamsMap["saleEndDate"] = endDate
            // An explicit range replaces the preset sale date type, so the preset key is dropped
            // whenever the picker returns.
            mParamsMap.remove("sale_date_type")
            // Two empty strings mean the range was cleared, so the label returns to its default
            // text instead of showing blank dates.
            if (startDate == "" && endDate == "") {
                resetFirstSaleDate()
            } else {
                setFirstSaleDateText()
            }
        } else {
            mParamsMap["startDate"] = startDate
            mParamsMap["endDate"] = endDate
            mParamsMap.remove("date_type")
            if (startDate == "" && endDate == "") {
                // The general range drives both the date item and the hot-sell time item, so both
                // are reset or relabelled together.
                resetDate()
                resetHotSellTime()
            } else {
                setDateText()
                setHotSellTimeText()

            }
        }
    }

    override fun onGetShopTypeSuccess(result: ArrayList<String>) {
        hideLoading()

        // The content view and adapter are built only on the first result; later results only
        // replace the data and reapply the selection.
        if (mGoodsShopTypeAdapter == null) {
            val contentView =
                mActivity.layoutInflater.inflate(
                    R.layout.layout_presell_day,
                    mContentView.findViewById<FilterItemView>(R.id.mFiShopType).mView.findViewById<FrameLayout>(
                        R.id.flContent
                    )
                )
            contentView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager =
                LinearLayoutManager(mActivity)
            mGoodsShopTypeAdapter = GoodsShopTypeAdapter(mActivity, R.layout.item_mult_choose, result)
            contentView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsShopTypeAdapter
            mGoodsShopTypeAdapter?.setOnItemClickListener { adapter, _, position ->
                val item = adapter.data[position] as String
                mGoodsShopTypeAdapter?.select(item)
                // The item text is refreshed before onClick so the listener receives the updated
                // title and value.
                setShopTypeText("")
                mOnChooseItemClick.onClick(
                        mContentView.findViewById<FilterItemView>(R.id.mFiShopType).title,
                        mContentView.findViewById<FilterItemView>(R.id.mFiShopType).value
                )
            }
        }
        mGoodsShopTypeAdapter?.setNewData(result)
        // The saved value is comma-joined, e.g. "a,b" reselects a and b. With no saved value, the
        // list holds one empty string.
        val dataList = mParamsMap["shopLabel"]?.split(",") ?: listOf("")
        if (dataList.isNotEmpty()) {
            mGoodsShopTypeAdapter?.selectList(dataList)
        }
        setShopTypeText("")
    }

    override fun onGetYearDateSuccess(result: ArrayList<String>?) {
        // A null or empty result keeps the previous list, including its leading "不限" entry.
        if (result == null || result.isEmpty()) {
            return
        }
        mYearSeasonData.clear()
        mYearSeasonData.add("不限")
        mYearSeasonData.addAll(result)
        mGoodsYearSeaonAdapter?.setNewData(mYearSeasonData)
    }

    override fun onGetYearDateError(errorDesc: String?) {
        errorDesc?.let { showError(it) }
    }

    override fun onStyleSuc(list: ArrayList<String>) {
        hideLoading()
        val categoryId = mParamsMap["rootCategoryId"] ?: ""
        // For these two enter types the style item's visibility is left unchanged; only the data
        // and selection are updated.
        if (mEnterType != "推荐" && mEnterType != "精选") {
            // A single style leaves nothing to choose, so the item is hidden.
            if (list.size == 1) {
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
            } else {
                // The style item is shown only when the category is in the supported list and
                // isShowShopType is set.
                if (CategoryUtils.mTaobaoSuppportShopStyleIndustryList.contains(categoryId)) {
                    if (isShowShopType) {
                        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
                    } else {
                        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
                    }
                } else {
                    mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
                }
            }
        }
        mGoodsShopStyleAdapter?.setNewData(list)
        val paramShopStyle = mParamsMap["shopStyle"]?.split(",") ?: listOf("")
        if (paramShopStyle.isNotEmpty()) {
            mGoodsShopStyleAdapter?.selectList(paramShopStyle)
        }
        setShopStyleText("")
    }

    override fun onGetAreaSuc(list: ArrayList<BaseAreaBean>?) {
        mGoodsAreaFirstAdapter?.setNewData(list)
        val paramArea = mParamsMap["province"] ?: ""
        // With no saved province the area selection is reset and the city list is not filled.
        if (paramArea.isEmpty()) {
            resetArea()
        } else {
            mGoodsAreaFirstAdapter?.selectPositionByString(paramArea)
            // If no position is selected, index 0 is used. getOrNull returns null for an
            // out-of-range index, so cities are skipped.
            val dataList = mGoodsAreaFirstAdapter?.data?.getOrNull(mGoodsAreaFirstAdapter?.mSelectPosition
                    ?: 0)?.cityArr
            // The saved city is restored only when the chosen province has cities.
            if (dataList != null && dataList.isNotEmpty()) {
                mGoodsAreaSecondAdapter?.newData(dataList)
                val param = mParamsMap["city"] ?: ""
                if (param.isNotEmpty()) {
                    mGoodsAreaSecondAdapter?.selectPosition(param)
                }
            }
            setAreaText()
        }
    }

    override fun onGetAgeSuccess(result: ArrayList<String>?) {
        if (result == null || result.isEmpty()) {
            return
        }
        mAgeData.clear()
        mAgeData.add("不限")
        mAgeData.addAll(result)
        mGoodsAgeAdapter?.setNewData(mAgeData)
    }

    override fun onGetAgeError(errorDesc: String?) {
        errorDesc?.let { showError(it) }
    }
}
