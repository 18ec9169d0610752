package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseCategoryFirstAdapter
import com.talravel.aidata.adapter.BaseCategorySecondAdapter
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.FilterItemView
import kotlinx.android.synthetic.main.layout_goods_category.view.*

class GoodsLibChooseManagerV2(activity: Activity, view: View, type: String? = "推荐") :
    BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private var mPresenter: GoodsBaseFilterPresenter? = null
    private val mActivity: Activity = activity
    private lateinit var mContentView: View
    private var mParamsMap: HashMap<String, String> = HashMap()

    private var mEnterType: String? = type
    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null

    private fun initCategory() {
        val mLayoutInflater = mActivity.layoutInflater

        val inflate = mLayoutInflater.inflate(
            R.layout.layout_goods_category,
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).mView
                .findViewById<FrameLayout>(R.id.flContent)
        )

        inflate.rvCategoryFirst.visibility = View.GONE

        // Load the category data lazily on first open
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).setOnClickListener {
            // A null adapter counts as empty, so each click keeps requesting categories until the
            // first-level list has data.
            if (mGoodsCategoryFirstAdapter?.data?.size ?: 0 == 0) {
                mPresenter?.getCategoryData()
            }
            Unit
        }

        inflate.rvCategorySecond.layoutManager = LinearLayoutManager(mActivity)
        inflate.rvCategoryFirst.layoutManager = LinearLayoutManager(mActivity)

        mGoodsCategorySecondAdapter = BaseCategorySecondAdapter(R.layout.item_goods_second)
        mGoodsCategoryFirstAdapter = BaseCategoryFirstAdapter(R.layout.item_goods_first)

        inflate.rvCategoryFirst.adapter = mGoodsCategoryFirstAdapter
        inflate.rvCategorySecond.adapter = mGoodsCategorySecondAdapter
        // Shown in the second list when the chosen first-level category has no children.
        val view = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null)

        mGoodsCategorySecondAdapter?.setEmptyView(view)


        //一级分类选择
        mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, _, position ->

            val data = (adapter.data[position] as? CategoryBean) ?: return@setOnItemClickListener

            //获取一级分类id
            var rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
            val id = data.first?.id

            // id相同，代表不需要刷新分类
            if (id != null && !id.contentEquals(rootCategoryId)) {

                // Clear the dependent filters before switching, because their values belong to the
                // previous first-level category.
                resetProperty()
                resetYearSeason()
                resetAge()
                resetLength()
                resetShopStyle()
                resetShopType()

                // An empty id is the entry with no first-level category, so every
                // category-specific filter is hidden and no text is shown.
                if (id.isEmpty()) {
                    setCategoryText("")
                    mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility = View.GONE
                    mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
                    mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE
                    mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE
                    mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.GONE
                } else {
                    setCategoryText("")
                    // For the "推荐" entry type the age and length filters keep their current
                    // visibility and are not driven by the industry lists.
                    if (mEnterType != "推荐") {
                        if (CategoryUtils.mTaobaoSuppportAgeIndustryList.contains(id)) {
                            mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.VISIBLE
                        } else {
                            mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE
                        }
                        if (CategoryUtils.mTaobaoSuppportLengthIndustryList.contains(id)) {
                            mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.VISIBLE
                        } else {
                            mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE
                        }
                    }
                }
                // The new id is stored before the shop-type and user-custom requests, which read
                // it back from the map.
                initYearSeasonVisity(id)
                rootCategoryId = id
                mParamsMap["rootCategoryId"] = rootCategoryId
                mPresenter?.getShopTypeList(mParamsMap["rootCategoryId"] ?: "")
                mPresenter?.getUserCustom(mParamsMap["rootCategoryId"] ?: "")
                // Switching first-level clears the second-level selection, so the next
                // second-level pick always differs from the stored "" unless its id is also "".
                var categoryId = ""
                mParamsMap["categoryId"] = categoryId
                mGoodsCategoryFirstAdapter?.selectId(rootCategoryId)
                // Repopulate the second list with the chosen category's children and scroll to the
                // top, since the old scroll offset belongs to the previous list.
                mGoodsCategorySecondAdapter?.newData(data.second)
                inflate.rvCategorySecond.scrollToPosition(0)
            }
        }

        mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter, _, position ->

            val data =
                (adapter.data[position] as? CategoryBean.Second)
                    ?: return@setOnItemClickListener

            //获取选中一级分类
            val selectedFirst =
                mGoodsCategoryFirstAdapter!!.data.first { (it.first?.id == mGoodsCategoryFirstAdapter!!.id) }
                    .first as CategoryBean.First

            //获取选中二级分类
            val categoryId = mParamsMap["categoryId"] ?: ""

            val id = data.id

            // Re-tapping the already selected item changes nothing, and the property filter is not
            // reset.
            if (id != null && !id.contentEquals(categoryId)) {
                var mCategoryId = ""
                var mSelectedCategoryText = ""
                //选择默认
                resetProperty()
                // Position 0 is the default entry: whatever its id, categoryId is stored as "" and
                // the category text is cleared.
                if (position == 0) {

                    mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.GONE
                } else {
                    //选择二级分类
                    mSelectedCategoryText = data.name.orEmpty()
                    if (mEnterType != "推荐")
                        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.VISIBLE
                    mCategoryId = id
                }
                // For position 0 this stores "", so the filter falls back to the first-level
                // category alone.
                mParamsMap["categoryId"] = mCategoryId
                mGoodsCategorySecondAdapter?.selectId(
                    mCategoryId
                )
                setCategoryText(mSelectedCategoryText)
            }
        }

        mGoodsCategoryFirstAdapter?.setOnSelectedFirstListener(object :
            BaseCategoryFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(categoryBean: CategoryBean) {
                // Keep the second list in step with whichever first-level item the adapter reports
                // as selected.
                mGoodsCategorySecondAdapter?.newData = categoryBean.second
            }
        })

        // Restore the previously selected categories and their text
        if (!mParamsMap["rootCategoryId"].isNullOrBlank()) {
            // The guard above ensures rootCategoryId is not blank inside this block.
            val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
            val categoryId = mParamsMap["categoryId"] ?: ""

            mGoodsCategoryFirstAdapter?.selectId(rootCategoryId)
            mGoodsCategorySecondAdapter?.selectId(categoryId)
            val dataList = mGoodsCategoryFirstAdapter?.data
            val builder = StringBuilder()
            dataList?.forEach {
                if (rootCategoryId.isBlank())
                    mGoodsCategorySecondAdapter?.setNewData(null)
                else {
                    if (it.first?.id.orEmpty().isNotBlank()) {
                        // Only the stored first-level category supplies the second list, and only
                        // its children are searched for the label.
                        if (rootCategoryId.contentEquals(it.first?.id.orEmpty())) {
                            mGoodsCategorySecondAdapter?.setNewData(it.second)
                            if (categoryId.isNotBlank()) {
                                it.second?.forEach {
                                    if (!it.id.orEmpty()
                                            .isBlank() && categoryId.contentEquals(it.id.orEmpty())
                                        && it.id.orEmpty() != rootCategoryId
                                    ) {
                                        builder.append(it.name)
                                    }
                                }
                            }
                        }
                    }
                }

            }
            // An empty builder clears the text, as when only a first-level category was restored.
            setCategoryText(builder.toString())
        }
    }
}
