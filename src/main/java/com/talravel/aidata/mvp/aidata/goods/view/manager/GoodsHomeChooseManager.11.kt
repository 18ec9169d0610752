package com.talravel.aidata.mvp.aidata.goods.view.manager

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsDateAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.mvp.aidata.goods.model.FollowBean
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.FilterItemView

class GoodsHomeChooseManager : GoodsMainManagerImpl,
    BaseGoodsFilterContract.View {

    private lateinit var mActivity: Activity
    private lateinit var mContentView: View
    private lateinit var mParamsMap: HashMap<String, String>
    private lateinit var mLengthData: ArrayList<String>
    private lateinit var mAgeData: ArrayList<String>
    private lateinit var mYearSeasonData: ArrayList<String>
    private var mPriceData: ArrayList<PriceBean>? = null
    private var mSaleCount: List<SaleBean>? = null
    private var mFollowCountData: List<FollowBean>? = null
    private var mGoodsYearSeaonAdapter: GoodsDateAdapter? = null
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    private var mDateType: Int = 0

    private var mGoodsShopTypeAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null

    private fun initLengthData() {
        mLengthData.clear()
        mLengthData.add("不限")
        mLengthData.addAll(AppUtils.resource.getStringArray(R.array.zk_body_length))
    }

    /**
     * changeStatus toggles, so it is only called on expanded items to collapse them. The item with
     * the given key keeps its state.
     */
    fun collapseOtherItem(item: Int) {
        mFiItems?.forEach {
            if (it.key != item && !it.value.isCollapse()) {
                it.value.changeStatus()
            }
        }
    }
    /**
     * Matches only an entry with at least one non-null bound whose min and max both equal the
     * arguments. An entry with both bounds null never matches, so (null, null) always returns
     * false. An entry (10, 50) matches ("10", "50") but not ("10", null).
     */
    private fun isPriceExistList(minPrice: String?, maxPrice: String?): Boolean {
        mPriceData?.forEach {
            if ((it.minPrice != null || it.maxPrice !=null) && it.minPrice == minPrice && it.maxPrice == maxPrice) {
                return true
            }
        }
        return false
    }
    /**
     * Same rule as isPriceExistList: a both-null entry never matches, and both bounds must be
     * equal.
     */
    private fun isSaleExistList(minSale: String?, maxSale: String?): Boolean  {
        mSaleCount?.forEach {
            if ((it.minSale != null || it.maxSale != null) && it.minSale == minSale && it.maxSale == maxSale) {
                return true
            }
        }
        return false
    }
    /**
     * Same rule as isPriceExistList, applied to follow ranges.
     */
    private fun isFollowExistList(min: String?, max: String?): Boolean {
        mFollowCountData?.forEach {
            if ((it.minFollow != null || it.maxFollow != null) && it.minFollow == min && it.maxFollow == max){
                return true
            }
        }
        return false
    }



    override fun onDatePickerResult(startDate: String, endDate: String) {
        // Type 205 writes the sale date keys, any other type writes the general ones. The keys are
        // stored even when empty. Both empty means the range was cleared, so the label is reset
        // instead of filled.
        if (mDateType == 205){
            mParamsMap["saleStartDate"] = startDate
            mParamsMap["saleEndDate"] = endDate

            if (startDate == "" && endDate == ""){
                resetSaleDate()
            }else{
                setSaleDateText()
            }
        }else{
            mParamsMap["startDate"] = startDate
            mParamsMap["endDate"] = endDate

            if (startDate == "" && endDate == ""){
                resetDate()
            }else{
                setDateText()
            }
        }


    }

    override fun onGetShopTypeSuccess(result: ArrayList<String>) {
        hideLoading()
        // The layout is inflated into flContent and wired only on the first result. Later results
        // only replace the adapter data, so the container never gets a second copy.
        if (mGoodsShopTypeAdapter == null){
            val view = mActivity.layoutInflater.inflate(R.layout.layout_presell_day,
                    mContentView.findViewById<FilterItemView>(R.id.fiShopType)
                            .mView
                            .findViewById<FrameLayout>(R.id.flContent))
            view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
            mGoodsShopTypeAdapter = GoodsShopTypeAdapter(mActivity, R.layout.item_mult_choose, result)
            view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsShopTypeAdapter
            mGoodsShopTypeAdapter?.setOnItemClickListener { adapter, view, position ->
                val data = adapter.data[position] as String
                mGoodsShopTypeAdapter?.select(data)
                setShopTypeText("")
            }
        }
        mGoodsShopTypeAdapter?.setNewData(result)

    }

    private fun setShopTypeText(allData: String) {
        val tag = mGoodsShopTypeAdapter?.mSelectType
        var content = ""
        // Joins the selections with "、" and drops the trailing separator, e.g. [A, B] gives "A、B".
        // A null or empty selection gives "".
        if (tag != null && tag.size > 0){
            tag.forEach {
                content += "$it、"
            }
            content = content.substring(0, content.length - 1)
        }

        mContentView.findViewById<FilterItemView>(R.id.fiShopType).setValue(content)
    }

    private fun setShopStyleText(allData: String) {
        val tag = mGoodsShopStyleAdapter!!.mSelectType
        var content = ""
        if (tag.size > 0){
            tag.forEach {
                content += "$it、"
            }
            content = content.substring(0, content.length - 1)
        }
        mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).setValue(content)
    }


    override fun onGetYearDateSuccess(result: ArrayList<String>?) {
        // A null or empty result keeps the previous list. Otherwise the placeholder entry is put
        // back at index 0 ahead of the new values.
        if (result == null || result.isEmpty()){
            return
        }
        mYearSeasonData.clear()
        mYearSeasonData.add("不限")
        mYearSeasonData.addAll(result)
        mGoodsYearSeaonAdapter?.setNewData(mYearSeasonData)
    }

    override fun onGetYearDateError(errorDesc: String?) {
        errorDesc?.apply {
            showError(this)
        }
    }

    override fun onStyleSuc(list: java.util.ArrayList<String>) {
        hideLoading()
        // A missing category is treated as "". Only the listed ids show the style filter. Others
        // hide it and return before setNewData, so the adapter keeps its old list.
        var catId = mParamsMap["rootCategoryId"]
        if (catId ==null){
            catId = ""
        }
        when (catId){
            "16" ,"30", "50008165"-> {
                mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.VISIBLE

            }
            else ->{
                mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.GONE
                return
            }
        }

        // A list with a single entry offers no choice, so the row is hidden.
        if (list.size == 1){
            mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.GONE
        }else{
            mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.VISIBLE
        }
        mGoodsShopStyleAdapter?.setNewData(list)

    }

    override fun onGetAgeSuccess(result: ArrayList<String>?) {
        // Same rule as onGetYearDateSuccess: an empty result keeps the old list, and the
        // placeholder stays first.
        if (result == null || result.isEmpty()){
            return
        }
        mAgeData.clear()
        mAgeData.add("不限")
        mAgeData.addAll(result)
        mGoodsAgeAdapter?.setNewData(mAgeData)
    }

    override fun onGetAgeError(errorDesc: String?) {
        errorDesc?.apply {
            showError(this)
        }
    }

    private var mGoodsAgeAdapter: GoodsDateAdapter? = null
}
