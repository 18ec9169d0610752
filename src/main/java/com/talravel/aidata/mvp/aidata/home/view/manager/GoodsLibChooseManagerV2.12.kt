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

class GoodsLibChooseManagerV2 : BaseGoodsFilterContract.View, GoodsMainManagerImpl {
    private var mPriceData: ArrayList<PriceBean>? = null
    private var mSaleCount: List<SaleBean>? = null
    private var mFollowCountData: List<FollowBean>? = null
    private lateinit var mActivity: Activity
    private lateinit var mContentView: View
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    private lateinit var mParamsMap: HashMap<String, String>
    private lateinit var mLengthData: ArrayList<String>
    private lateinit var mAgeData: ArrayList<String>
    private lateinit var mYearSeasonData: ArrayList<String>

    private var mGoodsYearSeaonAdapter: BaseTypeAdapter? = null
    private var mGoodsShopTypeAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsAreaFirstAdapter: GoodsAreaFirstAdapter? = null
    private var mGoodsAgeAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null

    private var mEnterType: String? = null
    //是否显示店铺风格,true代表不隐藏，默认隐藏
    private var isShowShopType = false

    private fun initLengthData() {
        mLengthData.clear()
        // "不限" stays first so position 0 always means no length filter.
        mLengthData.add("不限")
        val mArrayLength = AppUtils.resource.getStringArray(R.array.zk_body_length)
        mLengthData.addAll(mArrayLength)
    }

    /**
     * 折叠除了item之外的所有项
     */
    fun collapseOtherItem(item: Int) {
        mFiItems?.run {
            this.forEach { 
                // changeStatus toggles, so only expanded items are touched. The kept item is left
                // in its current state. Nothing happens if mFiItems is null.
                if (it.key != item && !it.value.isCollapse) {
                    it.value.changeStatus()
                }
            }
        }
    }

    /**
     * 价格是否已经存在数组中
     */
    private fun isPriceExistList(minKey: String?, maxKey: String?): Boolean {
        mPriceData?.run {
            this.forEach {
                // Entries with both bounds null are skipped, so a null/null query never matches.
                // The method returns false when mPriceData is null.
                if (!(it.minPrice == null && it.maxPrice == null) && it.minPrice == minKey && it.maxPrice == maxKey) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 销量是否已经存在数组中
     */
    private fun isSaleExistList(minKey: String?, maxKey: String?): Boolean {
        mSaleCount?.run {
            this.forEach {
                // Same rule as the price check: null/null entries never match.
                if (!(it.minSale == null && it.maxSale == null) && it.minSale == minKey && it.maxSale == maxKey) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 关注数是否已经存在数组中
     */
    private fun isFollowExistList(minKey: String?, maxKey: String?): Boolean {
        mFollowCountData?.run {
            this.forEach {
                // Same rule as the price check: null/null entries never match.
                if (!((it.minFollow == null && it.maxFollow == null)) && it.minFollow == minKey && it.maxFollow == maxKey) {
                    return true
                }
            }
        }
        return false
    }

    /**
     *日期选择器回调
     * @param startDate 开始日期
     * @param endDate 结束日期
     */
    override fun onDatePickerResult(startDate: String, endDate: String) {
        Log.d("startDate", startDate)
        Log.d("endDate", endDate)
        //如果是上新时间回调
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).visibility == View.VISIBLE
                && !mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).isCollapse
        ) {
            mParamsMap.put("saleStartDate", startDate)
            mParamsMap.put("saleEndDate", endDate)
            // Both dates empty means the range was cleared. The empty values are still stored in
            // the map, and the label is reset instead of filled.
            if (startDate == "" && endDate == "") {
                resetFirstSaleDate()
            } else {
                setFirstSaleDateText()
            }
        } else {
            mParamsMap.put("startDate", startDate)
            mParamsMap.put("endDate", endDate)
            // A cleared range resets both the date and the hot-sell-time labels, because both read
            // startDate/endDate.
            if (startDate == "" && endDate == "") {
                resetDate()
                resetHotSellTime()
            } else {
                setDateText()
                setHotSellTimeText()
            }
        }
    }

    /**
     * 获取店铺类型成功
     */
    override fun onGetShopTypeSuccess(result: ArrayList<String>) {
        hideLoading()
        // The list view is inflated into the item's content frame only on the first call. Later
        // calls just replace the adapter data.
        if (mGoodsShopTypeAdapter == null) {
            val view = mActivity.layoutInflater.inflate(
                    R.layout.layout_presell_day,
                    mContentView.findViewById<FilterItemView>(R.id.mFiShopType).mView.findViewById<FrameLayout>(R.id.flContent)
            )
            val rvPresell = view.findViewById<RecyclerView>(R.id.rvPresell)
            rvPresell.layoutManager = LinearLayoutManager(mActivity)
            mGoodsShopTypeAdapter = GoodsShopTypeAdapter(mActivity, R.layout.item_mult_choose, result)
            rvPresell.adapter = mGoodsShopTypeAdapter
            mGoodsShopTypeAdapter?.setOnItemClickListener { adapter, _, position ->
                val bean = adapter.data[position] as String
                mGoodsShopTypeAdapter?.select(bean)
                // The label is rebuilt after each toggle so it matches the current selection.
                setShopTypeText("")
            }
        }
        mGoodsShopTypeAdapter?.setNewData(result)
    }

    override fun onGetYearDateSuccess(result: ArrayList<String>?) {
        // A null or empty result keeps the previous list. Otherwise "不限" is placed at index 0,
        // ahead of the server values.
        if (result.isNullOrEmpty()) return
        mYearSeasonData.clear()
        mYearSeasonData.add("不限")
        mYearSeasonData.addAll(result)
        mGoodsYearSeaonAdapter?.setNewData(mYearSeasonData)
    }

    override fun onGetYearDateError(errorDesc: String?) {
        errorDesc?.run { showError(this) }
    }

    //风格数据成功
    override fun onStyleSuc(list: ArrayList<String>) {
        hideLoading()
        val categoryID = mParamsMap.get("rootCategoryId") ?: ""
        // For these two entry types, the style item's visibility is left as it is. Only its data
        // is refreshed.
        if (mEnterType == "推荐" || mEnterType == "精选") {

        } else {
            //隐藏风格
            if (list.size == 1) {
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
            } else if (!CategoryUtils.mTaobaoSuppportShopStyleIndustryList.contains(categoryID)) {
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
            } else if (isShowShopType) {
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
            } else {
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
            }
        }

        mGoodsShopStyleAdapter?.setNewData(list)
    }

    //获取地区成功
    override fun onGetAreaSuc(list: ArrayList<BaseAreaBean>) {
        mGoodsAreaFirstAdapter?.setNewData(list)
    }

    override fun onGetAgeSuccess(result: ArrayList<String>?) {
        // A null or empty result keeps the previous list. Otherwise "不限" is placed at index 0.
        if (result.isNullOrEmpty()) return
        mAgeData.clear()
        mAgeData.add("不限")
        mAgeData.addAll(result)
        mGoodsAgeAdapter?.setNewData(mAgeData)
    }

    override fun onGetAgeError(errorDesc: String?) {
        errorDesc?.run { showError(this) }
    }
}
