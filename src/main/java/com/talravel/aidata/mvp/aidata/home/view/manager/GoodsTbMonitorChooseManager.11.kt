package com.talravel.aidata.mvp.aidata.home.view.manager

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseCategoryFirstAdapter
import com.talravel.aidata.adapter.BaseCategorySecondAdapter
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.FilterItemView

class GoodsTbMonitorChooseManager : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private lateinit var mContentView: View
    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null
    private var mPresenter: GoodsBaseFilterPresenter? = null
    /**
     * An empty string means no selection for every key, and a missing key is read as empty.
     */
    private var mParamsMap = HashMap<String, String>()

    /**
     * When year/season is hidden, its value is also reset so a hidden filter never keeps a stale
     * value.
     */
    private fun initYearSeasonVisity(rootCategoryId: String) {
        if (rootCategoryId in CategoryUtils.mTaobaoSuppportSeasonYearIndustryList) {
            mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility = View.VISIBLE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility = View.GONE
            resetYearSeason()
        }
    }

    /**
     * An empty root hides shop type and clears its value.
     */
    private fun initShopTypeVisity(rootCategoryId: String) {
        if (rootCategoryId != "") {
            mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.VISIBLE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.GONE
            resetShopType()
        }
    }

    /**
     * Everything is hidden first and then re-shown from the current params, so no visibility is
     * left over from an earlier state.
     */
    private fun initRootCategoryId() {
        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.GONE
        initYearSeasonVisity(mParamsMap["rootCategoryId"] ?: "")
        if (!mParamsMap["rootCategoryId"].isNullOrBlank()) {
            // Roots "30" and "16" show fit age, and "50008165" shows fit length. Other roots show
            // neither.
            if (when (mParamsMap["rootCategoryId"]) {
                        "30", "16" -> true
                        else -> false
                    }) {
                mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.VISIBLE
            } else if ("50008165" == mParamsMap["rootCategoryId"]) {
                mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.VISIBLE
            }
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
            mPresenter?.let {
                it.getShopTypeList(mParamsMap["rootCategoryId"] ?: "")
                it.getUserCustom(mParamsMap["rootCategoryId"] ?: "")
            }
            // The property filter needs a sub category as well as a root.
            if (!mParamsMap["categoryId"].isNullOrBlank()) {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.VISIBLE
            }
        }
    }

    companion object {
        // Root category clicked: reset the dependent filters and show only the filter items the category supports.
        private fun onFirstCategoryClick(manager: GoodsTbMonitorChooseManager,view: View,adapter: BaseQuickAdapter<*, *>,clickedView: View, position: Int) {
            (adapter.data[position] as? CategoryBean)?.let {
                // A missing root id counts as empty, so a first-level entry with an empty id is
                // ignored while no root is selected.
                val selectId = manager.mParamsMap["rootCategoryId"] ?: ""
                it.first?.let { first ->
                    first.id?.let { id ->
                        if (id == selectId) return
                        // Dependent filters are reset before the new root id is stored, so none of
                        // them keeps a value chosen under the previous root.
                        manager.resetProperty()
                        manager.resetShopType()
                        manager.resetYearSeason()
                        manager.resetAge()
                        manager.resetLength()
                        manager.resetShopStyle()
                        if (id.isEmpty()) {
                            manager.setCategoryText("")
                            manager.mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility = View.GONE
                            manager.mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
                            manager.mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE
                            manager.mParamsMap["rootCategoryName"] = ""
                            manager.mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE
                            manager.mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.GONE
                            manager.mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.GONE
                        } else {
                            manager.setCategoryText(first.rootCategoryShortName
                                    ?: first.name)
                            manager.mParamsMap["rootCategoryName"] = first.rootCategoryShortName
                                    ?: (first.name ?: "")
                            // With this sell type, shop style and shop type start hidden whatever
                            // the root category is.
                            if (manager.mParamsMap["Sell_type"] != "全款预售") {
                                manager.mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
                                manager.mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.VISIBLE
                            } else {
                                manager.mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
                                manager.mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.GONE
                            }
                            if (!CategoryUtils.mTaobaoSuppportShopStyleIndustryList.contains(id)) {
                                manager.mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
                            }
                            // Age and length are exclusive. When a root is in both lists, only age
                            // is shown.
                            if (id in CategoryUtils.mTaobaoSuppportAgeIndustryList) {
                                manager.mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.VISIBLE
                                manager.mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE
                            } else {
                                manager.mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE
                                if (id in CategoryUtils.mTaobaoSuppportLengthIndustryList) {
                                    manager.mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.VISIBLE
                                } else {
                                    manager.mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE
                                }
                            }
                        }
                        // This is called with the new id before it is stored. An empty id is never
                        // in the support list, so year/season is hidden and reset.
                        manager.initYearSeasonVisity(id)
                        // Changing the root always clears the sub category and its name.
                        manager.mParamsMap["rootCategoryId"] = id
                        manager.mParamsMap["categoryName"] = ""
                        manager.mParamsMap["categoryId"] = ""
                        manager.mPresenter?.getUserCustom(id)
                        // This runs after the sell-type check above, so shop type ends up visible
                        // for any non-empty root id and hidden for an empty one.
                        manager.initShopTypeVisity(id)
                        manager.mGoodsCategoryFirstAdapter?.selectId(id)
                        // The second list is replaced with the clicked root's sub categories and
                        // scrolled back to the top.
                        manager.mGoodsCategorySecondAdapter?.newData(it.second)
                        view.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
                    }
                }
            }
        }

        // Sub category clicked: the first entry stands for the whole root category and clears the sub category.
        private fun onSecondCategoryClick(manager: GoodsTbMonitorChooseManager, adapter: BaseQuickAdapter<*, *>,view: View, position: Int) {
            (adapter.data[position] as? CategoryBean.Second)?.let { second ->
                manager.mGoodsCategoryFirstAdapter!!.data.first { it.first?.id == manager.mGoodsCategoryFirstAdapter!!.id }.let { firstBean ->
                    firstBean.first as CategoryBean.First
                }.let { first ->
                    val selectId = manager.mParamsMap["categoryId"] ?: ""
                    second.id?.let { id ->
                        if (id == selectId) return
                        manager.resetProperty()
                        var newId: String = id
                        // Position 0 stands for the whole root category: its own id is dropped and
                        // an empty categoryId is stored. For example, the text is "Root" at
                        // position 0 and "Root Sub" at any other position.
                        val categoryText = when (position) {
                            0 -> {
                                manager.mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.GONE
                                manager.mParamsMap["categoryName"] = ""
                                newId = ""
                                first.rootCategoryShortName ?: (first.name
                                        ?: "")
                            }
                            else -> {
                                manager.mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.VISIBLE
                                manager.mParamsMap["categoryName"] = second.name ?: ""
                                "${first.rootCategoryShortName
                                        ?: first.name} ${second.name}"
                            }
                        }
                        manager.mParamsMap["categoryId"] = newId
                        manager.mGoodsCategorySecondAdapter?.selectId(newId)
                        manager.setCategoryText(categoryText)
                    }
                }
            }
        }
    }
}
