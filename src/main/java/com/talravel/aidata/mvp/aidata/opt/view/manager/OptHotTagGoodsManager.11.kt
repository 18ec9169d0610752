package com.talravel.aidata.mvp.aidata.opt.view.manager

import android.os.Build
import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsPropertySecondAdapter
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LoadingRootView

/**
 * Filter panel for hot-tag goods: the items shown depend on the values in mParamsMap, and
 * expanding one item passes its number to collapseOtherItem.
 */
class OptHotTagGoodsManager : BaseGoodsFilterContract.View , GoodsMainManagerImpl{

    /**
     * Every view lookup goes through this, so calling any method before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContentView: View

    /**
     * Read here under the keys "rootCategoryId" and "categoryId" to decide which filter items are
     * visible.
     */
    private val mParamsMap: HashMap<String, String> = HashMap()

    private var mPresenter:GoodsBaseFilterPresenter? = null

    private var mGoodsPropertySecondAdapter : GoodsPropertySecondAdapter? = null

    private val mLengthData:ArrayList<String> = ArrayList()

 private fun setPropertyText(selectedText: String) {
        val selectList = mGoodsPropertySecondAdapter?.mSelectList
        var text = ""

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // This two-argument forEach is Map.forEach, which needs API 24, so below N the text
            // stays empty and the property field is cleared.
            selectList?.forEach { _, values ->
                values.forEach { text += "$it," }
            }
        }

        // 去掉末尾多余的逗号
        if (text.isNotEmpty()){
            // For selected values "a" and "b" the loop builds "a,b," and this keeps "a,b".
            text = text.subSequence(0,text.length - 1).toString()
        }
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).setValue(text)
    }

 private fun initRootCategoryId(){
        // Every category-dependent item is hidden first, so switching to another root category
        // never leaves an earlier category's items visible.
        mContentView.findViewById<FilterItemView>(R.id.fiYearSeason).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.fiFitAge).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.fiFitLength).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).visibility = View.GONE

        // A missing or blank root category leaves all five items hidden.
        mParamsMap["rootCategoryId"]?.run {
            if (!this.isBlank()){
                // Only these two root category values add an extra item; any other non-blank value
                // shows just year/season and shop style.
                when(mParamsMap["rootCategoryId"]) {
                    "16" -> {
                        mContentView.findViewById<FilterItemView>(R.id.fiFitAge).visibility = View.VISIBLE
                    }
                    "50008165" -> mContentView.findViewById<FilterItemView>(R.id.fiFitLength).visibility = View.VISIBLE
                }
                mContentView.findViewById<FilterItemView>(R.id.fiYearSeason).visibility = View.VISIBLE
                mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.VISIBLE

                // The property item also needs a non-blank categoryId, so a root category alone
                // does not show it.
                if (!mParamsMap["categoryId"].isNullOrBlank()){
                    mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).visibility = View.VISIBLE
                }
            }
        }
    }

    private fun setCategoryText(selectedText:String){
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsCategory).setValue(selectedText)
    }

    //获取商品分类第一级数据
    private fun getCategoryData() {
        // The loading view is shown before the request and is hidden only when hideLoading is
        // called.
        showLoading()
        mPresenter?.getCategoryData()
    }

    override fun showLoading() {
            mContentView.findViewById<LoadingRootView>(R.id.viewLoading).visibility = View.VISIBLE
    }

    override fun hideLoading() {
            mContentView.findViewById<LoadingRootView>(R.id.viewLoading).visibility = View.GONE
    }

    private fun addStatusListener(){
        // Each item passes its own fixed number to collapseOtherItem only when it expands;
        // collapsing an item triggers nothing here.
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsCategory).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    collapseOtherItem(1)
                }
            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    collapseOtherItem(2)
                }
            }

        })
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsPrice).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    collapseOtherItem(3)
                }
            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    collapseOtherItem(4)
                }
            }

        })
        mContentView.findViewById<FilterItemView>(R.id.fiSaleCount).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    collapseOtherItem(5)
                }
            }

        })
        mContentView.findViewById<FilterItemView>(R.id.fiFollowCount).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    collapseOtherItem(6)
                }
            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiYearSeason).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    collapseOtherItem(7)
                }
            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiFitAge).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    collapseOtherItem(8)
                }
            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiFitLength).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    collapseOtherItem(9)
                }
            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiGoodsPreHotType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    collapseOtherItem(10)
                }
            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiPreHotDate).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    collapseOtherItem(11)
                }
            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiGoodsTime).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    collapseOtherItem(12)
                }
            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiJuhuasuan).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    collapseOtherItem(14)
                }
            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiMarketStyle).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    collapseOtherItem(15)
                }
            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiTaobaoLive).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    collapseOtherItem(16)
                }
            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiGoodsStatus).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    collapseOtherItem(17)
                }
            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiMarketType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    collapseOtherItem(18)
                }
            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiShopType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    collapseOtherItem(19)
                }
            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    collapseOtherItem(20)
                }
            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiArea).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    collapseOtherItem(21)
                }
            }

        })
    }

    //初始化长度筛选数据
    private fun initLengthData(){
        // Cleared first so repeated calls do not add the entries twice.
        mLengthData.clear()
        // "不限" always sits at index 0, ahead of the entries from the resource array.
        mLengthData.add("不限")
        val lengthData = AppUtils.resource.getStringArray(R.array.zk_body_length)
        mLengthData.addAll(lengthData)
    }


}
