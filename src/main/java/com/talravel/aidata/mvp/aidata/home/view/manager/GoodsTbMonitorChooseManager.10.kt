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
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.widget.FilterItemView

/**
 * Keeps the filter views in step with mParamsMap, which is edited in place, so the caller's map
 * sees every change.
 */
class GoodsTbMonitorChooseManager(private val mActivity: Activity,
                                  private val mParamsMap: HashMap<String, String>) :
        BaseGoodsFilterContract.View, GoodsMainManagerImpl
{

    // Must be assigned before any init or set method runs; an earlier read throws
    // UninitializedPropertyAccessException.
    lateinit var mContentView: View

    private var mGoodsAgeAdapter: GoodsShopTypeAdapter? = null

    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null
    private var mBasePropertyFirstAdapter: BasePropertyFirstAdapter? = null
    private var mBasePropertySecondAdapter: BasePropertySecondAdapter? = null
    private var mPresenter: GoodsBaseFilterPresenter? = null

    private fun setLengthText() {
        mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).setValue(mParamsMap["length"] ?: "")
    }

    private fun setAgeText() {
        var ageText = ""
        // A missing adapter or selection counts as zero, which leaves the age text empty.
        if (mGoodsAgeAdapter?.getMSelectType()?.size ?: 0 > 0) {
            mGoodsAgeAdapter?.getMSelectType()?.forEach {
                ageText += "$it、"
            }
            // Drops the trailing "、". For example, ["a","b"] builds "a、b、" and ends as "a、b". This
            // runs only when something was appended, so the substring end is never -1.
            ageText = ageText.substring(0, ageText.length - 1)
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).setValue(ageText)
    }

    private fun setPriceText() {
        val minPrice = mParamsMap["minPrice"]
        val maxPrice = mParamsMap["maxPrice"]

        val stringBuilder = StringBuilder()
        when {
            // With one side blank, only the other bound is shown ("10以上" or "20以下"). With both
            // blank, the text stays empty. Equal values show once; otherwise "10-20". The
            // comparison is on strings, so "10" and "10.0" count as different.
            minPrice.isNullOrBlank() || maxPrice.isNullOrBlank() -> when {
                !minPrice.isNullOrBlank() -> stringBuilder.append("$minPrice").append("以上")
                !maxPrice.isNullOrBlank() -> stringBuilder.append("$maxPrice").append("以下")
            }
            minPrice == maxPrice -> stringBuilder.append("$minPrice")
            else -> stringBuilder.append("$minPrice").append("-").append("$maxPrice")
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).setValue(stringBuilder.toString())
    }

    private fun initProperty() {
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).setOnClickListener {
            // Clicking an expanded item only toggles it. Properties are fetched only from the
            // collapsed state, and only once a categoryId has been chosen.
            if (!mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).isCollapse()) {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
                return@setOnClickListener
            }
            if (mParamsMap["categoryId"].isNullOrBlank()) return@setOnClickListener
            // The non-null assertion rests on the blank check just above.
            mPresenter?.getProperty(mParamsMap["categoryId"]!!)
        }
        mActivity.getLayoutInflater().inflate(R.layout.layout_goods_property,
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).getMView().
                        findViewById<FrameLayout>(R.id.flContent)).apply {
            this.findViewById<NesRecyclerView>(R.id.rvPropertyFirst).layoutManager = LinearLayoutManager(mActivity)
            this.findViewById<RecyclerView>(R.id.rvPropertySecond).layoutManager = LinearLayoutManager(mActivity)

            mBasePropertySecondAdapter = BasePropertySecondAdapter(R.layout.item_goods_second)
            mBasePropertyFirstAdapter = BasePropertyFirstAdapter(R.layout.item_goods_first)

            this.findViewById<NesRecyclerView>(R.id.rvPropertyFirst).adapter = mBasePropertyFirstAdapter
            this.findViewById<RecyclerView>(R.id.rvPropertySecond).adapter = mBasePropertySecondAdapter

            val emptyView = mActivity.getLayoutInflater().inflate(R.layout.empty_category_list,
                    this.findViewById<RecyclerView>(R.id.rvCategorySecond)) as TextView
            emptyView.text = mActivity.getResources().getString(R.string.selecet_property_first)
            mBasePropertySecondAdapter?.setEmptyView(emptyView)

            mBasePropertyFirstAdapter?.setOnItemClickListener { adapter, view, position ->
                val propertyBean = (adapter.data[position]) as? PropertyBean ?: return@setOnItemClickListener
                val selectProperty = mBasePropertyFirstAdapter?.getSelectItem() ?: ""
                val propertyName = propertyBean.propertyName ?: return@setOnItemClickListener
                // Re-clicking the selected property is ignored, so the second list and its scroll
                // position are kept.
                if (propertyName.contentEquals(selectProperty)) return@setOnItemClickListener
                mBasePropertyFirstAdapter?.selectItem(propertyName)
                mBasePropertySecondAdapter?.newData(propertyBean.propertyName, propertyBean.propertyValue)
                // The second list was just replaced, so it is scrolled back to the top.
                this.findViewById<RecyclerView>(R.id.rvPropertySecond).scrollToPosition(0)
            }

            mBasePropertyFirstAdapter?.setOnSelectedFirstListener(object : BasePropertyFirstAdapter.OnSelectedFirstListener {
                override fun onSelected(propertyBean: PropertyBean) {
                    mBasePropertySecondAdapter?.setNewData(propertyBean.propertyValue)
                }
            })

            mBasePropertySecondAdapter?.setOnItemClickListener { adapter, view, position ->
                val second = (adapter.data[position]) as? String ?: return@setOnItemClickListener
                val first = mBasePropertyFirstAdapter?.getSelectItem() ?: ""
                mBasePropertySecondAdapter?.selectId(first, second)

                // A property pick only updates the label here; mParamsMap is not touched.
                setPropertyText(first + " " + second)
            }
        }
    }

    private fun initPresenter() {
        mPresenter = GoodsBaseFilterPresenter()
        // The presenter reports back through this object as its BaseGoodsFilterContract.View.
        mPresenter?.attachView(this)
    }

    private fun initCategory() {
        mActivity.getLayoutInflater().inflate(R.layout.layout_goods_category,
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).getMView().
                        findViewById<FrameLayout>(R.id.flContent)).apply {
            this.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
            this.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)

            mGoodsCategorySecondAdapter = BaseCategorySecondAdapter(R.layout.item_goods_second)
            mGoodsCategoryFirstAdapter = BaseCategoryFirstAdapter(R.layout.item_goods_first)

            this.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsCategoryFirstAdapter
            this.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsCategorySecondAdapter

            mGoodsCategorySecondAdapter?.setEmptyView(mActivity.getLayoutInflater().inflate(R.layout.empty_category_list, null))

            mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, view, position -> run {
                val categoryBean = (adapter.data[position]) as? CategoryBean ?: return@setOnItemClickListener
                val selectFirst = mGoodsCategoryFirstAdapter?.getSelectFirstId() ?: ""
                // Re-clicking the selected first-level category is ignored.
                if (categoryBean.first?.id?.contentEquals(selectFirst) == true) return@setOnItemClickListener
                mGoodsCategoryFirstAdapter?.selectId(categoryBean.first?.id)
                // Changing the first level always clears the second-level selection.
                mGoodsCategorySecondAdapter?.selectId("")

                val stringBuilder = StringBuilder()
                val firstText = mActivity.getResources().getString(R.string.choose_many)
                // An entry with a blank id is labelled with the choose_many string instead of a
                // name.
                if (categoryBean.first?.id.isNullOrBlank()) {
                    stringBuilder.append(firstText)
                } else {
                    stringBuilder.append(categoryBean.first?.name)
                }

                setCategoryText(stringBuilder.toString())

                // Both keys are dropped before the new root is stored, so a second-level id from
                // the previous root never outlives a root change.
                mParamsMap.remove("rootCategoryId")
                mParamsMap.remove("categoryId")
                // A blank-id entry sets no category filter and empties the second list.
                if (categoryBean.first?.id.isNullOrBlank()) {
                    this.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsCategorySecondAdapter
                    this.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
                    mGoodsCategorySecondAdapter?.setNewData(null)
                } else {
                    // The non-null assertion holds because this branch runs only for a non-blank
                    // id.
                    mParamsMap["rootCategoryId"] = categoryBean.first?.id!!
                }
            } }

            mGoodsCategoryFirstAdapter?.setOnSelectedFirstListener(object : BaseCategoryFirstAdapter.OnSelectedFirstListener {
                override fun onSelected(categoryBean: CategoryBean) {
                    mGoodsCategorySecondAdapter?.setNewData(categoryBean.second)
                }
            })

            mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter, view, position ->
                val selectCategory = (adapter.data[position]) as? CategoryBean.Second ?: return@setOnItemClickListener
                if (selectCategory.id?.contentEquals(mGoodsCategorySecondAdapter?.getSelectId() ?: "") == true) {
                    return@setOnItemClickListener
                }
                mGoodsCategorySecondAdapter?.selectId(selectCategory.id)
                setCategoryText(mGoodsCategoryFirstAdapter?.getSelectFirstName() +
                        " " + selectCategory.name)

                if (mParamsMap.containsKey("categoryId")) mParamsMap.remove("categoryId")
                // A null second-level id is stored as an empty string, not as a missing key.
                mParamsMap["categoryId"] = selectCategory.id ?: ""
            }

            // Restores a saved selection into the adapters and label. The label is the root's
            // short name (or its name if that is null), then a space and the matching second-level
            // name. For example, root "A" with child "B" gives "A B".
            val rootCategoryId = mParamsMap["rootCategoryId"]
            if (!rootCategoryId.isNullOrBlank()) {
                val rootId = mParamsMap["rootCategoryId"] ?: ""
                val categoryId = mParamsMap["categoryId"] ?: ""

                mGoodsCategoryFirstAdapter?.selectId(rootId)
                mGoodsCategorySecondAdapter?.selectId(categoryId)

                var categoryName = ""
                var categoryBeanList = mGoodsCategoryFirstAdapter?.data
                categoryBeanList?.forEach {
                    if (rootId.isBlank()) {
                        mGoodsCategorySecondAdapter?.setNewData(null)
                        return@forEach
                    } else {
                        if (rootId.contentEquals(it?.first?.id ?: "")) {
                            categoryName += (it?.first?.rootCategoryShortName ?: it?.first?.name)
                            mGoodsCategorySecondAdapter?.setNewData(it?.second)
                        }
                    }

                    // The saved id is looked up in every first-level entry's second list, not only
                    // the matching root's, and each hit appends " name".
                    if (categoryId.isNotBlank()) {
                        it?.second?.forEach {
                            if (categoryId.contentEquals(it?.id ?: "")) {
                                categoryName += " "
                                categoryName += (it?.name)
                            }
                        }
                    }
                }

                setCategoryText(categoryName)
            }
        }
    }
}
