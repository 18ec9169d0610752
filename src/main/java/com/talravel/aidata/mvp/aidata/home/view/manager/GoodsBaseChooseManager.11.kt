package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseCategoryFirstAdapter
import com.talravel.aidata.adapter.BaseCategorySecondAdapter
import com.talravel.aidata.adapter.BasePropertyFirstAdapter
import com.talravel.aidata.adapter.BasePropertySecondAdapter
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.widget.FilterItemView
import java.util.HashMap

/**
 * Builds the category and property pickers and the price label inside FilterItemView sections. It
 * reads current values from mParamsMap and acts as the view of GoodsBaseFilterPresenter.
 */
class GoodsBaseChooseManager : GoodsMainManagerImpl, BaseGoodsFilterContract.View {

    private lateinit var mActivity: Activity
    private lateinit var mContentView: View
    private lateinit var mParamsMap: HashMap<String, String>

    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null

    private var mBasePropertyFirstAdapter: BasePropertyFirstAdapter? = null
    private var mBasePropertySecondAdapter: BasePropertySecondAdapter? = null

    private var mPresenter: GoodsBaseFilterPresenter? = null


    /**
     * Builds the price label from the min and max params, e.g. 10 and 20 give "10~20", 10 and 10
     * give "10", only min 10 gives "10以上", only max 20 gives "20以下". With neither, an empty string
     * is set.
     */
    private fun setPriceText() {
        val maxPrice = mParamsMap["maxPrice"]
        val minPrice = mParamsMap["minPrice"]
        val sb = StringBuilder()
        if (!minPrice.isNullOrBlank() && !maxPrice.isNullOrBlank()) {
            if (minPrice == maxPrice) sb.append(maxPrice) else sb.append(minPrice).append("~")
                .append(maxPrice)
        } else if (!minPrice.isNullOrBlank()) {
            sb.append(minPrice).append("以上")
        } else if (!maxPrice.isNullOrBlank()) {
            sb.append(maxPrice).append("以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).setValue(sb.toString())
    }

    private fun initProperty() {
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).setOnClickListener {
            // A collapsed item is not toggled here; it asks the presenter for the properties of
            // the current categoryId. Without a category the click does nothing.
            if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty)
                    .isCollapse()
            ) {
                if (mParamsMap["categoryId"].isNullOrBlank()) return@setOnClickListener
                mPresenter?.getProperty(mParamsMap["categoryId"]!!)
            } else {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
            }
        }
        val propertyView = mActivity.layoutInflater.inflate(
            R.layout.layout_goods_property,
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).getMView()
                .findViewById<FrameLayout>(R.id.flContent)
        )
        propertyView.findViewById<NesRecyclerView>(R.id.rvPropertyFirst).layoutManager = LinearLayoutManager(mActivity)
        propertyView.findViewById<RecyclerView>(R.id.rvPropertySecond).layoutManager = LinearLayoutManager(mActivity)

        mBasePropertySecondAdapter = BasePropertySecondAdapter(R.layout.item_goods_second)
        mBasePropertyFirstAdapter = BasePropertyFirstAdapter(R.layout.item_goods_first)
        propertyView.findViewById<NesRecyclerView>(R.id.rvPropertyFirst).adapter = mBasePropertyFirstAdapter
        propertyView.findViewById<RecyclerView>(R.id.rvPropertySecond).adapter = mBasePropertySecondAdapter

        val propertyEmptyView = mActivity.layoutInflater.inflate(
            R.layout.empty_category_list,
            propertyView.findViewById<RecyclerView>(R.id.rvCategorySecond)
        ) as TextView
        propertyEmptyView.text = mActivity.resources.getString(R.string.selecet_property_first)
        mBasePropertySecondAdapter?.emptyView = propertyEmptyView

        mBasePropertyFirstAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as? PropertyBean ?: return@setOnItemClickListener
            val selectItem = mBasePropertyFirstAdapter?.getSelectItem() ?: ""
            val itemName = item.propertyName ?: return@setOnItemClickListener
            // Tapping the already selected property returns early, so the value list is neither
            // reset nor scrolled back.
            if (itemName.contentEquals(selectItem)) {
                return@setOnItemClickListener
            }
            mBasePropertyFirstAdapter?.selectItem(itemName)
            // The property name goes with its values so that a later selectId can pair the chosen
            // value with its property.
            mBasePropertySecondAdapter?.newData(item.propertyName, item.propertyValue)
            propertyView.findViewById<RecyclerView>(R.id.rvPropertySecond).scrollToPosition(0)
        }
        mBasePropertyFirstAdapter?.setOnSelectedFirstListener(object :
            BasePropertyFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(propertyBean: PropertyBean) {
                mBasePropertySecondAdapter?.let {
                    it.setNewData(propertyBean.propertyValue)
                }
            }
        })
        mBasePropertySecondAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as? String ?: return@setOnItemClickListener
            val selectItem = mBasePropertyFirstAdapter?.getSelectItem() ?: ""
            // The label is the selected first-level property and the tapped value joined by a
            // space.
            val selectText = "$selectItem $item"
            mBasePropertySecondAdapter?.selectId(selectItem, item)
            setPropertyText(selectText)
        }
    }

    private fun initPresenter() {
        // The presenter is attached with this manager as its view, so the property request from
        // the click handler can report back here.
        mPresenter = GoodsBaseFilterPresenter()
        mPresenter?.attachView(this)
    }

    private fun initCategory() {
        val categoryView = mActivity.layoutInflater.inflate(
            R.layout.layout_goods_category,
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).getMView().findViewById<FrameLayout>(R.id.flContent)
        )

        categoryView.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        categoryView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)

        mGoodsCategorySecondAdapter = BaseCategorySecondAdapter(R.layout.item_goods_second)
        mGoodsCategoryFirstAdapter = BaseCategoryFirstAdapter(R.layout.item_goods_first)
        categoryView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsCategoryFirstAdapter
        categoryView.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsCategorySecondAdapter

        val categoryEmptyView = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null)
        mGoodsCategorySecondAdapter?.emptyView = categoryEmptyView

        mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as? CategoryBean ?: return@setOnItemClickListener
            val selectItem = mGoodsCategoryFirstAdapter?.getSelectItem() ?: ""
            // An item with no id is compared as "", so it counts as selected when the current
            // selection is also empty.
            val itemId = item.first?.id ?: ""
            // Tapping the already selected root returns early and keeps the second-level list and
            // its scroll position.
            if (itemId.contentEquals(selectItem)) {
                return@setOnItemClickListener
            }
            mGoodsCategoryFirstAdapter?.selectItem(itemId)
            mGoodsCategorySecondAdapter?.setNewData(item.second)
            categoryView.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
        }
        mGoodsCategoryFirstAdapter?.setOnSelectedFirstListener(object :
            BaseCategoryFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(categoryBean: CategoryBean) {
                mGoodsCategorySecondAdapter?.let {
                    it.setNewData(categoryBean.second)
                }
            }
        })
        mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as? CategoryBean.Second ?: return@setOnItemClickListener
            val selectItem = mGoodsCategoryFirstAdapter?.getSelectItem() ?: ""
            val selectText = "$selectItem ${item.name}"
            mGoodsCategorySecondAdapter?.selectId(item.id ?: "")
            setCategoryText(selectText)
        }
        // Restore the previously selected category and build its label
        if (!mParamsMap["rootCategoryId"].isNullOrBlank()) {
            val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
            val categoryId = mParamsMap["categoryId"] ?: ""
            // Both selections are set before the labels are searched, so the lists show the
            // restored state even if no label text is found.
            mGoodsCategoryFirstAdapter?.selectId(rootCategoryId)
            mGoodsCategorySecondAdapter?.selectId(categoryId)
            val categoryList = mGoodsCategoryFirstAdapter?.data
            val sb = StringBuilder()
            // The restored label depends on the first-level adapter already holding data; with an
            // empty list nothing matches and setCategoryText gets an empty string.
            categoryList?.forEach {
                if (rootCategoryId.isBlank()) {
                    mGoodsCategorySecondAdapter?.setNewData(null)
                    return@forEach
                } else if (!it.first?.id.isNullOrBlank() && rootCategoryId.contentEquals(it.first!!.id)) {
                    // Elvis binds tighter than ==, so the root name is added only when
                    // "is_hide_sell_type" is missing or empty; otherwise the label starts with the
                    // space before the second-level name.
                    if (mParamsMap["is_hide_sell_type"] ?: "" == "") {
                        sb.append(it.first?.rootCategoryShortName ?: it.first?.name)
                    }
                    mGoodsCategorySecondAdapter?.setNewData(it.second)
                }
                // The second-level search runs over the children of every root, not just the
                // matched one, and each match adds a leading space, e.g. root "A" plus child "B"
                // gives "A B".
                if (categoryId.isBlank()) return@forEach
                it.second?.forEach { second ->
                    if (!second.id.isNullOrBlank() && categoryId.contentEquals(second.id)) {
                        sb.append(" ").append(second.name)
                    }
                }
            }
            setCategoryText(sb.toString())
        }
    }
}
