package com.talravel.aidata.mvp.aidata.goods.view.manager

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

class GoodsHomeChooseManager(private val mActivity: Activity) :
        GoodsMainManagerImpl,
        BaseGoodsFilterContract.View {

    private lateinit var mContentView: View

    private var mGoodsCategorySecondAdapter: GoodsCategorySecondAdapter? = null
    private var mGoodsCategoryFirstAdapter: GoodsCategoryFirstAdapter? = null

    /**
     * 列表参数
     */
    private var mParamsMap: HashMap<String, String> = HashMap()

    private var mPresenter: GoodsBaseFilterPresenter? = null

    // Builds the goods category lists and wires their selection handling to the filter views.
    private fun initCategory() {
        val layoutInflater = mActivity.layoutInflater
        //分类弹框----------------------------------------------------------------
        val llCategory = layoutInflater.inflate(R.layout.layout_goods_category, mContentView.findViewById<FilterItemView>(R.id.fiGoodsCategory).mView.findViewById<FrameLayout>(R.id.flContent))

        //分类选择框----------------------------------------------------------------
        llCategory.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)

        val recyclerView = llCategory.findViewById<NesRecyclerView>(R.id.rvCategoryFirst)
        recyclerView.layoutManager = LinearLayoutManager(mActivity)

        mGoodsCategorySecondAdapter = GoodsCategorySecondAdapter(mActivity, R.layout.item_goods_second)
        mGoodsCategoryFirstAdapter = GoodsCategoryFirstAdapter(mActivity, R.layout.item_goods_first)
        llCategory.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsCategoryFirstAdapter
        llCategory.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsCategorySecondAdapter

        //为适配器添加对应的空视图
        val emptyView = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null) as TextView
        emptyView.text = mActivity.resources.getString(R.string.selecet_type_first)
        // Shown in the second list while it has no data to display.
        mGoodsCategorySecondAdapter?.emptyView = emptyView

        mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, view, position ->
            val categoryBean = adapter.data[position] as? CategoryBean
            if (categoryBean != null) {
                // A missing key is treated as an empty id.
                val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
                val id = categoryBean.first?.id ?: return@setOnItemClickListener
                // Picking the root category that is already selected returns here, so the
                // dependent filters below are not reset for a no-op tap.
                if (id.contentEquals(rootCategoryId)) {
                    return@setOnItemClickListener
                }
                // A new root category invalidates every dependent filter, so they are all cleared
                // before the visibility rules below are applied.
                resetProperty()
                resetShopType()
                resetYearSeason()
                resetAge()
                resetLength()
                resetShopStyle()
                // An empty id is the entry with no root category: the label is cleared and every
                // category-specific filter is hidden.
                if (id.isEmpty()) {
                    setCategoryText("")
                    mContentView.findViewById<FilterItemView>(R.id.fiYearSeason).visibility = View.GONE
                    mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.GONE
                    mContentView.findViewById<FilterItemView>(R.id.fiFitAge).visibility = View.GONE
                    mParamsMap["rootCategoryName"] = ""
                    mContentView.findViewById<FilterItemView>(R.id.fiFitLength).visibility = View.GONE
                    mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).visibility = View.GONE
                    mContentView.findViewById<FilterItemView>(R.id.fiShopType).visibility = View.GONE
                } else {
                    setCategoryText(categoryBean.first.name)
                    mParamsMap["rootCategoryName"] = categoryBean.first.name ?: ""
                    mContentView.findViewById<FilterItemView>(R.id.fiYearSeason).visibility = View.VISIBLE
                    // When Sell_type holds this exact value, shop style and shop type stay hidden
                    // whatever the category.
                    if (mParamsMap["Sell_type"] == "全款预售") {
                        mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.GONE
                        mContentView.findViewById<FilterItemView>(R.id.fiShopType).visibility = View.GONE
                    } else {
                        mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.VISIBLE
                        mContentView.findViewById<FilterItemView>(R.id.fiShopType).visibility = View.VISIBLE
                    }
                    // Shop style can only stay visible for root ids "16", "30" and "50008165"; any
                    // other id hides it even if the line above showed it.
                    if (id != "16" && id != "30" && id != "50008165") {
                        mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.GONE
                    }
                    // Age is shown only for root id "16", and length only for "50008165"; every
                    // other root hides both.
                    if (categoryBean.first.id == "16") {
                        mContentView.findViewById<FilterItemView>(R.id.fiFitAge).visibility = View.VISIBLE
                        mContentView.findViewById<FilterItemView>(R.id.fiFitLength).visibility = View.GONE
                    } else {
                        mContentView.findViewById<FilterItemView>(R.id.fiFitAge).visibility = View.GONE
                        if (categoryBean.first.id == "50008165") {
                            mContentView.findViewById<FilterItemView>(R.id.fiFitLength).visibility = View.VISIBLE
                        } else {
                            mContentView.findViewById<FilterItemView>(R.id.fiFitLength).visibility = View.GONE
                        }
                    }
                }
                initYearSeasonVisity(id)
                // The new root id is stored and the second-level selection is cleared, so a stale
                // child id from the previous root is never kept.
                mParamsMap["rootCategoryId"] = id
                mParamsMap["categoryName"] = ""
                mParamsMap["categoryId"] = ""
                mPresenter?.getUserCustom(id)
                initShopTypeVisity(id)
                mGoodsCategoryFirstAdapter?.selectId(id)
                // Replaces the second list with the children of the tapped root, and the scroll
                // below returns it to its top.
                mGoodsCategorySecondAdapter?.newData(categoryBean.second)
                llCategory.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
            }
        }
        mGoodsCategoryFirstAdapter?.setOnSelectedFirstListener(object :
                GoodsCategoryFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(categoryBean: CategoryBean) {
                // Keeps the second list in step with the root the first adapter reports as
                // selected.
                mGoodsCategorySecondAdapter?.setNewData(categoryBean.second)
            }

        })
        mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter, view, position ->
            val second = adapter.data[position] as? CategoryBean.Second
            if (second == null) {
                return@setOnItemClickListener
            }
            // Index 0 of the second list is taken as the "all" entry; its name is the prefix of
            // every label built here.
            val firstAllTypeSecond = adapter.data[0] as CategoryBean.Second
            val categoryId = mParamsMap["categoryId"] ?: ""
            val id = second.id ?: return@setOnItemClickListener
            if (id.contentEquals(categoryId)) {
                return@setOnItemClickListener
            }
            resetProperty()
            var text = ""
            // The first item means "all", so it clears the selected category id
            var categoryName2 = ""
            if (position == 0) {
                text = firstAllTypeSecond.name ?: ""
                mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).visibility = View.GONE
                mParamsMap["categoryName"] = ""
            } else {
                // Label is the first entry's name, a space, then the tapped name: entries "A" and
                // "B" give "A B".
                text = firstAllTypeSecond.name + " " + second.name
                mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).visibility =
                        View.VISIBLE
                mParamsMap["categoryName"] = second.name ?: ""
                categoryName2 = id
            }
            // categoryName2 holds an id, not a name; it stays empty at position 0, so choosing
            // "all" clears categoryId.
            mParamsMap["categoryId"] = categoryName2
            mGoodsCategorySecondAdapter?.selectId(categoryName2)
            setCategoryText(text)
        }

        // Only when a root id was stored earlier are the previous selection and label restored;
        // otherwise the lists open with nothing selected.
        val rootCategoryId = mParamsMap["rootCategoryId"]
        if (rootCategoryId.isNullOrBlank()) {
            return
        }
        val firstId = mParamsMap["rootCategoryId"] ?: ""
        val secondId = mParamsMap["categoryId"] ?: ""
        mGoodsCategoryFirstAdapter?.selectId(firstId)
        mGoodsCategorySecondAdapter?.selectId(secondId)

        val firstList = mGoodsCategoryFirstAdapter?.data
        val stringBuilder = StringBuilder()
        // Rebuilds the label from the stored ids: the matching root name, then " " plus each
        // matching child name, giving for example "A B".
        firstList?.forEach fist@{
            if (firstId.isBlank()) {
                mGoodsCategorySecondAdapter?.setNewData(null)
                return@fist
            }
            val first = it.first
            val first1Id = first?.id ?: ""
            // Blank ids are skipped so an entry without an id never matches.
            if (first1Id.isNotBlank() && firstId.contentEquals(first1Id)) {
                stringBuilder.append(it.first?.name)
                mGoodsCategorySecondAdapter?.setNewData(it.second)
            }
            if (secondId.isBlank()) {
                return@fist
            }
            val second2 = it.second
            second2?.forEach second@{
                val second2Id = it?.id ?: ""
                if (second2Id.isBlank()) {
                    return@second
                }
                if (secondId.contentEquals(second2Id)) {
                    stringBuilder.append(" ${it?.name}")
                }
            }
        }

        // If no stored id matches any entry, the label is set to an empty string.
        setCategoryText(stringBuilder.toString())
    }
}
