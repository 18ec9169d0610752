package com.talravel.aidata.mvp.tiktok.gallery.view.manager

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseCategoryFirstAdapter
import com.talravel.aidata.adapter.BaseCategorySecondAdapter
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContract
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.FilterItemView

// This file holds one part of the TikTokGalleryChooseManager class: the filter-item
// listeners, the show/hide animations, and the category and date handling.
// Used here, declared in other parts:
//   private fun setCategoryText(selectedText: String)
//   private fun setDateText()
class TikTokGalleryChooseManager :
    TiktokBaseManagerContract.View, GoodsMainManagerImpl {

    private var mParamsMap = HashMap<String, String>()

    private lateinit var mContentView: View
    private var mViewLoading: View? = null
    /**
     * Receives the filter params map. It stays null until setFunction is called.
     */
    private var mFunction: ((HashMap<String, String>) -> Unit)? = null
    private var mFiItems: HashMap<Int, FilterItemView>? = null

    override fun setFunction(function: (HashMap<String, String>) -> Unit) {
        mFunction = function
    }

    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null

    /**
     * Both dates are stored as given, without checking their order or format, and then the label
     * is refreshed.
     */
    override fun onDatePickerResult(startDate: String, endDate: String) {
        mParamsMap["minPublishTime"] = startDate
        mParamsMap["maxPublishTime"] = endDate
        setDateText()
    }

    private fun showView() {
        // The Y offset runs from 1 to 0 of the view's own height, so the panel rises from just
        // below its resting place over 500 ms. hide runs the reverse.
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0F,
            Animation.RELATIVE_TO_SELF,
            0F,
            Animation.RELATIVE_TO_SELF,
            1F,
            Animation.RELATIVE_TO_SELF,
            0F
        )
        translateAnimation.duration = 500L

        // The view is made visible before the animation starts, so the slide-in can be seen.
        mContentView.visibility = View.VISIBLE
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            // The dim background is applied only once the panel has arrived, so it does not slide
            // up with the content.
            override fun onAnimationEnd(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot)
                    .setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationStart(animation: Animation?) {

            }
        })

        mContentView
            .startAnimation(translateAnimation)
    }

    override fun hide() {
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0F,
            Animation.RELATIVE_TO_SELF,
            0F,
            Animation.RELATIVE_TO_SELF,
            0F,
            Animation.RELATIVE_TO_SELF,
            1F
        )
        translateAnimation.duration = 500L
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Open items are collapsed after the slide-out, so the next showView starts with
                // every panel closed.
                mFiItems?.forEach { filterItemView ->
                    run {
                        if (!filterItemView.value.isCollapse) {
                            filterItemView.value.changeStatus()
                        }
                    }
                }
                // GONE is set only after the animation ends. Setting it earlier would cut the
                // slide-out short.
                mContentView.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation?) {
                // The dim background is cleared as soon as the slide starts, so the overlay does
                // not move down with the panel.
                mContentView.findViewById<FrameLayout>(R.id.flRoot)
                    .setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }
        })
        mContentView
            .startAnimation(translateAnimation)
    }

    /**
     * Each listener passes its own fixed key from 1 to 16, so only one filter panel stays expanded
     * at a time. A new item needs a new key here and in mFiItems.
     */
    private fun addStatusListener() {

        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).let {
            it.addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    // Only an expand triggers the sweep. Collapsing one item leaves the others as
                    // they are.
                    if (!isCollapse) {
                        collapseOtherItem(1)
                    }
                }
            })
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiIsBrandGoods).let {
            it.addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(2)
                    }
                }
            })
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiIsZhiyiRecommend).let {
            it.addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(3)
                    }
                }
            })
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiIsMonitorHost).let {
            it.addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(4)
                    }
                }
            })
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiPublishTime).let {
            it.addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(5)
                    }
                }
            })
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiIsVideoGoods).let {
            it.addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(6)
                    }
                }
            })
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiCategory).let {
            it.addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(7)
                    }
                }
            })
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiLikeCount).let {
            it.addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(8)
                    }
                }
            })
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiCommentCount).let {
            it.addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(9)
                    }
                }
            })
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiForwardCount).let {
            it.addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(10)
                    }
                }
            })
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGalleryCategory).let {
            it.addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(11)
                    }
                }
            })
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiLikeFansRatio).let {
            it.addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(12)
                    }
                }
            })
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiWarmUpGallery).let {
            it.addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(13)
                    }
                }
            })
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiFilter).let {
            it.addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(14)
                    }
                }
            })
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiHostGroup).let {
            it.addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(15)
                    }
                }
            })
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiTodayLike).let {
            it.addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(16)
                    }
                }
            })
        }
    }


    /**
     * Keeps the item stored under key item open and collapses every other open one. The numbers
     * passed from addStatusListener must equal the keys used in mFiItems. If mFiItems is null,
     * nothing happens.
     */
    fun collapseOtherItem(item: Int) {
        mFiItems?.let {
            for (filterItemView in it.entries) {
                if (filterItemView.key != item) {
                    if (!filterItemView.value.isCollapse) {
                        filterItemView.value.changeStatus()
                    }
                }
            }
        }
    }

    /**
     * Entries with both bounds null are skipped, so a null/null query always returns false. Bounds
     * are compared as strings, so "10" and "10.0" do not match.
     */
    private fun isDataExistInList(list: List<SaleBean>?, min: String?, max: String?): Boolean {
        list?.forEach {
            if (it.minSale != null || it.maxSale != null) {
                if (it.minSale == min && it.maxSale == max) return true
            }
        }
        return false
    }

    /**
     * Same rule as isDataExistInList, applied to price bounds: null/null never matches, and the
     * comparison is exact on strings.
     */
    private fun isDataExistInList2(list: List<PriceBean>?, min: String?, max: String?): Boolean {
        list?.forEach {
            if (it.minPrice != null || it.maxPrice != null) {
                if (it.minPrice == min && it.maxPrice == max) return true
            }
        }
        return false
    }

    override fun onCategoryDataSuc(list: ArrayList<CategoryBean>?) {

        // The "不限" entry is prepended only to a non-empty list, so a null or empty result reaches
        // the adapter unchanged. The list passed in is modified in place.
        if (list != null && list.size > 0) {
            list.add(
                0,
                CategoryBean(true, CategoryBean.First("", "不限"))
            )
        }
        mGoodsCategoryFirstAdapter?.setNewData(list)
        // Selections come from mParamsMap, so the adapters are re-marked from stored params each
        // time new category data arrives.
        var firSelectId = mParamsMap["rootCategoryId"] ?: ""
        var secSelectId = mParamsMap["categoryId"] ?: ""
        mGoodsCategoryFirstAdapter?.selectId(firSelectId)
        mGoodsCategorySecondAdapter?.selectId(secSelectId)
        val dataList = mGoodsCategoryFirstAdapter?.data
        val categoryBuilder = StringBuilder()

        if (dataList != null) {
            dataList.forEach {
                // With no first-level selection, the second-level list is cleared on every pass
                // and nothing is appended, so the label becomes an empty string.
                if (firSelectId.isNullOrBlank()) {
                    mGoodsCategorySecondAdapter?.setNewData(null)
                    return@forEach
                }
                // The inserted "不限" entry has a blank id, so it can never match here. Picking it
                // therefore leaves only the cleared second level and an empty label.
                if (!it.first?.id.isNullOrBlank() && firSelectId.contentEquals(it.first?.id)) {
                    categoryBuilder.append(it.first?.name)
                    mGoodsCategorySecondAdapter?.setNewData(it.second)
                }

                if (secSelectId.isNullOrBlank()) {
                    return@forEach
                }
                // Children of every first-level entry are searched, not only the matched one. With
                // first "A" and second "B" selected, the label is "A B". A second id alone gives "
                // B".
                it.second?.forEach { second ->
                    if (!second.id.isNullOrBlank() && secSelectId.contentEquals(second.id)) {
                        categoryBuilder.append(" ").append(second.name)
                    }
                }
            }
        }
        setCategoryText(categoryBuilder.toString())
    }

    override fun showLoading() {
        // Does nothing if no loading view has been set.
        mViewLoading?.visibility = View.VISIBLE
    }
}
