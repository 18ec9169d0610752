package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import android.widget.Switch
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseCategoryFirstAdapter
import com.talravel.aidata.adapter.BaseCategorySecondAdapter
import com.talravel.aidata.adapter.BasePropertyFirstAdapter
import com.talravel.aidata.adapter.BasePropertySecondAdapter
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.impl.OnChooseItemClick
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContractExt
import com.talravel.aidata.mvp.tiktok.monitor.presenter.TiktokBaseManagerPresenter
import com.talravel.aidata.widget.FilterItemView

class TiktokLibGoodsChooseManager(
    private val mActivity: Activity,
    private val mOnChooseItemClick: OnChooseItemClick
) : TiktokBaseManagerContractExt.View, GoodsMainManagerImpl {

    private lateinit var mContentView: View
    /**
     * Filter parameters keyed by "rootCategoryId", "categoryId" and "isToday".
     */
    private val mParamsMap = HashMap<String, String>()
    //商品属性
    private var mBasePropertyFirstAdapter: BasePropertyFirstAdapter? = null
    private var mBasePropertySecondAdapter: BasePropertySecondAdapter? = null
    //商品类目
    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null
    private var mPresenter: TiktokBaseManagerPresenter? = null

    private fun onPropertyItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val item: Any = adapter.data[position]
            if (item is String) {
                // With no first-level selection, the second-level selection is keyed under "".
                val firstSelectId = mBasePropertyFirstAdapter?.getSelectItem().orEmpty()
                val piId = "$firstSelectId $item"

                mBasePropertySecondAdapter?.selectId(firstSelectId, item)
                setPropertyText(piId)

                mOnChooseItemClick.onClick(
                    mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).title,
                    mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).value
                )
            }

    }

    private fun setPropertyText(text: String) {
        val selectList = mBasePropertySecondAdapter?.getMSelectList()
        var value = ""
        // The two-argument `forEach` is the Java 8 `Map.forEach`, available from API 24 (N). Below
        // that, `value` stays empty and the field is cleared.
        if (selectList != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Joins every selected value of every group with "、". For example, {a=[x, y], b=[z]}
            // gives "x、y、z、".
            selectList.forEach { _, value2 -> value2.forEach { value += "$it、" } }
        }
        // Drops the trailing "、", so "x、y、z、" becomes "x、y、z". An empty selection stays "".
        value = if (value.isNotEmpty()) value.subSequence(0, value.length - 1).toString() else value
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).value = value
    }

    //初始化商品类目
    private fun initCategory() {
        val mGoodsCategoryView = mActivity.layoutInflater.inflate(
            R.layout.layout_goods_category,
            mContentView.findViewById<FilterItemView>(R.id.mFiCategory).mView.findViewById<FrameLayout>(R.id.flContent)
        )
        mGoodsCategoryView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).visibility = View.GONE
        mGoodsCategoryView.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        mGoodsCategoryView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)
        mGoodsCategorySecondAdapter = BaseCategorySecondAdapter(R.layout.item_goods_second)
        mGoodsCategoryFirstAdapter = BaseCategoryFirstAdapter(R.layout.item_goods_first)
        mGoodsCategoryView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsCategoryFirstAdapter
        mGoodsCategoryView.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsCategorySecondAdapter

        // Inflated without a parent because the adapter attaches it as its empty view.
        val emptyView = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null)
        mGoodsCategorySecondAdapter?.setEmptyView(emptyView)

        mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, view, position ->
            val data: Any = adapter.data[position]
            if (data !is CategoryBean) return@setOnItemClickListener

            val oldFirstId = mParamsMap["rootCategoryId"] ?: ""
            val newFirst = data.first ?: return@setOnItemClickListener
            val newFirstId = newFirst.id ?: return@setOnItemClickListener
            // Tapping the current root again does nothing, so the second-level choice and style
            // data are kept.
            if (newFirstId.contentEquals(oldFirstId)) return@setOnItemClickListener

            mParamsMap["rootCategoryId"] = newFirstId
            // A second-level id belongs to its old root, so it must not survive a root change.
            mParamsMap.remove("categoryId")

            // Clear the selection before loading the new root's children, so no old id stays
            // highlighted.
            mGoodsCategorySecondAdapter?.selectId("")
            mGoodsCategorySecondAdapter?.setNewData(data.second)
            mGoodsCategoryFirstAdapter?.selectId(newFirstId)
            mPresenter?.getStyleData(newFirstId)
            setCategoryText(newFirst.name.orEmpty())

            // The list content was replaced, so go back to the top.
            mGoodsCategoryView.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
        }

        mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter, view, position ->
            val data: Any = adapter.data[position]
            if (data !is CategoryBean.Second) return@setOnItemClickListener
            val categoryIdParams = mParamsMap["categoryId"] ?: ""
            var categoryId = ""
            var categoryName = ""
            // Requires the first-level adapter to hold an item whose id equals its selected id;
            // otherwise `first` throws. The second level is only valid under a chosen root.
            val checkFirstCategory = mGoodsCategoryFirstAdapter!!.data.first { it.first?.id == mGoodsCategoryFirstAdapter!!.getId() }

            checkFirstCategory.let {
                it.first as CategoryBean.First
                val secondId = data.id
                if (secondId != null) {
                    // Choosing the same second-level id again returns before the callback, so no
                    // duplicate notification is sent.
                    if (secondId.contentEquals(categoryIdParams)) return@setOnItemClickListener
                    // The first entry clears the second-level category
                    if (position == 0) {
                        categoryId = ""
                        categoryName = ""
                    } else {
                        categoryId = secondId
                        categoryName = data.name ?: ""
                    }
                    // Clearing stores "" under "categoryId" instead of removing the key. The
                    // root-change path removes it instead.
                    mParamsMap["categoryId"] = categoryId
                    mGoodsCategorySecondAdapter?.selectId(categoryId)
                    setCategoryText(categoryName)
                }
            }
            mOnChooseItemClick.onClick(
                mContentView.findViewById<FilterItemView>(R.id.mFiCategory).title,
                mContentView.findViewById<FilterItemView>(R.id.mFiCategory).value
            )
        }
        //加载类目数据
        mPresenter?.getCategoryData()
    }

    private fun resetCategory() {
        // Leaves "rootCategoryId" untouched, so only the second level is reset.
        mParamsMap["categoryId"] = ""
        mGoodsCategorySecondAdapter?.selectId("")
        setCategoryText("")
    }

    private fun setCategoryText(text: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiCategory).value = text
    }

    private fun initIsToday() {
        mContentView.findViewById<Switch>(R.id.mSwitch).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // "isToday" is present only while the switch is on. The callback still receives
                // "0" when it is off.
                mParamsMap["isToday"] = "1"
            } else {
                mParamsMap.remove("isToday")
            }
            mOnChooseItemClick.onClick(
                mContentView.findViewById<CardView>(R.id.mFiOnlyToday).findViewById<TextView>(R.id.tvTitle).text.toString(),
                if (isChecked) "1" else "0"
            )
        }
    }

}
