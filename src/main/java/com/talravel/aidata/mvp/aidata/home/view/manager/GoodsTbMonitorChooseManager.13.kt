package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.FilterItemView

class GoodsTbMonitorChooseManager : BaseGoodsFilterContract.View, GoodsMainManagerImpl {
    private lateinit var mActivity: Activity
    private lateinit var mParamsMap: HashMap<String, String>

    lateinit var mContentView: View

    private var mGoodsShopTypeAdapter: GoodsShopTypeAdapter? = null

    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null
    private lateinit var mAgeData: ArrayList<String>
    private lateinit var mYearSeasonData: ArrayList<String>
    private var mGoodsAgeAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsYearSeaonAdapter: BaseTypeAdapter? = null

    /**
     * Joins the selected types with "、" and drops the trailing separator, e.g. ["a","b"] gives
     * "a、b"; with nothing selected the value is empty. The parameter is not used.
     */
    private fun setShopTypeText(data: String) {
        var desc = ""
        val mSelectType = mGoodsShopTypeAdapter?.mSelectType
        if ((mSelectType?.size ?: 0) > 0) {
            mSelectType?.forEach {
                desc += "$it、"
            }
            desc = desc.substring(0, desc.length - 1)
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiShopType).setValue(desc)
    }

    override fun onGetShopTypeSuccess(result: ArrayList<String>) {
        hideLoading()
        // The list is inflated into the filter item's content area only on the first result; later
        // results only replace the adapter data.
        if (mGoodsShopTypeAdapter == null) {
            // 列表放入店铺类型筛选项的内容区域
            val view = mActivity.layoutInflater.inflate(
                R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.mFiShopType).mView
                    .findViewById<FrameLayout>(R.id.flContent)
            )
            view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager =
                LinearLayoutManager(mActivity)
            mGoodsShopTypeAdapter =
                GoodsShopTypeAdapter(mActivity, R.layout.item_mult_choose, result)
            view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsShopTypeAdapter
            mGoodsShopTypeAdapter?.setOnItemClickListener { adapter, _, position ->
                val str = adapter.data[position] as String
                mGoodsShopTypeAdapter?.select(str)
                // Refreshes the summary after each toggle so it matches the adapter's selection.
                setShopTypeText("")
            }
        }
        mGoodsShopTypeAdapter?.setNewData(result)

        // Restores the earlier selection from the comma-separated "shopLabel" parameter.
        val choose = (mParamsMap["shopLabel"] ?: "")
        val split = choose.split(",")
        if (split.isNotEmpty()) {
            mGoodsShopTypeAdapter?.selectList(split)
        }

        setShopTypeText("")
    }


    private fun setShopStyleText(data: String) {
        var desc = ""
        // Requires mGoodsShopStyleAdapter to be set before this runs, otherwise the !! throws.
        val mSelectType = mGoodsShopStyleAdapter!!.mSelectType
        if (mSelectType.size > 0) {
            mSelectType.forEach {
                desc += "$it、"
            }
            desc = desc.substring(0, desc.length - 1)
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).setValue(desc)
    }


    override fun onGetYearDateSuccess(result: ArrayList<String>?) {
        // A null or empty result keeps the current options.
        if (result == null || result.isEmpty()) {
            return
        }
        mYearSeasonData.clear()
        // "不限" always comes first, so ["x","y"] becomes ["不限","x","y"].
        mYearSeasonData.add("不限")
        mYearSeasonData.addAll(result)
        mGoodsYearSeaonAdapter?.setNewData(mYearSeasonData)

    }

    override fun onGetYearDateError(errorDesc: String?) {
        errorDesc?.let { showError(it) }
    }


    override fun onStyleSuc(list: ArrayList<String>) {
        hideLoading()
        // Outside the supported industries the item is hidden and the method returns before any
        // data reaches the adapter, so earlier style options stay as they were.
        val rootId = mParamsMap["rootCategoryId"] ?: ""
        //店铺风格只在支持的行业下显示
        if (!CategoryUtils.mTaobaoSuppportShopStyleIndustryList.contains(rootId)) {
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
            return
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
        }
        // A list with a single style leaves nothing to choose between, so the item is hidden.
        if(list.size==1){
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
        }else{
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
        }

        mGoodsShopStyleAdapter?.setNewData(list)
        val choose = (mParamsMap["shopStyle"] ?: "")

        val split = choose.split(",")
        if (split.isNotEmpty()) {
            mGoodsShopStyleAdapter?.selectList(split)
        }

        setShopStyleText("")
    }


    override fun onGetAgeSuccess(result: ArrayList<String>?) {
        if (result == null || result.isEmpty()) {
            return
        }
        mAgeData.clear()
        // "不限" always comes first, ahead of the returned ages.
        mAgeData.add("不限")
        mAgeData.addAll(result)
        mGoodsAgeAdapter?.setNewData(mAgeData)
    }

    override fun onGetAgeError(errorDesc: String?) {
        errorDesc?.let { showError(it) }
    }



}
