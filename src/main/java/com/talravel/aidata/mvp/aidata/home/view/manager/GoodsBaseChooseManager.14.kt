package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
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
import com.talravel.aidata.mvp.aidata.home.model.BaseAreaBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.FilterItemView

class GoodsBaseChooseManager(private val mActivity: Activity, private val mParamsMap: HashMap<String, String>) : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    lateinit var mContentView: View
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    private var mPriceData: ArrayList<PriceBean>? = null
    private var mSaleCount: List<SaleBean>? = null
    private var mFollowCountData: List<FollowBean>? = null
    private var mYearSeasonData = arrayListOf<String>()
    private var mAgeData = arrayListOf<String>()
    private var mLengthData = arrayListOf<String>()
    private var mGoodsShopTypeAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsAreaFirstAdapter: GoodsAreaFirstAdapter? = null
    private var mGoodsAreaSecondAdapter: GoodsAreaSecondAdapter? = null
    private var mGoodsYearSeaonAdapter: BaseTypeAdapter? = null
    private var mGoodsAgeAdapter: GoodsShopTypeAdapter? = null

    //首次上架时间filter
    private var mIsFirstSale = false
    /**
     * Calls changeStatus on every other expanded item, so at most the item keyed by `item` stays
     * open.
     */
    fun collapseOtherItem(item: Int) {
        mFiItems?.forEach {
            if (it.key != item && !it.value.isCollapse()) {
                it.value.changeStatus()
            }
        }
    }

    /**
     *上市年份列表
     */
    override fun onGetYearDateSuccess(result: ArrayList<String>?) {
        // A null or empty result leaves the previous list and the adapter untouched. Otherwise
        // "不限" always becomes the first option.
        if (result == null || result.isEmpty()) return
        mYearSeasonData.clear()
        mYearSeasonData.add("不限")
        mYearSeasonData.addAll(result)
        mGoodsYearSeaonAdapter?.setNewData(mYearSeasonData)
    }

    override fun onGetYearDateError(errorDesc: String?) {
        errorDesc?.let { showError(it) }
    }

    private fun initLengthData() {
        mLengthData.clear()
        mLengthData.add("不限")
        val temp = AppUtils.resource.getStringArray(R.array.zk_body_length)
        mLengthData.addAll(temp)
    }

    /**
     * 价格数据比较
     */
    private fun isPriceExistList(min: String?, max: String?): Boolean {
        mPriceData?.forEach {
            // Entries with both bounds null are skipped, so a null/null query never matches and
            // returns false.
            if (it.minPrice == null && it.maxPrice == null) {
            } else {
                if (it.minPrice == min && it.maxPrice == max) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 销量数据比较
     */
    private fun isSaleExistList(min: String?, max: String?): Boolean {
        mSaleCount?.forEach {
            if (it.minSale == null && it.maxSale == null) {
            } else {
                if (it.minSale == min && it.maxSale == max) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 关注数据比较
     */
    private fun isFollowExistList(min: String?, max: String?): Boolean {
        mFollowCountData?.forEach {
            if (it.minFollow == null && it.maxFollow == null) {
            } else {
                if (it.minFollow == min && it.maxFollow == max) {
                    return true
                }
            }

        }
        return false
    }

    override fun onDatePickerResult(startDate: String, endDate: String) {
        // The first-sale branch runs only while that filter row is visible and mIsFirstSale is
        // set. Otherwise the range goes to the general startDate/endDate keys.
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).visibility == View.VISIBLE && mIsFirstSale) {//首次上架的时间选择
            mParamsMap["saleStartDate"] = startDate
            mParamsMap["saleEndDate"] = endDate
            // Any first-sale range removes sale_date_type, including an empty one.
            mParamsMap.remove("sale_date_type")

            // Two empty strings mean the range was cleared. The keys stay in the map with empty
            // values.
            if (startDate == "" && endDate == "") {
                resetFirstSaleDate()
            } else {
                setFirstSaleDateText()
            }
        } else {
            mParamsMap["startDate"] = startDate
            mParamsMap["endDate"] = endDate
            if (startDate == "" && endDate == "") {
                resetDate()
            } else {
                setDateText()
            }
        }
    }

    override fun onGetShopTypeSuccess(result: ArrayList<String>) {
        hideLoading()
        // The list view is inflated into flContent only on the first success. Later calls only
        // swap the data, so the container never gets a second list.
        if (mGoodsShopTypeAdapter == null) {
            val mPresellDayContentView = mActivity.layoutInflater
                    .inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiShopType).getMView().findViewById<FrameLayout>(R.id.flContent))
            mPresellDayContentView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

            mGoodsShopTypeAdapter = GoodsShopTypeAdapter(mActivity, R.layout.item_mult_choose, result)
            mPresellDayContentView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsShopTypeAdapter
            mGoodsShopTypeAdapter?.setOnItemClickListener { adapter, _, position ->
                val type = adapter.data[position] as String
                mGoodsShopTypeAdapter?.select(type)
                setShopTypeText("")
            }
        }

        mGoodsShopTypeAdapter?.setNewData(result)

        val shopLabel = mParamsMap["shopLabel"] ?: ""
        // Splitting an empty string yields [""], so this check always passes. With no shopLabel,
        // selectList receives a single empty entry.
        val type = shopLabel.split(",")

        if (type.isNotEmpty()) {
            mGoodsShopTypeAdapter?.selectList(type)
        }
        setShopTypeText("")
    }

    private fun setShopTypeText(data: String) {
        val type = mGoodsShopTypeAdapter?.getMSelectType()
        val tempType = type?.let {
            if (it.size > 0) {
                var tempType = ""
                for (model in type) {
                    tempType += "$model、"
                }
                // Drops the trailing "、". For example, ["a", "b"] becomes "a、b、" and then "a、b".
                // This is only reached when at least one type is selected, so the substring never
                // goes below zero.
                tempType = tempType.substring(0, tempType.length - 1)
                tempType
            } else ""
        } ?: ""

        mContentView.findViewById<FilterItemView>(R.id.mFiShopType).setValue(tempType)
    }

    private fun setShopStyleText(data: String) {
        // mGoodsShopStyleAdapter must be set before this runs, because a null adapter throws here.
        val type = mGoodsShopStyleAdapter!!.getMSelectType()
        var tempType = ""
        if (type.size > 0) {
            for (model in type) {
                tempType += "$model、"
            }
            tempType = tempType.substring(0, tempType.length - 1)
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).setValue(tempType)
    }

    override fun onStyleSuc(list: ArrayList<String>) {
        hideLoading()
        //从来源进来的行业id
        val categoryId = mParamsMap["rootCategoryId"] ?: ""
        //判断是否支持淘宝风格类型
        if (!CategoryUtils.mTaobaoSuppportShopStyleIndustryList.contains(categoryId)) {
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
            return
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE

        // A single option hides the row, but its data and selection are still loaded below.
        if (list.size == 1) {//只有一项时不显示
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE

        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
        }

        mGoodsShopStyleAdapter?.setNewData(list)

        val shopStyles = mParamsMap["shopStyle"] ?: ""
        val types = shopStyles.split(",")
        if (types.isNotEmpty()) {
            mGoodsShopStyleAdapter?.selectList(types)
        }
        setShopStyleText("")
    }

    override fun onGetAreaSuc(list: ArrayList<BaseAreaBean>?) {
        mGoodsAreaFirstAdapter?.setNewData(list)
        val pProvince = mParamsMap["province"] ?: ""
        if (pProvince.isEmpty()) {
            resetArea()
        } else {
            mGoodsAreaFirstAdapter?.selectPositionByString(pProvince)
            // getOrNull guards against a selected position outside the list. Position 0 is used
            // when the adapter or its selection is null.
            val temp = mGoodsAreaFirstAdapter?.data?.getOrNull(mGoodsAreaFirstAdapter?.getMSelectPosition() ?: 0)?.cityArr
            if (temp != null) {
                // The city list is replaced only when the province has cities. Otherwise the
                // second adapter keeps its previous data.
                if (temp.isNotEmpty()) {
                    mGoodsAreaSecondAdapter?.newData(temp)
                    val pCity = mParamsMap["city"] ?: ""
                    if (pCity.isNotEmpty()) {
                        mGoodsAreaSecondAdapter?.selectPosition(pCity)
                    }
                }
            }
            setAreaText()
        }
    }

    override fun onGetAgeSuccess(result: ArrayList<String>?) {
        // A null or empty result keeps the previous ages, and "不限" always leads the list.
        if (result == null || result.isEmpty()) return
        mAgeData.clear()
        mAgeData.add("不限")
        mAgeData.addAll(result)
        mGoodsAgeAdapter?.setNewData(mAgeData)
    }

    override fun onGetAgeError(errorDesc: String?) {
        errorDesc?.let { showError(it) }
    }


}
