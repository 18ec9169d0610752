package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseCategoryFirstAdapter
import com.talravel.aidata.adapter.BaseCategorySecondAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.impl.OnChooseItemClick
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.FilterItemView

class OptHotTagGoodsManager : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private lateinit var mContentView: View

    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null

    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null

    private var mGoodsAgeAdapter: GoodsShopTypeAdapter? = null


    private var mPresenter: GoodsBaseFilterPresenter? = null

    private lateinit var mParamsMap: HashMap<String, String>

    private lateinit var mActivity: Activity

    /**
     * 点击筛选条件回调
     */
    private lateinit var mOnChooseItemClick: OnChooseItemClick

    private fun setAgeText() {
        var str = ""
        val selectType = mGoodsAgeAdapter?.mSelectType
        // A null or empty selection leaves the text empty.
        if (selectType?.size ?: 0 > 0) {
            for (i in selectType!!) {
                // Each value is followed by "、" and the last one is cut off, so ["1", "2"] gives
                // "1、2".
                str += "$i、"
            }
            str = str.substring(0, str.length - 1)

        }
        mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).setValue(str)
    }

    private fun setPriceText() {
        val minPrice = mParamsMap["minPrice"]
        val maxPrice = mParamsMap["maxPrice"]
        val sb = StringBuilder()
        // Only min gives "100以上", only max gives "200以下", both equal give "100", otherwise
        // "100-200"; neither gives an empty value.
        if (minPrice.isNullOrBlank() || maxPrice.isNullOrBlank()) {
            if (!minPrice.isNullOrBlank()) {
                sb.append(minPrice)
                sb.append("以上")
            } else if (!maxPrice.isNullOrBlank()) {
                sb.append(maxPrice)
                sb.append("以下")
            }
        } else if (minPrice == maxPrice) {
            sb.append(minPrice)
        } else {
            sb.append(minPrice)
            sb.append("-")
            sb.append(maxPrice)
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).setValue(sb.toString())
    }

    private fun initPresenter() {
        mPresenter = GoodsBaseFilterPresenter()
        mPresenter?.attachView(this)
    }

    private fun initCategory() {
        val layoutInflater = mActivity.layoutInflater
        val view = layoutInflater.inflate(
            R.layout.layout_goods_category,
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).let {
                it.mView.findViewById<FrameLayout>(
                    R.id.flContent
                )
            }
        )
        mGoodsCategoryFirstAdapter = BaseCategoryFirstAdapter(R.layout.item_goods_first)
        mGoodsCategorySecondAdapter = BaseCategorySecondAdapter(R.layout.item_goods_second)

        view.findViewById<NesRecyclerView>(
            R.id.rvCategoryFirst
        ).layoutManager = LinearLayoutManager(mActivity)
        view.findViewById<RecyclerView>(
            R.id.rvCategorySecond
        ).layoutManager = LinearLayoutManager(mActivity)
        view.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter =
            mGoodsCategorySecondAdapter
        view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter =
            mGoodsCategoryFirstAdapter
        val inflate = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null)
        mGoodsCategorySecondAdapter?.emptyView = inflate
        mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data.get(position)
            if (item !is CategoryBean) {

                return@setOnItemClickListener
            }

            val id = item.first?.id ?: return@setOnItemClickListener
            // Re-tapping the current root category does nothing, so dependent filters are not
            // reset.
            if (id.contentEquals(mParamsMap["rootCategoryId"] ?: "")) {
                return@setOnItemClickListener
            }
            // Dependent filters are cleared before their visibility is decided, so no stale choice
            // stays on a filter that gets hidden.
            resetProperty()
            resetYearSeason()
            resetAge()
            resetLength()
            resetShopStyle()
            // An empty id means no root category, so every filter that depends on one is hidden.
            if (id.isEmpty()) {

                setCategoryText("")
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE

                mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility =
                    View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility =
                    View.GONE
            } else {
                setCategoryText(
                    item.first?.rootCategoryShortName ?: (item as CategoryBean).first?.name
                )
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility =
                    View.VISIBLE
                // The age and length filters are shown only for root ids in the matching
                // CategoryUtils lists.
                if (CategoryUtils.mTaobaoSuppportAgeIndustryList.contains(id)) {
                    mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility =
                        View.VISIBLE

                } else {
                    mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE
                }
                if (CategoryUtils.mTaobaoSuppportLengthIndustryList.contains(id)) {
                    mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility =
                        View.VISIBLE
                } else {
                    mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility =
                        View.GONE
                }
            }
            initYearSeasonVisity(id)
            // The map is updated before the presenter calls, which read rootCategoryId back from
            // it; categoryId is cleared because a new root invalidates the old second-level
            // choice.
            mParamsMap["rootCategoryId"] = id
            mParamsMap["categoryId"] = ""
            mPresenter?.getShopTypeList(mParamsMap["rootCategoryId"] ?: "")
            mPresenter?.getUserCustom(mParamsMap["rootCategoryId"] ?: "")
            mGoodsCategoryFirstAdapter?.selectId(id)
            mGoodsCategorySecondAdapter?.newData(item.second)
            // The second-level list is replaced, so it is scrolled back to the top.
            view.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
        }
        // Refills the second-level list with the children of whichever first-level category the
        // adapter reports as selected.
        mGoodsCategoryFirstAdapter?.setOnSelectedFirstListener(object :
            BaseCategoryFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(categoryBean: CategoryBean) {
                mGoodsCategorySecondAdapter?.setNewData(categoryBean.second)
            }
        })


        mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position]
            if (item !is CategoryBean.Second) {
                return@setOnItemClickListener
            }
            //这里判断子类，如果和上次子类一致，则直接结束
            mGoodsCategoryFirstAdapter!!.data.first {


                it.first?.id == mGoodsCategoryFirstAdapter!!.id
            }.apply {
                val first: CategoryBean.First = this.first as CategoryBean.First

                val id = mParamsMap["categoryId"] ?: ""
                val itemId = item.id
                if (itemId != null) {
                    // Tapping the second-level item that is already chosen ends here, so the
                    // choose callback does not fire again.
                    if (itemId.contentEquals(id)) {
                        return@setOnItemClickListener
                    }
                    resetProperty()
                    val goodsName: String
                    val categoryId: String
                    // Row 0 stands for the whole root category: it clears categoryId, hides the
                    // property filter and shows only the root name, while other rows give "root
                    // name + space + second name".
                    if (position == 0) {
                        goodsName = first.rootCategoryShortName ?: first.name ?: ""
                        categoryId = ""
                        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility =
                            View.GONE
                    } else {
                        goodsName =
                            (first.rootCategoryShortName ?: first.name) + ' ' + (item.name)
                        categoryId = itemId
                        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility =
                            View.VISIBLE

                    }
                    mParamsMap["categoryId"] = categoryId
                    mGoodsCategorySecondAdapter?.selectId(categoryId)
                    setCategoryText(goodsName)
                }
                // Fires even when the tapped item has no id, reporting the category label as it
                // currently stands.
                mOnChooseItemClick.onClick(
                    mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).title,
                    mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).value
                )
            }
        }

        // 处理品类
        if (!mParamsMap["rootCategoryId"].isNullOrBlank()) {
            val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
            val categoryId = mParamsMap["categoryId"] ?: ""
            mGoodsCategoryFirstAdapter?.selectId(rootCategoryId)
            mGoodsCategorySecondAdapter?.selectId(categoryId)
            // 显示选择文字
            val categoryBeans = mGoodsCategoryFirstAdapter?.data
            val sb = StringBuilder()
            categoryBeans?.forEach { categoryBean: CategoryBean ->
                if (rootCategoryId.isBlank()) {
                    mGoodsCategorySecondAdapter?.setNewData(null)
                } else {
                    val checkRootId = categoryBean.first?.id ?: ""
                    // Matches the root entry and appends its short name, falling back to the full
                    // name.
                    if (checkRootId.isNotBlank() && rootCategoryId.contentEquals(checkRootId)) {
                        val categoryName =
                            categoryBean.first?.rootCategoryShortName ?: categoryBean.first?.name
                        sb.append(categoryName)
                        mGoodsCategorySecondAdapter?.setNewData(categoryBean.second)
                    }
                }
                if (categoryId.isBlank()) {
                    return@forEach
                }
                categoryBean.second?.forEach { second ->
                    val checkCategoryId = second.id ?: ""
                    // Appends the second-level name after a space, e.g. root "A" and child "B"
                    // give "A B".
                    if (checkCategoryId.isNotBlank() && categoryId.contentEquals(checkCategoryId)) {
                        sb.append(" ").append(second.name)
                    }
                }
            }
            setCategoryText(sb.toString())
        }
    }
}
