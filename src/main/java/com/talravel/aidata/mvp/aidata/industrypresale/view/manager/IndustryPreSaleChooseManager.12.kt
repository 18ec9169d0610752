package com.talravel.aidata.mvp.aidata.industrypresale.view.manager

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsAreaFirstAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.model.BaseAreaBean
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.FilterItemView

class IndustryPreSaleChooseManager : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private var mGoodsShopTypeAdapter: GoodsShopTypeAdapter? = null//店铺类型
    private var mGoodsYearSeaonAdapter: BaseTypeAdapter? = null//年份季节
    private var mGoodsAgeAdapter: GoodsShopTypeAdapter? = null//年龄
    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null//风格
    private var mGoodsAreaFirstAdapter: GoodsAreaFirstAdapter? = null//地区


    private var mYearSeasonData = arrayListOf<String>()
    private val mAgeData = arrayListOf<String>()

    private lateinit var mContentView: View

    private var mParamsMap = hashMapOf<String, String>()


    private fun onShopTypeItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val item = baseQuickAdapter.data[i] as String
        mGoodsShopTypeAdapter?.select(item)
        // The label is rebuilt from the whole selection after each click.
        setShopTypeText("")
    }

    //多选店铺类型文本设置
    private fun setShopTypeText(key: String = "") {
        var shopValue = ""
        // The size check keeps substring from running on an empty string, where the end index of
        // -1 would throw.
        if ((mGoodsShopTypeAdapter?.getMSelectType()?.size ?: 0) > 0) {
            mGoodsShopTypeAdapter?.getMSelectType()?.let {
                it.forEach {
                    shopValue += "$it、"
                }
                // drop the trailing separator
                val index = shopValue.length - 1
                // For example, selections A and B build "A、B、", which becomes "A、B".
                shopValue = shopValue.substring(0, index)
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiShopType).setValue(shopValue)
    }

    private fun setShopStyleText(key: String = "") {
        // This throws if the style adapter was never assigned.
        val list = mGoodsShopStyleAdapter!!.getMSelectType()
        val size = list.size
        var style = ""
        if (size > 0) {
            list.forEach {
                style += "$it、"
            }
            // drop the trailing separator
            val index = style.length - 1
            style = style.substring(0, index)
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).setValue(style)
    }

    override fun onGetYearDateSuccess(result: ArrayList<String>?) {
        result ?: return
        if (result.isEmpty()) return
        mYearSeasonData.clear()
        // "不限" is always the first entry. A null or empty result returns early and leaves the
        // previous list shown.
        mYearSeasonData.add("不限")
        mYearSeasonData.addAll(result)
        mGoodsYearSeaonAdapter?.setNewData(mYearSeasonData)
    }

    override fun onGetYearDateError(errorDesc: String?) {
        // A null error description shows nothing.
        showError(errorDesc ?: return)
    }

    override fun onStyleSuc(list: ArrayList<String>) {
        hideLoading()
        val category = mParamsMap["rootCategoryId"] ?: ""
        // The style row shows only when the root category is in the supported list. A missing
        // "rootCategoryId" is read as "", which hides the row.
        if (!CategoryUtils.mTaobaoSuppportShopStyleIndustryList.contains(category)) {
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
            return
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
        // For a supported category, a list with a single entry still hides the row, though the
        // adapter still receives it.
        if (list.size == 1) {
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
        }
        mGoodsShopStyleAdapter?.setNewData(list)
    }

    override fun onGetAgeSuccess(result: ArrayList<String>?) {
        result ?: return
        if (result.isEmpty()) return
        mAgeData.clear()
        mAgeData.add("不限")
        mAgeData.addAll(result)
        mGoodsAgeAdapter?.setNewData(mAgeData)
    }

    override fun onGetAgeError(errorDesc: String?) {
        showError(errorDesc ?: return)
    }

    override fun onGetAreaSuc(list: ArrayList<BaseAreaBean>?) {
        mGoodsAreaFirstAdapter?.setNewData(list)
    }
}
