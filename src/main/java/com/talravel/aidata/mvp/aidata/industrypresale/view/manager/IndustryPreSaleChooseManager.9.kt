package com.talravel.aidata.mvp.aidata.industrypresale.view.manager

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

/**
 * Keeps the category, property and price filter items in step with mParamsMap, which holds the
 * filter keys minPrice, maxPrice, rootCategoryId and categoryId.
 */
class IndustryPreSaleChooseManager : BaseGoodsFilterContract.View, GoodsMainManagerImpl {
    private lateinit var mActivity: Activity
    private lateinit var mContentView: View

    //品类
    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null

    //属性
    private var mBasePropertyFirstAdapter: BasePropertyFirstAdapter? = null
    private var mBasePropertySecondAdapter: BasePropertySecondAdapter? = null

    private var mPresenter: GoodsBaseFilterPresenter? = null
    /**
     * The lateinit fields must be set before any init or set method runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mParamsMap: HashMap<String, String>

    private fun setPriceText() {
        val minPrice = mParamsMap["minPrice"]
        val maxPrice = mParamsMap["maxPrice"]

        val builder = StringBuilder()
        when {
            // If only one bound is given, the text is one-sided, e.g. "100以上" or "200以下". If both
            // are blank, the text is empty.
            minPrice.isNullOrBlank() || maxPrice.isNullOrBlank() -> when {
                !minPrice.isNullOrBlank() -> builder.append(minPrice).append("以上")
                !maxPrice.isNullOrBlank() -> builder.append(maxPrice).append("以下")
            }
            // Equal bounds show a single price, e.g. "50". Otherwise it shows a range such as
            // "50~200".
            minPrice == maxPrice -> builder.append(minPrice)
            else -> builder.append(minPrice).append("~").append(maxPrice)
        }


        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).setValue(builder.toString())
    }
    private fun initProperty() {
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty)
            .setOnClickListener {
                // A click on an expanded item only collapses it. Properties are fetched only when
                // the item is collapsed.
                if (!mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).isCollapse()) {
                    mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
                    return@setOnClickListener
                }

                // With no category chosen there is nothing to fetch, so the item stays collapsed.
                if (mParamsMap["categoryId"].isNullOrBlank()) {
                    return@setOnClickListener
                }
                // The blank check above makes the !! non-null.
                mPresenter?.getProperty(mParamsMap["categoryId"]!!)
            }

        val propertyView =
            mActivity.layoutInflater.inflate(
                R.layout.layout_goods_property,
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).mView.findViewById<FrameLayout>(
                    R.id.flContent
                )
            )

        propertyView.findViewById<NesRecyclerView>(R.id.rvPropertyFirst).layoutManager =
            LinearLayoutManager(mActivity)
        propertyView.findViewById<RecyclerView>(R.id.rvPropertySecond).layoutManager =
            LinearLayoutManager(mActivity)

        mBasePropertySecondAdapter =
            BasePropertySecondAdapter(R.layout.item_goods_second)
        mBasePropertyFirstAdapter =
            BasePropertyFirstAdapter(R.layout.item_goods_first)
        propertyView.findViewById<NesRecyclerView>(R.id.rvPropertyFirst).adapter =
            mBasePropertyFirstAdapter
        propertyView.findViewById<RecyclerView>(R.id.rvPropertySecond).adapter =
            mBasePropertySecondAdapter

        val emptyView =
            mActivity.layoutInflater.inflate(
                R.layout.empty_category_list,
                propertyView.findViewById<RecyclerView>(R.id.rvCategorySecond)
            ) as TextView
        emptyView.text =
            mActivity.resources.getString(R.string.selecet_property_first)
        // The value list shows the select-a-property-first hint until a property is picked.
        mBasePropertySecondAdapter?.emptyView = emptyView

        mBasePropertyFirstAdapter?.setOnItemClickListener { adapter, view, position ->
            val item =
                adapter.data[position] as? PropertyBean
                    ?: return@setOnItemClickListener
            val oldSelectItem = mBasePropertyFirstAdapter?.getSelectItem() ?: ""
            val propertyName = item.propertyName ?: return@setOnItemClickListener
            // Clicking the property that is already selected is ignored, so the value list is
            // neither reloaded nor scrolled.
            if (propertyName.contentEquals(oldSelectItem)) {
                return@setOnItemClickListener
            }
            mBasePropertyFirstAdapter?.selectItem(propertyName)
            mBasePropertySecondAdapter?.newData(item.propertyName, item.propertyValue)

            //滚动到第一个
            propertyView.findViewById<RecyclerView>(R.id.rvPropertySecond).scrollToPosition(0)
        }



        // Keeps the value list in step when the first-level adapter reports a selection itself,
        // not through a click.
        mBasePropertyFirstAdapter?.setOnSelectedFirstListener(object :
            BasePropertyFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(propertyBean: PropertyBean) {
                mBasePropertySecondAdapter?.setNewData(propertyBean.propertyValue)

            }

        })

        mBasePropertySecondAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as? String
                ?: return@setOnItemClickListener

            // The label joins property and value, e.g. "颜色 红色". With no property selected it
            // becomes " 红色".
            val oldSelectItem = mBasePropertyFirstAdapter?.getSelectItem() ?: ""
            mBasePropertySecondAdapter?.selectId(oldSelectItem, item)
            setPropertyText("$oldSelectItem $item")

        }
    }

    private fun initPresenter() {
        mPresenter = GoodsBaseFilterPresenter()
        // If this has not run, mPresenter is null and getProperty is silently skipped.
        mPresenter?.attachView(this)
    }
    private fun initCategory() {
        val categoryView =
            mActivity.layoutInflater.inflate(
                R.layout.layout_goods_category,
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).mView.findViewById<FrameLayout>(
                    R.id.flContent
                )
            )

        categoryView.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager =
            LinearLayoutManager(mActivity)
        categoryView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager =
            LinearLayoutManager(mActivity)

        mGoodsCategorySecondAdapter =
            BaseCategorySecondAdapter(R.layout.item_goods_second)
        mGoodsCategoryFirstAdapter =
            BaseCategoryFirstAdapter(R.layout.item_goods_first)
        categoryView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter =
            mGoodsCategoryFirstAdapter

        categoryView.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter =
            mGoodsCategorySecondAdapter

        // With a null root, layout params on the layout's root element are not applied.
        val emptyView =
            mActivity.layoutInflater.inflate(
                R.layout.empty_category_list,
                null
            )

        mGoodsCategorySecondAdapter?.emptyView = emptyView

        mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, view, position ->
            val item =
                (adapter as BaseCategoryFirstAdapter).data.getOrNull(position) as? CategoryBean
                    ?: return@setOnItemClickListener
            val oldSelectItem = mGoodsCategoryFirstAdapter?.getSelectId() ?: ""
            // A missing id is compared as "". Re-clicking the selected root, or an id-less item
            // when none is selected, does nothing.
            if (oldSelectItem.contentEquals(item.first?.id ?: "")) {
                return@setOnItemClickListener
            }
            mGoodsCategoryFirstAdapter?.selectId(item.first?.id ?: "")
            mGoodsCategorySecondAdapter?.setNewData(item.second)

            //滚动到第一个
            categoryView.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)

        }
        mGoodsCategoryFirstAdapter?.setOnSelectedFirstListener(object :
            BaseCategoryFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(categoryBean: CategoryBean) {
                mGoodsCategorySecondAdapter?.setNewData(categoryBean.second)

            }

        })

        mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter, view, position ->

            val item =
                (adapter as BaseCategorySecondAdapter).data.getOrNull(position) as? CategoryBean.Second
                    ?: return@setOnItemClickListener
            val oldSelectItem = mGoodsCategorySecondAdapter?.getSelectId() ?: ""
            // Clicking the selected second-level category again sets the label to an empty string.
            val str =
                if (oldSelectItem.contentEquals(item.id ?: "")) "" else item.name ?: ""
            mGoodsCategorySecondAdapter?.selectId(item.id ?: "")
            setCategoryText(str)


        }

        //进入此界面前已选品类回显
        if (!mParamsMap["rootCategoryId"].isNullOrBlank()) {
            // Restoration uses whatever data the first-level adapter holds at this point. If it
            // holds none, the label is set to empty.
            val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
            val categoryId = mParamsMap["categoryId"] ?: ""

            mGoodsCategoryFirstAdapter?.selectId(rootCategoryId)
            mGoodsCategorySecondAdapter?.selectId(categoryId)

            val data = mGoodsCategoryFirstAdapter?.data
            val builder = StringBuilder()
            data?.forEach {
                //找到一级对应的二级品类
                if (rootCategoryId.isBlank()) {
                    mGoodsCategorySecondAdapter?.setNewData(null)
                    return@forEach
                }
                val firstId = it.first?.id ?: ""
                if (firstId.isNotBlank() && rootCategoryId.contentEquals(firstId)) {
                    // The short root name is preferred over the full name.
                    builder.append(it.first?.rootCategoryShortName ?: it.first?.name)
                    mGoodsCategorySecondAdapter?.setNewData(it.second)
                }

                if (categoryId.isBlank()) {
                    return@forEach
                }
                // Every first-level group's children are searched, not only the matched group's.
                // Each match appends " " + name, e.g. "女装 连衣裙".
                it.second?.forEach {
                    //找到已选的二级品类
                    val secondId = it.id ?: ""
                    if (secondId.isNotBlank() && categoryId.contentEquals(secondId)) {
                        builder.append(" ").append(it.name)
                    }
                }
            }

            setCategoryText(builder.toString())


        }

    }

}
