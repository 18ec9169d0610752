package com.talravel.aidata.mvp.aidata.home.view.manager

import android.os.Build
import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BasePropertySecondAdapter
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.FilterItemView

class OptHotTagGoodsManager : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private val mFiItems: HashMap<Int, FilterItemView>? = hashMapOf()
    private lateinit var mContentView: View
    private var mParamsMap = HashMap<String, String>()
    private var mLengthData = ArrayList<String>()
    private var mBasePropertySecondAdapter: BasePropertySecondAdapter? = null
    private var mPriceData: ArrayList<PriceBean>? = null
    private var mViewLoading: View? = null
    private var mPresenter: GoodsBaseFilterPresenter? = null


    /**
     * Joins every selected value from all groups with "、"; the selectedText argument is not used
     * here.
     */
    private fun setPropertyText(selectedText: String) {
        val mData = mBasePropertySecondAdapter?.mSelectList
        var text = ""
        // The two-parameter Map.forEach is the Java 8 default method, available from API 24. Below
        // that, text stays empty and the property field is set to an empty value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mData?.forEach { _, list ->
                list.forEach {
                    text += "$it、"
                }
            }
        }
        // Drops the trailing separator, e.g. "A、B、" becomes "A、B". The check keeps subSequence
        // from getting an end index of -1 when nothing is selected.
        if (text.isNotEmpty()) {
            text = text.subSequence(0, text.length - 1).toString()
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).setValue(text)
    }

    /**
     * Hides all four category-dependent items first, so nothing from a previous category stays
     * visible. The steps below then show only what the current category allows.
     */
    private fun initRootCategoryId() {
        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).setVisibility(View.GONE)
        mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).setVisibility(View.GONE)
        mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).setVisibility(View.GONE)
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).setVisibility(View.GONE)

        // A missing key becomes an empty string. In that case only the year/season setup runs, and
        // all four items stay hidden.
        val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
        initYearSeasonVisity(rootCategoryId)
        if (!rootCategoryId.isNullOrBlank()) {
            // Age and length filters are each shown for their listed category IDs only; any other
            // category leaves both hidden.
            when (rootCategoryId) {
                "16", "30" -> {
                    mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).setVisibility(View.VISIBLE)
                }
                "50008165" -> {
                    mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).setVisibility(View.VISIBLE)
                }
            }

            //店铺风格
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).setVisibility(View.VISIBLE)

            // Shop types and user custom data are requested again on every call with a non-blank
            // category.
            mPresenter?.getShopTypeList(rootCategoryId ?: "")

            mPresenter?.getUserCustom(rootCategoryId ?: "")

            //商品属性
            if (CategoryUtils.mTaobaoSupportIndustryPropertyTagList.contains(rootCategoryId)) {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).setVisibility(View.VISIBLE)
            } else if (!CategoryUtils.mTaobaoSupportIndustryPropertyTagList.contains(rootCategoryId)
                    && !mParamsMap["categoryIdList"].isNullOrBlank()
            ) {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).setVisibility(View.GONE)
            } else if (!mParamsMap["categoryId"].isNullOrBlank() ||
                    !mParamsMap["categoryIdList"].isNullOrBlank()) {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).setVisibility(View.VISIBLE)
            }

        }
    }

    private fun setCategoryText(selectedText: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).setValue(selectedText)
    }

    /**
     * The loading view is shown before the request is sent; this method never hides it.
     */
    private fun getCategoryData() {
        showLoading()
        mPresenter?.getCategoryData()
    }

    override fun showLoading() {
        mViewLoading?.let {
            it.visibility = View.VISIBLE
        }
    }

    override fun hideLoading() {
        mViewLoading?.let {
            it.visibility = View.GONE
        }
    }

    /**
     * Each item gets a fixed number. Expanding one item collapses every other item through
     * collapseOtherItem, so at most one stays open. The numbers must match the keys used in
     * mFiItems.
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

        // 市场风格
        mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(15)
                }
            }
        })

        // 淘宝直播
        mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(16)
                }
            }

        })
        // 商品状态
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(17)
                }
            }

        })
        // 市场类型
        mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(18)
                }
            }

        })

        // 店铺类型
        mContentView.findViewById<FilterItemView>(R.id.mFiShopType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(19)
                }
            }

        })

        // 店铺风格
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

        // 是否白底
        mContentView.findViewById<FilterItemView>(R.id.mFiIsWhiteBg).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(22)
                }
            }

        })

    }

    /**
     * Clears first so repeated calls do not duplicate entries. The leading "不限" entry shifts each
     * resource entry up by one index, so the zk_body_length entry at i is at i + 1 here.
     */
    private fun initLengthData() {
        mLengthData.clear()
        mLengthData.add("不限")
        val lengths = AppUtils.resource.getStringArray(R.array.zk_body_length)
        mLengthData.addAll(lengths)
    }

    /**
     * Only items that are currently expanded are toggled, and the item with the given number is
     * left as it is. A number with no entry in mFiItems collapses all items.
     */
    fun collapseOtherItem(item: Int) {
        mFiItems?.forEach { (t, u) ->
            if (t != item && !u.isCollapse()) {
                u.changeStatus()
            }
        }
    }

    /**
     * Returns true only when an entry has exactly the same min and max strings as the arguments.
     * No parsing or numeric comparison is done.
     */
    private fun isPriceExistList(minPrice: String, maxPrice: String): Boolean {
        mPriceData?.forEach {
            it.apply {
                if (((this.minPrice == null && this.maxPrice == null))) {
                    // This leaves only the lambda for this entry, like continue. Entries with both
                    // bounds null are skipped and the loop goes on.
                    return@forEach
                }
                if (this.minPrice == minPrice && this.maxPrice == maxPrice) {
                    // forEach is inline, so this returns from isPriceExistList itself and stops at
                    // the first match.
                    return true
                }
            }
        }
        // Also reached when mPriceData is null or empty.
        return false
    }
}
