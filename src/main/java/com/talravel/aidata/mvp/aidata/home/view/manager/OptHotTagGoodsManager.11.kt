package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.mvp.aidata.goods.model.FollowBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.impl.OnChooseItemClick
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.FilterItemView

// This file shows part of the class OptHotTagGoodsManager. This part handles the shop type,
// shop style, year season and age filters. Members used here but declared elsewhere:
// fun showError(msg: String)
// private fun setDateText()
// fun hideLoading()
class OptHotTagGoodsManager : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private lateinit var mContentView: View

    /**********************筛选**************************/
    //销量
    private var mSaleCount: List<SaleBean>? = null
    //年份季节
    private lateinit var mYearSeasonData: ArrayList<String>
    //关注度
    private var mFollowCountData: List<FollowBean>? = null
    //处理shopType
    private var mGoodsShopTypeAdapter: GoodsShopTypeAdapter? = null
    //处理shopStyle
    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null
    //处理年份季节筛选
    private var mGoodsYearSeaonAdapter: BaseTypeAdapter? = null

    private lateinit var mParamsMap: HashMap<String, String>
    private lateinit var mOnChooseItemClick: OnChooseItemClick
    private lateinit var mActivity: Activity

    /**
     * Entries with both bounds null are skipped, so a (null, null) pair never matches; any other
     * pair must equal an entry's strings exactly.
     */
    private fun isSaleExistList(min: String?, max: String?): Boolean {
        mSaleCount?.let {
            for (bean in it) {
                if (bean.minSale == null && bean.maxSale == null)
                    continue
                if (bean.minSale == min && bean.maxSale == max) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Same rule as isSaleExistList: entries with both bounds null are skipped, so (null, null)
     * never matches.
     */
    private fun isFollowExistList(min: String?, max: String?): Boolean {
        mFollowCountData?.let {
            for (bean in it) {
                if (bean.minFollow == null && bean.maxFollow == null)
                    continue
                if (bean.minFollow == min && bean.maxFollow == max) {
                    return true
                }
            }
        }
        return false
    }

    override fun onDatePickerResult(startDate: String, endDate: String) {
        //设置日期参数
        mParamsMap.put("startDate", startDate)
        mParamsMap.put("endDate", endDate)
        //清除其他时间参数
        mParamsMap.remove("date_type")

        setDateText()
    }

    override fun onGetShopTypeSuccess(result: ArrayList<String>) {
        hideLoading()
        // The adapter and its list view are built once, on the first result; later results only
        // replace the data.
        if (mGoodsShopTypeAdapter == null) {
            //处理shopType适配器
            val dayView = mActivity.layoutInflater.inflate(
                R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.mFiShopType).mView.findViewById<FrameLayout>(
                    R.id.flContent
                )
            )
            dayView.findViewById<RecyclerView>(R.id.rvPresell)
                .layoutManager = LinearLayoutManager(mActivity)

            mGoodsShopTypeAdapter =
                GoodsShopTypeAdapter(mActivity, R.layout.item_mult_choose, result)
            dayView.findViewById<RecyclerView>(R.id.rvPresell)
                .adapter = mGoodsShopTypeAdapter
            // The label is refreshed before onClick reads getValue(), so the callback receives the
            // selection that includes this click.
            mGoodsShopTypeAdapter?.setOnItemClickListener { adapter, _, position ->
                val value = adapter.data[position] as String
                mGoodsShopTypeAdapter?.select(value)

                setShopTypeText("")

                mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiShopType).getTitle(),
                    mContentView.findViewById<FilterItemView>(R.id.mFiShopType).getValue())
            }
            // With no stored shopLabel, split yields one empty string, so the list is never empty
            // and selectList still runs.
            val selectedTypes = (mParamsMap["shopLabel"] ?: "").split(",")
            if (selectedTypes.isNotEmpty())
                mGoodsShopTypeAdapter?.selectList(selectedTypes)
            setShopTypeText("")

        }
        // Runs on every call, including the first one, which built the adapter with this same
        // list.
        mGoodsShopTypeAdapter?.setNewData(result)
    }

    private fun setShopTypeText(data: String) {
        val selectType = mGoodsShopTypeAdapter?.mSelectType
        var tmp = ""
        if ((selectType?.size ?: 0) > 0) {
            selectType!!.forEach {
                tmp += "$it、"
            }
            // Drops the trailing "、"; for ["A", "B"] the label becomes "A、B".
            tmp = tmp.substring(0, tmp.length - 1)
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiShopType).setValue(tmp)
    }

    /**
     * 设置shopStyle的text
     */
    private fun setShopStyleText() {
        var tmp = ""

        mGoodsShopStyleAdapter?.mSelectType?.forEach {
            tmp += "$it,"
        }

        // Drops the trailing comma; "x,y," becomes "x,y". With no selection tmp stays empty.
        if (tmp.length > 1) {
            tmp = tmp.substring(0, tmp.length - 1)
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).setValue(tmp)
    }

    //获取年份季节数据成功
    override fun onGetYearDateSuccess(result: ArrayList<String>?) {
        // A null or empty result keeps the previous year/season list.
        if (result.isNullOrEmpty()) {
            return
        }
        mYearSeasonData.clear()
        // "不限" is always the first option, ahead of the fetched values.
        mYearSeasonData.add("不限")
        mYearSeasonData.addAll(result)
        mGoodsYearSeaonAdapter?.setNewData(mYearSeasonData)
    }

    //获取年份季节数据失败
    override fun onGetYearDateError(errorDesc: String?) {
        // A null error description shows nothing.
        errorDesc?.let { showError(it) }
    }

    override fun onStyleSuc(list: ArrayList<String>) {
        hideLoading()

        val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
        // The shop style filter is shown only for root categories in the supported list. Returning
        // here leaves the adapter unbuilt.
        if (!CategoryUtils.mTaobaoSuppportShopStyleIndustryList.any { it == rootCategoryId }) {
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
            return
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
        if (mGoodsShopStyleAdapter == null) {
            //处理shopStyle适配器
            val dayView = mActivity.layoutInflater.inflate(
                R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).mView.findViewById<FrameLayout>(
                    R.id.flContent
                )
            )
            dayView.findViewById<RecyclerView>(R.id.rvPresell)
                .layoutManager = LinearLayoutManager(mActivity)

            mGoodsShopStyleAdapter =
                GoodsShopTypeAdapter(mActivity, R.layout.item_mult_choose, ArrayList())
            dayView.findViewById<RecyclerView>(R.id.rvPresell)
                .adapter = mGoodsShopStyleAdapter
            mGoodsShopStyleAdapter?.setOnItemClickListener { adapter, _, position ->
                val value = adapter.data[position] as String
                mGoodsShopStyleAdapter?.select(value)

                setShopStyleText()

                mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).getTitle(),
                    mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).getValue())
            }
            val selectedStyles = (mParamsMap["shopStyle"] ?: "").split(",")
            if (selectedStyles.isNotEmpty())
                mGoodsShopStyleAdapter?.selectList(selectedStyles)
            setShopStyleText()
        }
        else
            mGoodsShopStyleAdapter?.setNewData(list)
        // With only one style there is nothing to choose, so the filter stays hidden.
        if (list.size == 1) {
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
        }
        else
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
    }

    private fun resetShopStyle() {
        // The key is kept with an empty value rather than removed.
        mParamsMap["shopStyle"] = ""
        mGoodsShopStyleAdapter?.clearList()
        setShopStyleText()
    }

    override fun onGetAgeSuccess(result: ArrayList<String>?) {
        if (result.isNullOrEmpty()) {
            return
        }
    }

    override fun onGetAgeError(errorDesc: String?) {
        errorDesc?.let { showError(it) }
    }

}
