package com.talravel.aidata.mvp.aidata.home.view.manager

import android.os.Build
import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BasePropertySecondAdapter
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.widget.FilterItemView

/**
 * View side of the goods filter contract. It drives a panel of FilterItemView rows held in
 * mContentView and hands data requests to mPresenter.
 */
class GoodsBaseChooseManager : BaseGoodsFilterContract.View, GoodsMainManagerImpl {
    private var mBasePropertySecondAdapter: BasePropertySecondAdapter? = null
    private var mPresenter: GoodsBaseFilterPresenter? = null
    /**
     * Keys read here are rootCategoryId and categoryId. A missing key is treated the same as a
     * blank value.
     */
    private var mParamsMap: HashMap<String, String> = HashMap()
    /**
     * Every view lookup goes through this, so any method here called before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContentView: View
    private var mViewLoading:View?=null

    /**
     * All four optional filters are hidden first, so each call starts clean. Without this, a
     * filter shown for an earlier root category would stay visible after the root category
     * changes.
     */
    private fun initRootCategoryId() {
        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.GONE

        // Year/season visibility is decided separately and receives "" when no root category is
        // set.
        initYearSeasonVisity(mParamsMap["rootCategoryId"] ?: "")

        // If the root category is missing or blank, the four filters stay hidden and no presenter
        // request is made.
        if (!mParamsMap["rootCategoryId"].isNullOrBlank()) {
            // Only these ids turn on the age or length filter. Any other id shows neither.
            when (mParamsMap["rootCategoryId"]) {
                "16", "30" -> {
                    mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.VISIBLE
                }
                "50008165" -> {
                    mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.VISIBLE
                }
            }

            // Shop style is shown for every non-blank root category, and its options are requested
            // for that same id.
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
            mPresenter?.getShopTypeList(mParamsMap["rootCategoryId"] ?: "")

            mPresenter?.getUserCustom(mParamsMap["rootCategoryId"] ?: "")
            // The property filter needs both a root category and a category id.
            if (!mParamsMap["categoryId"].isNullOrBlank()) {
                //如果是具体品类，显示属性
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.VISIBLE
            }
        }
    }

    private fun setCategoryText(selectedText: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).setValue(selectedText)
    }

    private fun setPropertyText(selectedText: String) {
        val map = mBasePropertySecondAdapter?.mSelectList
        var text:String = ""
        // The two-argument forEach on a map is the Java BiConsumer form, which exists only from
        // API 24. On older devices the loop never runs, so the property field is set to an empty
        // string.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            map?.forEach { propertyName, selectData ->
                for(data in selectData){
                    // Every selected value of every property is joined into one flat list with "、"
                    // after each. For example, selections {a, b} and {c} build "a、b、c、".
                    text += "$data、"
                }
            }
        }
        // drop the trailing separator
        if(text.isNotEmpty()){
            // "a、b、c、" becomes "a、b、c". The guard keeps an empty selection from calling
            // subSequence(0, -1).
            text = text.subSequence(0,text.length-1).toString()
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).setValue(text)
    }

    /**
     * The indicator is made visible before the request starts, so it covers the whole wait.
     */
    private fun getCategoryData() {
        showLoading()
        mPresenter?.getCategoryData()
    }

    /**
     * mViewLoading may still be null, and then this does nothing.
     */
    override fun showLoading() {
        mViewLoading?.visibility = View.VISIBLE
    }

    /**
     * Like showLoading, this does nothing while mViewLoading is null.
     */
    override fun hideLoading() {
        mViewLoading?.visibility = View.GONE
    }

    /**
     * Each row reports only when it expands, with isCollapse false. Collapsing a row calls
     * nothing. Each row passes its own fixed number to collapseOtherItem, and a row hidden by
     * initRootCategoryId still keeps its listener.
     */
    private fun addStatusListener() {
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
    }
}
