package com.talravel.aidata.mvp.aidata.opt.view.manager

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsCategoryFirstAdapter
import com.talravel.aidata.adapter.GoodsCategorySecondAdapter
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.NesRecyclerView

class OptHotTagGoodsManager(var mActivity: Activity) :
    BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private lateinit var mContentView: View

    private var mGoodsCategoryFirstAdapter: GoodsCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: GoodsCategorySecondAdapter? = null

    private var mPresenter: GoodsBaseFilterPresenter? = null
    /**
     * Holds "rootCategoryId" and "categoryId". An empty value means no category is chosen at that
     * level.
     */
    private val mParamsMap = HashMap<String, String>()

    /**
     * 初始化分类列表
     */
    private fun initCategory() {
        // With a non-null root, inflate attaches the layout to flContent and returns flContent
        // itself, so the lookups below search that container.
        val categoryFilterContentView = mActivity.layoutInflater
            .inflate(
                R.layout.layout_goods_category, mContentView.findViewById<FilterItemView>(R.id.fiGoodsCategory)
                    .mView.findViewById<FrameLayout>(R.id.flContent)
            )
        categoryFilterContentView.findViewById<RecyclerView>(R.id.rvCategorySecond)
            .layoutManager = LinearLayoutManager(mActivity)
        categoryFilterContentView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst)
            .layoutManager = LinearLayoutManager(mActivity)

        mGoodsCategorySecondAdapter = GoodsCategorySecondAdapter(mActivity, R.layout.item_goods_second)
        mGoodsCategoryFirstAdapter = GoodsCategoryFirstAdapter(mActivity, R.layout.item_goods_first)


        val categoryFirstList = categoryFilterContentView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst)
        categoryFirstList.adapter = mGoodsCategoryFirstAdapter
        val categorySecondList = categoryFilterContentView.findViewById<RecyclerView>(R.id.rvCategorySecond)
        categorySecondList.adapter = mGoodsCategorySecondAdapter
        // Inflated with no parent so it can be handed to the second-level adapter as its empty
        // view. It asks the user to pick a first-level category before any second-level items
        // appear.
        val tvEmpty = mActivity.layoutInflater
            .inflate(R.layout.empty_category_list, null) as TextView
        tvEmpty.text = mActivity.resources.getString(R.string.selecet_type_first)
        mGoodsCategorySecondAdapter?.setEmptyView(tvEmpty)

        mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, _, position ->

            val firstBean = adapter.data[position] as? CategoryBean
            if (firstBean != null) {
                //刷新二级分类列表
                val itemId = mParamsMap["rootCategoryId"] ?: ""
                val firstId = firstBean.first?.id ?: return@setOnItemClickListener
                // Clicking the first-level category that is already selected returns here, so the
                // dependent filters are not reset.
                if (firstId.contentEquals(itemId)) {
                    return@setOnItemClickListener
                }

                // Year/season, age, length, shop style and property filters depend on the
                // first-level category, so they are cleared before the new one is applied.
                resetProperty()
                resetYearSeason()
                resetAge()
                resetLength()
                resetShopStyle()

                // An empty first-level id clears the category text and hides every
                // category-dependent filter.
                when (firstId.isEmpty()) {
                    true -> {
                        setCategoryText("")
                        mContentView.findViewById<FilterItemView>(R.id.fiYearSeason).visibility = View.GONE
                        mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.GONE
                        mContentView.findViewById<FilterItemView>(R.id.fiFitAge).visibility = View.GONE
                        mContentView.findViewById<FilterItemView>(R.id.fiFitLength).visibility = View.GONE
                        mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).visibility = View.GONE
                    }
                    else -> {
                        setCategoryText(firstBean.first.name)
                        mContentView.findViewById<FilterItemView>(R.id.fiYearSeason).visibility = View.VISIBLE
                        mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.VISIBLE
                        if (firstBean.first.id == "16") {
                            //一级分类 16 显示适合年龄筛选
                            mContentView.findViewById<FilterItemView>(R.id.fiFitAge).visibility = View.VISIBLE
                            mContentView.findViewById<FilterItemView>(R.id.fiFitLength).visibility = View.GONE
                        } else {
                            mContentView.findViewById<FilterItemView>(R.id.fiFitAge).visibility = View.GONE
                            //一级分类 50008165 显示长度筛选
                            if (firstBean.first.id == "50008165") {
                                mContentView.findViewById<FilterItemView>(R.id.fiFitLength).visibility = View.VISIBLE
                            } else {
                                mContentView.findViewById<FilterItemView>(R.id.fiFitLength).visibility = View.GONE
                            }
                        }
                    }
                }

                mParamsMap["rootCategoryId"] = firstId
                // Clears the second-level choice so an id from the previous first-level category
                // cannot carry over.
                mParamsMap["categoryId"] = ""

                mPresenter?.getUserCustom(mParamsMap["rootCategoryId"]?: "")

                mGoodsCategoryFirstAdapter?.selectId(firstId)
                mGoodsCategorySecondAdapter?.newData(firstBean.second)
                categoryFilterContentView.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
            }

        }

        // Keeps the second-level list in step when the first-level adapter reports a selection.
        mGoodsCategoryFirstAdapter?.setOnSelectedFirstListener(object : GoodsCategoryFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(categoryBean: CategoryBean) {
                // 一级分类变化时，用其二级分类刷新二级列表
                mGoodsCategorySecondAdapter?.setNewData(categoryBean.second)
            }
        })

        mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter, _, position ->
            val secondBean = adapter.data[position] as? CategoryBean.Second
            if (secondBean != null) {
                // Item 0 of the second-level list serves as the label for the whole first-level
                // category. Its name prefixes the text, e.g. item 0 "A" and clicked item "B" give
                // "A B".
                val firstBean = adapter.data[0] as CategoryBean.Second
                val itemId = mParamsMap["categoryId"] ?: ""
                val secondId = secondBean.id ?: return@setOnItemClickListener
                if (secondId.contentEquals(itemId)) {

                    return@setOnItemClickListener
                }

                resetProperty()
                val categoryText: String
                val categoryId: String
                // Choosing item 0 stores an empty categoryId, so no second level is set, and hides
                // the property filter.
                if (position == 0) {
                    //点击第一项时不限定二级分类
                    categoryText = firstBean.name ?: ""
                    categoryId = ""
                    mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).visibility = View.GONE
                } else {
                    categoryId = secondId
                    categoryText = firstBean.name + " " + secondBean.name
                    mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).visibility = View.VISIBLE
                }

                mParamsMap["categoryId"] = categoryId
                mGoodsCategorySecondAdapter?.selectId(categoryId)
                setCategoryText(categoryText)
            }
        }

        // Runs only when a first-level id is already stored in mParamsMap. It restores both
        // selections and the category text.
        if (!mParamsMap["rootCategoryId"].isNullOrBlank()) {
            //已选一级分类时，回显选中状态和分类文本
            val selectFirstId = mParamsMap["rootCategoryId"] ?: ""
            val selectSecondId = mParamsMap["categoryId"] ?: ""
            mGoodsCategoryFirstAdapter?.selectId(selectFirstId)
            mGoodsCategorySecondAdapter?.selectId(selectSecondId)

            val data = mGoodsCategoryFirstAdapter?.data
            val categoryTextBuilder = StringBuilder()
            data?.forEach { categoryBean ->
                if (selectFirstId.isBlank()) {
                    mGoodsCategorySecondAdapter?.setNewData(null)
                    return@forEach
                }
                if (!(categoryBean.first?.id ?: "").isBlank()) {
                    // Appends the first-level name and loads its second-level list. The match is
                    // made by id against every first-level entry.
                    if (selectFirstId.contentEquals(categoryBean.first?.id!!)) {
                        //找到对应的一级分类
                        categoryTextBuilder.append(categoryBean.first?.name)
                        mGoodsCategorySecondAdapter?.setNewData(categoryBean.second)
                    }
                }
                if (selectSecondId.isBlank()) {
                    return@forEach
                }
                // Second-level ids are searched in every first-level entry, not only the matched
                // one. Each match appends " " plus its name, giving e.g. "A B".
                categoryBean.second?.forEach { second ->
                    if (!(second?.id ?: "").isBlank()) {
                        if (selectSecondId.contentEquals(second?.id!!)) {
                            //找到对应的二级分类
                            categoryTextBuilder.append(" ")
                            categoryTextBuilder.append(second.name)

                        }
                    }
                }
            }

            setCategoryText(categoryTextBuilder.toString())
        }

    }

}
