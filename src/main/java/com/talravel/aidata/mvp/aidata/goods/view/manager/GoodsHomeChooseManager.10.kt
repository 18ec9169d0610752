package com.talravel.aidata.mvp.aidata.goods.view.manager

import android.os.Build
import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsPropertySecondAdapter
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LoadingRootView

/**
 * Manages the expandable filter items of the goods home panel. It shows and hides them by category
 * and shop, and implements the filter view contract for GoodsBaseFilterPresenter.
 */
class GoodsHomeChooseManager : BaseGoodsFilterContract.View,GoodsMainManagerImpl {
    /**
     * Every method looks up views through this field, so it must be set before any of them runs.
     * Otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var mContentView: View

    private var mPresenter: GoodsBaseFilterPresenter?=null

    private var mGoodsPropertySecondAdapter: GoodsPropertySecondAdapter?=null

    /**
     * The visibility logic reads the "rootCategoryId" and "categoryId" keys from this map. A
     * missing key counts the same as a blank value.
     */
    private var mParamsMap:HashMap<String,String> = HashMap()


    /**
     * 设置年份季节选项的可见性
     */
    private fun initYearSeasonVisity(rootCategoryId: String) {
        // The year-season item is shown only for these root category ids.
        if (rootCategoryId == "16" ||
            rootCategoryId == "30" ||
            rootCategoryId == "50008165" ||
            rootCategoryId == "50011740" ||
            rootCategoryId == "50006843" ||
            rootCategoryId == "50022517" ||
            rootCategoryId == "50011699"){
            mContentView.findViewById<FilterItemView>(R.id.fiYearSeason).visibility = View.VISIBLE
        }else{
            mContentView.findViewById<FilterItemView>(R.id.fiYearSeason).visibility = View.GONE
            // Resetting the hidden item keeps a selection the user can no longer see from staying
            // applied.
            resetYearSeason()
        }
    }
    /**
     * 设置店铺类型的可见性
     */
    private fun initShopTypeVisity(shopId: String) {
        // An empty shopId hides the shop-type item and clears its selection.
        if(shopId != "" ){
            mContentView.findViewById<FilterItemView>(R.id.fiShopType).visibility = View.VISIBLE
        }else{
            mContentView.findViewById<FilterItemView>(R.id.fiShopType).visibility = View.GONE
            resetShopType()
        }
    }
    //设置 年份季节 适合年龄 适合身长一级目录的可见性
    private fun initRootCategoryId() {
        // Hides every category-dependent item first, so a blank rootCategoryId leaves all of them
        // hidden. Items hidden here keep their chosen values, because nothing is reset.
        mContentView.findViewById<FilterItemView>(R.id.fiYearSeason).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.fiFitAge).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.fiFitLength).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).visibility = View.GONE
        if(!mParamsMap["rootCategoryId"].isNullOrBlank()){
            // Only "16" shows the fit-age item and only "50008165" shows the fit-length item. Any
            // other root id shows neither.
            when( mParamsMap["rootCategoryId"]){
                "16"-> {
                    mContentView.findViewById<FilterItemView>(R.id.fiFitAge).visibility = View.VISIBLE
                }
                "50008165"->{
                    mContentView.findViewById<FilterItemView>(R.id.fiFitLength).visibility = View.VISIBLE
                }
            }
            mContentView.findViewById<FilterItemView>(R.id.fiYearSeason).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.VISIBLE
            // The goods-property item needs both a root category and a category in mParamsMap.
            if(!mParamsMap["categoryId"].isNullOrBlank()){
                mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).visibility = View.VISIBLE
            }

        }
    }

    /**
     * 设置商品品类文字
     */
    private fun setCategoryText(selectedText:String){
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsCategory).setValue(selectedText)
    }

    private fun setPropertyText(selectedText:String){
        val selectList =  mGoodsPropertySecondAdapter?.mSelectList

        val valueText = run {
            var text = ""
            // Map.forEach with a (key, value) lambda needs API 24 (N). Below that the loop is
            // skipped, so the property item always shows an empty value there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                selectList?.forEach { _, values ->
                    values.forEach {
                        text += "$it,"
                    }
                }
            }
            // 去掉末尾多余的逗号
            if(text.isNotEmpty()){
                // Drops the trailing comma. For example, selected values "a" and "b" build "a,b,"
                // and show as "a,b". When nothing is selected, or the adapter or its mSelectList
                // is null, the text stays "".
                text = text.subSequence(0,text.length-1).toString()
            }
            text
        }
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).setValue(valueText)
    }

    private fun getCategoryData(){
        // The loading view is shown before the request. Only hideLoading makes it go away again.
        // If mPresenter is null, no request is sent.
        showLoading()
        mPresenter?.getCategoryData()
    }

    override fun showLoading() {
        mContentView.findViewById<LoadingRootView>(R.id.viewLoading).visibility = View.VISIBLE

    }

    override fun hideLoading() {
        mContentView.findViewById<LoadingRootView>(R.id.viewLoading).visibility = View.GONE
    }



    /**
     * Each item passes its own fixed number to collapseOtherItem, and only when it expands
     * (isCollapse is false). Collapsing an item triggers nothing. Any new item needs a number not
     * used by the others.
     */
    private fun addStatusListener(){
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsCategory).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if(!isCollapse){
                    collapseOtherItem(1)
                }
            }

        })

     mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if(!isCollapse){
                    collapseOtherItem(2)
                }
            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiGoodsPrice).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {

                if(!isCollapse){
                    collapseOtherItem(3)
                }
            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if(!isCollapse){
                    collapseOtherItem(4)
                }
            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiSaleCount).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if(!isCollapse){
                    collapseOtherItem(5)
                }
            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiFollowCount).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if(!isCollapse){
                    collapseOtherItem(6)
                }

            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiYearSeason).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if(!isCollapse){
                    collapseOtherItem(7)
                }
            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiFitAge).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {

                if(!isCollapse){
                    collapseOtherItem(8)
                }

            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiFitLength).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {

                if(!isCollapse){
                    collapseOtherItem(9)
                }

            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiGoodsPreHotType).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {

                if(!isCollapse){
                    collapseOtherItem(10)
                }

            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiPreHotDate).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if(!isCollapse){
                    collapseOtherItem(11)
                }

            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiGoodsTime).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if(!isCollapse){
                    collapseOtherItem(12)
                }

            }

        })




        mContentView.findViewById<FilterItemView>(R.id.fiJuhuasuan).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if(!isCollapse){
                    collapseOtherItem(14)
                }

            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiMarketStyle).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if(!isCollapse){
                    collapseOtherItem(15)
                }

            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiTaobaoLive).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if(!isCollapse){
                    collapseOtherItem(16)
                }

            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiGoodsStatus).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {

                if(!isCollapse){
                    collapseOtherItem(17)
                }

            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiMarketType).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if(!isCollapse){
                    collapseOtherItem(18)
                }

            }

        })
        mContentView.findViewById<FilterItemView>(R.id.fiShopType).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if(!isCollapse){
                    collapseOtherItem(19)
                }

            }

        })
        mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if(!isCollapse){
                    collapseOtherItem(20)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.fiCountDate).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if(!isCollapse){
                    collapseOtherItem(21)
                }
            }
        })

    }

}
