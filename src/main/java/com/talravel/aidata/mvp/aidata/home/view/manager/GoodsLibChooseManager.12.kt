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
 * Filter panel that serves as the presenter's view. Filter parameters live in mParamsMap as
 * strings, keyed by names such as "rootCategoryId", "categoryId" and "categoryIdList".
 */
class GoodsLibChooseManager : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private lateinit var mContentView: View

    private var mViewLoading: View? = null

    private var mPresenter: GoodsBaseFilterPresenter? = null

    var mEnterType: String? = null

    var mBasePropertySecondAdapter: BasePropertySecondAdapter? = null

    private var mParamsMap = HashMap<String, String>()

    /**
     * Shows or hides the category-dependent filter items for the current root category.
     */
    private fun initRootCategoryId() {
        // Every category-dependent item is hidden first, and the later branches only turn items
        // back on. This stops items shown for a previous root category from staying visible.
        // mFiShopStyle is hidden here and never shown again in this method.
        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE

        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.GONE

        // This runs before the entry-type check, so year/season visibility is updated for every
        // entry type. A missing root id is passed as "".
        initYearSeasonVisity(mParamsMap["rootCategoryId"] ?: "")

        // For the two listed entry types, the category items stay hidden and neither presenter
        // request is made.
        if (mEnterType != "推荐" && mEnterType != "精选") {
            // A missing or blank root id returns here. All items stay hidden, and shop types and
            // user custom settings are not requested.
            if (mParamsMap["rootCategoryId"].isNullOrBlank()) {
                return
            }
            // "16" and "30" show the fit-age item, and "50008165" shows the fit-length item. Any
            // other id shows neither.
            when (mParamsMap["rootCategoryId"]) {
                "16", "30" -> {
                    mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.VISIBLE
                }
                "50008165" -> {
                    mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.VISIBLE
                }
            }
            // Both requests are keyed by the root id, which cannot be blank at this point. If
            // mPresenter is null, both calls are skipped.
            mPresenter?.getShopTypeList(mParamsMap["rootCategoryId"] ?: "")
            mPresenter?.getUserCustom(mParamsMap["rootCategoryId"] ?: "")
            // Property item: shown when the root id is in the supported list. Otherwise it is
            // hidden when categoryIdList is non-blank. The last branch is reached only with a
            // blank categoryIdList, so there it depends on categoryId alone. When no branch
            // matches, it stays hidden from the reset above.
            if (CategoryUtils.mTaobaoSupportIndustryPropertyTagList.contains(mParamsMap["rootCategoryId"])) {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.VISIBLE
            } else if (!CategoryUtils.mTaobaoSupportIndustryPropertyTagList.contains(mParamsMap["rootCategoryId"])
                    && !mParamsMap["categoryIdList"].isNullOrBlank()) {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.GONE
            } else if (!mParamsMap["categoryId"].isNullOrBlank() || !mParamsMap["categoryIdList"].isNullOrBlank()) {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.VISIBLE
            }
        }
    }

    private fun setCategoryText(selectedText: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).setValue(selectedText)
    }

    private fun setPropertyText(selectedText: String) {
        var selectedText = ""
        // The displayed text comes from the adapter's selections, joined across all groups in map
        // iteration order. For example, groups holding [x, y] and [z] give "x、y、z". A null adapter
        // or null selection map gives "".
        mBasePropertySecondAdapter?.mSelectList?.forEach {
            it.value.forEach {
                selectedText += "$it、"
            }
        }
        // Drops the single trailing "、" left by the loop. With nothing selected, the item's value
        // is set to "", which clears it.
        if (selectedText.isNotEmpty()) {
            selectedText = selectedText.subSequence(0, selectedText.length - 1).toString()
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).setValue(selectedText)
    }

    private fun getCategoryData() {
        // Loading is shown before the request starts. hideLoading is the matching call, and both
        // do nothing while mViewLoading is null.
        showLoading()
        mPresenter?.getCategoryData()
    }

    override fun showLoading() {
        mViewLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mViewLoading?.visibility = View.GONE
    }

    /**
     * Each item passes a fixed index to collapseOtherItem only when it expands (isCollapse false).
     * Collapsing reports nothing. If an item is added or reordered, its index here must still
     * match the numbering collapseOtherItem uses.
     */
    private fun addStatusListener() {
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
        mContentView.findViewById<FilterItemView>(R.id.mFiIsWhiteBg).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(24)
                }
            }
        })
    }

}
