package com.talravel.aidata.mvp.aidata.home.view.manager

import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BasePropertySecondAdapter
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.FilterItemView

/**
 * Filter panel for the goods library: shows or hides filter items by root category and entry type,
 * and keeps at most one item expanded through the status listeners.
 */
class GoodsLibChooseManagerV2 :
        BaseGoodsFilterContract.View,
        GoodsMainManagerImpl {


    private var mBasePropertySecondAdapter: BasePropertySecondAdapter? = null
    /**
     * Must be assigned before any method here runs, because every view lookup goes through it and
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mContentView: View
    private var mPresenter: GoodsBaseFilterPresenter? = null
    private var mViewLoading: View? = null
    //跳转类型，推荐 或者 精选 不需要有年份季节筛选项
    private var mEnterType: String? = null
    /**
     * Keys read here are rootCategoryId, categoryId and categoryIdList. A missing key reads as
     * null and is treated the same as blank.
     */
    private var mParamsMap: HashMap<String, String> = HashMap()

    /**
     * 根据根品类控制筛选项的显示
     */
    private fun initRootCategoryId(){
        // Every conditional filter item is hidden first, so each call starts from the same state
        // and the branches below only switch items back on.
        mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility= View.GONE
        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility= View.GONE
        mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.GONE
        // Entries of type 推荐 or 精选 return here, so all five items stay hidden and no shop type or
        // user custom request is made.
        if (mEnterType=="推荐"||mEnterType=="精选"){
            return
        }
        // A missing or blank rootCategoryId also leaves all five items hidden and sends no
        // requests.
        if (!mParamsMap["rootCategoryId"].isNullOrBlank()){
            // Root "16" or "30" shows fit age, "50008165" shows fit length, and any other root
            // shows neither; shop style below is shown for every non-blank root.
            when(mParamsMap["rootCategoryId"]){
                "16","30" -> {
                    mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.VISIBLE
                }
                "50008165" -> {
                    mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.VISIBLE
                }
            }
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
            // The blank check above guarantees a non-blank id at this point.
            mPresenter?.getShopTypeList(mParamsMap["rootCategoryId"]?:"")
            mPresenter?.getUserCustom(mParamsMap["rootCategoryId"]?:"")

            // Goods property visibility: a root in the supported list shows it. Otherwise a
            // non-blank categoryIdList keeps it hidden. Otherwise a non-blank categoryId shows it.
            // Otherwise it stays hidden from the reset above.
            if (CategoryUtils.mTaobaoSupportIndustryPropertyTagList.contains(mParamsMap["rootCategoryId"])){
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.VISIBLE
            }else if (!CategoryUtils.mTaobaoSupportIndustryPropertyTagList.contains(mParamsMap["rootCategoryId"])&&!mParamsMap["categoryIdList"].isNullOrBlank()){
                //根品类不在支持列表且选择了细分品类时，不显示商品属性筛选
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.GONE
            }else if ((!mParamsMap["categoryId"].isNullOrBlank() || !mParamsMap["categoryIdList"].isNullOrBlank())){
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.VISIBLE
            }
        }
    }

    /**
     * 设置父品类
     */
    private fun setCategoryText(selectedText: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).setValue(selectedText)
    }

    /**
     * 遍历mSelectList获取选中的属性
     */
    private fun setPropertyText(selectedText: String) {
        // Joins every selected value of every group with "、" and drops the trailing separator,
        // e.g. {A=[x, y], B=[z]} gives "x、y、z"; with no selection the item value is set to "".
        var propertyName = ""
        // Values follow the iteration order of mSelectList; a null adapter or list gives an empty
        // value.
        mBasePropertySecondAdapter?.mSelectList?.forEach {
            it.value.forEach {
                propertyName += "$it、"
            }
        }
        // The guard is needed because on an empty string subSequence(0, -1) would throw.
        if (propertyName.length>0){
            propertyName = propertyName.subSequence(0,propertyName.length-1).toString()
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).setValue(propertyName)
    }
    /**
     * 获取品类数据
     */
    private fun getCategoryData(){
        // The loading view is shown before the request and stays visible until hideLoading is
        // called.
        showLoading()
        mPresenter?.getCategoryData()
    }

    override fun showLoading() {
        // Does nothing while mViewLoading is null.
        mViewLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mViewLoading?.visibility = View.GONE
    }

    /**
     * 添加状态改变监听器，展开时收起其他筛选项
     */
    private fun addStatusListener() {
        // Only expanding an item (isCollapse == false) collapses the others, and collapsing does
        // nothing. Each item passes its own fixed index, so indices must stay distinct between
        // items.
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsLibType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(0)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(1)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(2)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(3)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(4)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(5)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(6)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(7)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(8)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(9)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(10)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiPreHotDate).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(11)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(12)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(14)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(15)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(16)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(17)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(18)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiShopType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(19)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(20)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiArea).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(21)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(22)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiSellSign).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(23)
                }
            }
        })
    }
}
