package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseCategoryFirstAdapter
import com.talravel.aidata.adapter.BaseCategorySecondAdapter
import com.talravel.aidata.adapter.GoodsFollowCountAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.FollowBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.widget.FilterItemView

/**
 * Drives the goods filter panel: category lists, follow-count and sales-volume pickers. Every
 * chosen value is kept as a string in mParamsMap, where an empty string means no bound.
 */
class GoodsBaseChooseManager : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private lateinit var mActivity: Activity
    private lateinit var mContentView: View

    private lateinit var mParamsMap: HashMap<String, String>

    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null

    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter? = null
    private lateinit var mFollowCountData: MutableList<FollowBean>

    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null
    private lateinit var mSaleCount: MutableList<SaleBean>

    private lateinit var mSaleCountMinTextListener: TextChangedListener
    private lateinit var mSaleCountMaxTextListener: TextChangedListener

    private lateinit var mFollowCountMinTextListener: TextChangedListener
    private lateinit var mFollowCountMaxTextListener: TextChangedListener

    override fun onGetCategoryDataSuccess(result: ArrayList<CategoryBean>) {
        mGoodsCategoryFirstAdapter?.setNewData(result)
        var rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
        var categoryId = mParamsMap["categoryId"] ?: ""
        mGoodsCategoryFirstAdapter?.selectId(rootCategoryId)
        mGoodsCategorySecondAdapter?.selectId(categoryId)
        val selectedText = StringBuilder()
        mGoodsCategoryFirstAdapter?.data?.forEach {
            // With no root id, the second-level list is emptied on every pass and matching is
            // skipped, so the summary text stays empty.
            if (rootCategoryId.isBlank()) {
                mGoodsCategorySecondAdapter?.setNewData(null)
                return@forEach
            } else if (it.first?.id?.isNotBlank() == true && rootCategoryId == it.first?.id) {
                val filterRule = mParamsMap["is_hide_sell_type"] ?: ""
                // The root name goes into the summary only when is_hide_sell_type is unset.
                // rootCategoryName is stored either way.
                if (filterRule == "") {
                    selectedText.append(it.first?.rootCategoryShortName ?: it.first?.name)
                }
                mParamsMap["rootCategoryName"] = it.first?.rootCategoryShortName ?: it.first?.name ?: ""
                mGoodsCategorySecondAdapter?.setNewData(it.second)
            }

            // Second-level ids are searched under every first-level entry, not only the selected
            // root. A match appends " " plus its name.
            if (categoryId.isNotBlank()) {
                it.second?.forEach { itemSecond ->
                    if (itemSecond.id?.isNotBlank() == true && categoryId == itemSecond.id) {
                        selectedText.append(" ")
                        mParamsMap["categoryName"] = itemSecond.name ?: ""
                        selectedText.append(itemSecond.name)
                    }
                }
            }
        }
        // Loading is hidden only after the adapters and text reflect mParamsMap, on both the
        // success and error paths.
        setCategoryText(selectedText.toString())
        hideLoading()
    }

    override fun onGetCategoryDataError(errorDesc: String?) {
        errorDesc?.let {
            showError(it)
        }
        hideLoading()
    }

    /**
     * 关注度相关
     */
    private fun initFollowCount() {
        mFollowCountData = initFollowData()

        val inflater = mActivity.layoutInflater

        val parentView = mContentView
            .findViewById<FilterItemView>(R.id.mFiFollowCount)
            .mView
            .findViewById<FrameLayout>(R.id.flContent)

        // Inflating with a non-null parent attaches the layout and returns the parent FrameLayout.
        // The lookups below search that container.
        val contentView = inflater.inflate(R.layout.layout_goods_follow_count, parentView)

        // The four text listeners are lateinit and must be assigned before this runs, or access
        // throws.
        contentView.findViewById<EditText>(R.id.etMinFollow)
            .addTextChangedListener(mFollowCountMinTextListener)

        contentView.findViewById<EditText>(R.id.etMaxFollow)
            .addTextChangedListener(mFollowCountMaxTextListener)

        contentView.findViewById<RecyclerView>(R.id.rvFollowCount).layoutManager =
            GridLayoutManager(mActivity, 3)

        mGoodsFollowCountAdapter = GoodsFollowCountAdapter(
            mActivity,
            R.layout.item_goods_choose_text, mFollowCountData
        )

        contentView.findViewById<RecyclerView>(R.id.rvFollowCount).adapter =
            mGoodsFollowCountAdapter

        val minFollow = mParamsMap["minCollect"]
        val maxFollow = mParamsMap["maxCollect"]
        mGoodsFollowCountAdapter?.select(minFollow, maxFollow)

        mGoodsFollowCountAdapter?.setOnItemClickListener { adapter, _, position ->
            val followBean = adapter.data[position] as FollowBean

            // Tapping the preset that is already selected returns here, so any typed values are
            // left alone.
            if (followBean.minFollow == mParamsMap["minCollect"]
                && followBean.maxFollow == mParamsMap["maxCollect"]
            ) {
                return@setOnItemClickListener
            }

            // setText fires the text listeners added above. The map is therefore written after the
            // clearing, so anything those listeners store is replaced by the preset.
            contentView.findViewById<EditText>(R.id.etMinFollow).setText("")
            contentView.findViewById<EditText>(R.id.etMaxFollow).setText("")
            mParamsMap["minCollect"] = followBean.minFollow ?: ""
            mParamsMap["maxCollect"] = followBean.maxFollow ?: ""
            mGoodsFollowCountAdapter?.select(followBean.minFollow, followBean.maxFollow)
            mGoodsFollowCountAdapter?.notifyDataSetChanged()
            setFollowCountText()
        }
    }

    /**
     * The list order is the order of cells in the 3-column grid. Empty strings mean unbounded, so
     * "不限" clears both bounds.
     */
    private fun initFollowData(): MutableList<FollowBean> {
        val result = mutableListOf<FollowBean>()
        result.add(FollowBean("", "", "不限"))
        result.add(FollowBean("100", "", "100以下"))
        result.add(FollowBean("200", "100", "100~200"))
        result.add(FollowBean("1000", "200", "200~1000"))
        result.add(FollowBean("5000", "1000", "1000~5000"))
        result.add(FollowBean("10000", "5000", "5000~10000"))
        result.add(FollowBean("", "10000", "10000以上"))
        return result
    }

    /**
     * Reversed input is swapped: typing 500 then 100 stores min "100" and max "500". A null bound
     * is stored as "".
     */
    private fun saveFollowCount(minFollow: Int?, maxFollow: Int?) {
        var min = minFollow
        var max = maxFollow
        if (min != null
            && max != null
            && min > max
        ) {
            val temp = min
            min = max
            max = temp
        }

        mParamsMap["minCollect"] = if (min == null) "" else "$min"
        mParamsMap["maxCollect"] = if (max == null) "" else "$max"
        mGoodsFollowCountAdapter?.select(min?.toString(), max?.toString())
        setFollowCountText()
    }

    /**
     * Examples: "100" and "200" give "100~200". "200" and "" give "200以上". "" and "100" give
     * "100以下". Equal values show once, and both blank shows "".
     */
    private fun setFollowCountText() {
        val followMin = mParamsMap["minCollect"]
        val followMax = mParamsMap["maxCollect"]

        val displayText = StringBuilder()
        if (!followMin.isNullOrBlank()) {
            if (!followMax.isNullOrBlank()) {
                if (followMin == followMax) {
                    displayText.append(followMin)
                } else {
                    displayText.append(followMin).append("~").append(followMax)
                }
            } else {
                displayText.append(followMin).append("以上")
            }
        } else if (!followMax.isNullOrBlank()) {
            displayText.append(followMax).append("以下")
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).setValue(displayText.toString())
    }

    /**
     * 销量相关
     */
    private fun initSaleCount() {
        // Mirrors initFollowCount, but uses the minVolume and maxVolume keys and the sale views.
        mSaleCount = initSaleData()

        val inflater = mActivity.layoutInflater

        val parentView = mContentView
            .findViewById<FilterItemView>(R.id.mFiSaleCount)
            .mView
            .findViewById<FrameLayout>(R.id.flContent)

        val contentView = inflater.inflate(R.layout.layout_goods_sale_count, parentView)

        contentView.findViewById<EditText>(R.id.etMinSale)
            .addTextChangedListener(mSaleCountMinTextListener)

        contentView.findViewById<EditText>(R.id.etMaxSale)
            .addTextChangedListener(mSaleCountMaxTextListener)

        contentView.findViewById<RecyclerView>(R.id.rvSaleCount).layoutManager =
            GridLayoutManager(mActivity, 3)

        mGoodsSaleCountAdapter = GoodsSaleCountAdapter(
            mActivity,
            R.layout.item_goods_choose_text, mSaleCount
        )

        contentView.findViewById<RecyclerView>(R.id.rvSaleCount).adapter = mGoodsSaleCountAdapter

        val minVolume = mParamsMap["minVolume"]
        val maxVolume = mParamsMap["maxVolume"]
        mGoodsSaleCountAdapter?.select(minVolume, maxVolume)

        mGoodsSaleCountAdapter?.setOnItemClickListener { adapter, _, position ->
            val saleBean = adapter.data[position] as SaleBean

            if (saleBean.minSale == mParamsMap["minVolume"]
                && saleBean.maxSale == mParamsMap["maxVolume"]
            ) {
                return@setOnItemClickListener
            }

            // These setText calls trigger the sale text listeners, so minVolume and maxVolume are
            // written after them to keep the preset.
            contentView.findViewById<EditText>(R.id.etMinSale).setText("")
            contentView.findViewById<EditText>(R.id.etMaxSale).setText("")
            mParamsMap["minVolume"] = saleBean.minSale ?: ""
            mParamsMap["maxVolume"] = saleBean.maxSale ?: ""
            mGoodsSaleCountAdapter?.select(saleBean.minSale, saleBean.maxSale)
            mGoodsSaleCountAdapter?.notifyDataSetChanged()
            setSaleCountText()
        }
    }

    private fun initSaleData(): MutableList<SaleBean> {
        val result = mutableListOf<SaleBean>()
        result.add(SaleBean("", "", "不限"))
        result.add(SaleBean("100", "", "100以下"))
        result.add(SaleBean("200", "100", "100~200"))
        result.add(SaleBean("1000", "200", "200~1000"))
        result.add(SaleBean("5000", "1000", "1000~5000"))
        result.add(SaleBean("10000", "5000", "5000~10000"))
        result.add(SaleBean("", "10000", "10000以上"))
        return result
    }

    /**
     * Same rule as saveFollowCount: 300 and 50 are stored as min "50" and max "300". Null is
     * stored as "".
     */
    private fun saveSaleCount(minSale: Int?, maxSale: Int?) {
        var min = minSale
        var max = maxSale
        if (min != null
            && max != null
            && min > max
        ) {
            val temp = min
            min = max
            max = temp
        }

        mParamsMap["minVolume"] = if (min == null) "" else "$min"
        mParamsMap["maxVolume"] = if (max == null) "" else "$max"
        mGoodsSaleCountAdapter?.select(min?.toString(), max?.toString())
        setSaleCountText()
    }

}
