package com.talravel.aidata.mvp.aidata.industrypresale.view.manager

import android.os.Build
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseCategoryFirstAdapter
import com.talravel.aidata.adapter.BaseCategorySecondAdapter
import com.talravel.aidata.adapter.BasePropertySecondAdapter
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.FilterItemView

class IndustryPreSaleChooseManager  : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private lateinit var mContentView: View
    private var mParamsMap: HashMap<String, String> = HashMap()

    /**
     * 属性二级目录Adapter
     */
    private var mBasePropertySecondAdapter: BasePropertySecondAdapter? = null

    private var mPresenter: GoodsBaseFilterPresenter? = null

    /**
     * 分类一级Adapter
     */
    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null

    /**
     * 分类二级Adapter
     */
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null

    /**
     * 默认行业视图
     */
    private fun initRootCategoryId() {
        // Hide every root-dependent filter first so only those for the current root end up
        // visible.
        mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.GONE

        // Ids "30" and "16" show the age filter and "50008165" shows the length filter. Shop style
        // is always shown once a root is set.
        if (!mParamsMap["rootCategoryId"].isNullOrBlank()) {
            when (mParamsMap["rootCategoryId"]) {
                "30",
                "16" ->
                    mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.VISIBLE

                "50008165" ->
                    mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.VISIBLE
            }
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
            // The ?: "" fallback never applies here because the branch already requires a
            // non-blank rootCategoryId.
            mPresenter?.getShopTypeList(mParamsMap["rootCategoryId"] ?: "")
            mPresenter?.getUserCustom(mParamsMap["rootCategoryId"] ?: "")
            // The property filter needs both a root and a second-level category.
            if (!mParamsMap["categoryId"].isNullOrBlank()) {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.VISIBLE
            }
        }
    }

    private fun initYearSeasonVisity(categoryId:String){
        // When hidden, the year/season selection is also reset.
        if (CategoryUtils.mTaobaoSuppportSeasonYearIndustryList.contains(categoryId)) {
            mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility = View.VISIBLE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility = View.GONE
            resetYearSeason()
        }
    }

    private fun initShopTypeVisity(categoryId:String){
        // Shop type is shown for any non-empty root id and its selection is reset when hidden.
        if (categoryId != "") {
            mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.VISIBLE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.GONE
            resetShopType()
        }
    }

    /**
     * 一级分类点击事件，categoryView 为包含二级分类列表的视图
     */
    private fun createOnCateFirstItemClickListener(categoryView: View): ((BaseQuickAdapter<*, *>, View, Int) -> Unit) =
        lambda@{
            adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->

            val item = adapter.data[position] as? CategoryBean ?: return@lambda

            // A missing root counts as "", so clicking the empty-id item while no root is set
            // returns early.
            val nRootCategoryId = mParamsMap["rootCategoryId"] ?: ""

            val first = item.first ?: return@lambda
            val id = first.id ?: return@lambda

            // Clicking the root that is already selected does nothing, so its filters are not
            // reset.
            if (id.contentEquals(nRootCategoryId)) {
                return@lambda
            } else {
                // Every dependent selection belonged to the previous root, so all are cleared
                // before the new root's visibility is set.
                resetProperty()
                resetShopType()
                resetYearSeason()
                resetAge()
                resetLength()
                resetShopStyle()

                //未选中类别
                if (id.isEmpty()) {
                    setCategoryText("")
                    mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility = View.GONE
                    mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
                    mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE
                    mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE
                    mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.GONE
                    mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.GONE
                } else {
                    setCategoryText(first.rootCategoryShortName ?: first.name)
                    // In "全款预售" mode shop style and shop type start hidden; the checks below can
                    // only hide shop style further.
                    if (mParamsMap.get("Sell_type") == "全款预售"){
                        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
                        mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.GONE
                    }
                    else{
                        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
                        mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.VISIBLE
                    }
                    if (!CategoryUtils.mTaobaoSuppportShopStyleIndustryList.contains(id)) {
                        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
                    }

                    // Age takes precedence over length, so at most one of the two is visible.
                    if (CategoryUtils.mTaobaoSuppportAgeIndustryList.contains(id)) {
                        mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.VISIBLE
                        mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE
                    } else {
                        mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE
                        if (CategoryUtils.mTaobaoSuppportLengthIndustryList.contains(id)) {
                            mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.VISIBLE
                        } else {
                            mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE
                        }
                    }
                }

                initYearSeasonVisity(id)

                // The old second-level selection does not belong to the new root, so categoryId is
                // cleared.
                mParamsMap["rootCategoryId"] = id
                mParamsMap["categoryId"] = ""
                mPresenter?.getUserCustom(id)
                initShopTypeVisity(id)
                mGoodsCategoryFirstAdapter?.selectId(id)
                mGoodsCategorySecondAdapter?.newData(item.second)
                // The second-level list was just replaced, so it scrolls back to the top.
                categoryView.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
            }
        }


    private fun setCategoryText(selectedText:String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).value = selectedText
    }

    /**
     * 二级分类点击事件
     */
    private val mOnCateSecondItemClickListener: ((BaseQuickAdapter<*, *>, View, Int) -> Unit) =
        lambda@{
            adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->

            val item = adapter.data[position] as? CategoryBean.Second ?: return@lambda

            // Requires a first-level item whose id equals the adapter's selected id; if none
            // matches, first{} throws NoSuchElementException.
            val category = mGoodsCategoryFirstAdapter!!.data.first { it.first?.id == mGoodsCategoryFirstAdapter!!.id }.first as CategoryBean.First
            val nCategoryId = mParamsMap["categoryId"] ?: ""
            val id = item.id ?: return@lambda
            //过滤掉相同点击
            if (id.contentEquals(nCategoryId)) {
                return@lambda
            } else {
                resetProperty()
                val selCid: String
                val selectText: String
                // Position 0 is the "all" entry: categoryId is cleared so only rootCategoryId
                // filters, and the property filter is hidden because it needs a second-level
                // category.
                if (position == 0) {
                    //选择了全部二级分类时选择一级
                    selCid = ""
                    selectText = category.rootCategoryShortName ?: category.name ?: ""
                    mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.GONE
                } else {
                    selCid = id
                    selectText = StringBuilder().run {
                        append(category.rootCategoryShortName ?: category.name ?: "")
                        append(" ")
                        append(item.name)
                        toString()
                    }
                    mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.VISIBLE
                }
                mParamsMap["categoryId"] = selCid
                mGoodsCategorySecondAdapter?.selectId(selCid)
                setCategoryText(selectText)
            }
        }

    private fun setPropertyText(selectedText:String) {
        val map = mBasePropertySecondAdapter?.mSelectList
        var title = ""
        // Map.forEach with a (key, list) lambda needs API 24 (N); on older devices the title stays
        // empty. Example: lists [a, b] and [c] give "a、b、c、".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && map != null) {
            map.forEach{ key, list ->
                run {
                    for (s in list) {
                        title = "$title$s、"
                    }
                }
            }
        }
        // Drops the trailing "、" added after the last value, e.g. "a、b、c、" becomes "a、b、c".
        if (title.isNotEmpty()) {
            title = title.subSequence(0, title.length - 1).toString()
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).value = title
    }

    /**
     * 获取分类数据
     */
    private fun getCategoryData() {
        // The loading indicator is shown before the category request starts.
        showLoading()
        mPresenter?.getCategoryData()
    }
}
