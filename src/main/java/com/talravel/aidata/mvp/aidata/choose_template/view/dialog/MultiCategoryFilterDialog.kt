/*
 * A bottom dialog for picking up to three second-level categories across all first-level
 * categories of an ItemTreeValueBean, returned as a map from first-level name to chosen
 * second-level names. setData seeds mSelectCategoryMap and the running count from an earlier
 * result and fills both lists. Clicking a first-level row swaps the second list and restores its
 * ticks from the map, and clicking a second-level row toggles the name in both the adapter and the
 * map. The map, not the second adapter, keeps selections across switches, because that adapter
 * clears its selection on every setNewData. Finish passes a filtered copy of the map to mOnSelect
 * and dismisses.
 */
package com.talravel.aidata.mvp.aidata.choose_template.view.dialog

import android.content.Context
import android.view.View

import androidx.collection.ArrayMap
import androidx.collection.ArraySet
import androidx.recyclerview.widget.LinearLayoutManager

import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogMultiCategoryFilterBinding
import com.talravel.aidata.mvp.aidata.choose_template.view.adapter.MultiOptCategoryTypeFirstAdapter
import com.talravel.aidata.mvp.aidata.choose_template.view.adapter.MultiOptCategoryTypeSecondAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils

class MultiCategoryFilterDialog constructor(context: Context) :
    BaseBottomDialog<DialogMultiCategoryFilterBinding>(context, R.layout.dialog_multi_category_filter, DialogMultiCategoryFilterBinding::inflate) {

    private var mGoodsCategorySecondAdapter: MultiOptCategoryTypeSecondAdapter? = null
    private var mGoodsCategoryFirstAdapter: MultiOptCategoryTypeFirstAdapter? = null
    /**
     * Maps a first-level name to its chosen second-level names. An entry can hold an empty set
     * when a category was only opened, and getSelectCategory drops such entries.
     */
    private val mSelectCategoryMap = ArrayMap<String, MutableSet<String>>()
    /**
     * The first-level category whose children are shown in the second list. It stays empty until
     * setData or a click sets it.
     */
    private var mCurrentSelectFirstCategory: String = ""
    private val mMaxSelectSize = 3
    /**
     * Counts picks across all first-level categories, so mMaxSelectSize applies to the whole
     * dialog, not to each category.
     */
    private var mCurrentSelectSize = 0
    var mOnSelect: ((Map<String, Set<String>>) -> Unit)? = null

    override fun initView(rootView: View) {
        mBinding.rvCategorySecond.layoutManager = LinearLayoutManager(context)
        mBinding.rvCategoryFirst.layoutManager = LinearLayoutManager(context)
        // Item animators are removed so that per-row selection refreshes redraw in place without
        // change animations.
        mBinding.rvCategoryFirst.itemAnimator = null
        mBinding.rvCategorySecond.itemAnimator = null
        mGoodsCategorySecondAdapter = MultiOptCategoryTypeSecondAdapter(R.layout.item_goods_second)
        mGoodsCategoryFirstAdapter = MultiOptCategoryTypeFirstAdapter(R.layout.item_goods_first2)
        mBinding.rvCategoryFirst.adapter = mGoodsCategoryFirstAdapter
        mBinding.rvCategorySecond.adapter = mGoodsCategorySecondAdapter
        // Fixes the content height at 80% of the screen: a 1600 px screen gives 1280 px.
        mBinding.mCl.layoutParams.height = (AppUtils.getScreenHeight() * 0.8).toInt()

        mBinding.tvFinish.setOnClickListener {
            mOnSelect?.invoke(getSelectCategory())
            dismiss()
        }

        mGoodsCategoryFirstAdapter?.setIsNeedBold(true)
        mGoodsCategorySecondAdapter?.setIsNeedBold(true)

        // Shown in the second list when a first-level category has no children.
        val view = layoutInflater.inflate(R.layout.empty_category_list, null)
        mGoodsCategorySecondAdapter?.emptyView = view

        mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, _, position ->
            val childrenBean = adapter.data[position] as? ChildrenBean? ?: return@setOnItemClickListener
            val name = childrenBean.name ?: return@setOnItemClickListener
            // A repeated click on the shown category is ignored, so its list and scroll position
            // are kept.
            if (mCurrentSelectFirstCategory == name) {
                return@setOnItemClickListener
            }
            mGoodsCategoryFirstAdapter?.selectName(name)
            // Ensures the map has an entry for this category without adding any second-level name.
            setSelect(name)
            mCurrentSelectFirstCategory = name
            val secondList = mutableListOf<ChildrenBean>()
            // Null children give an empty list, which shows the empty view.
            childrenBean.children?.let { secondList.addAll(it) }
            mGoodsCategorySecondAdapter?.setNewData(secondList)
            // This must run after setNewData, which clears the adapter's selection; the map then
            // restores this category's ticks.
            mGoodsCategorySecondAdapter?.select(getSecondSelectCategory(mCurrentSelectFirstCategory))
            mBinding.rvCategorySecond.scrollToPosition(0)
        }
        mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter, _, position ->
            val childrenBean = adapter.data[position] as? ChildrenBean ?: return@setOnItemClickListener
            val secondCategory = childrenBean.name ?: return@setOnItemClickListener
            if (mGoodsCategorySecondAdapter?.isSelect(secondCategory) == true) {
                mGoodsCategorySecondAdapter?.unSelect(secondCategory)
                unSelectSecondCategory(mCurrentSelectFirstCategory, secondCategory)
                mCurrentSelectSize--
            } else {
                // The cap counts picks in every category. With two picks in one category and one
                // in another, a fourth pick anywhere shows the toast.
                if (mCurrentSelectSize >= mMaxSelectSize) {
                    ToastUtils.showToast("最多支持${mMaxSelectSize}个选项")
                    return@setOnItemClickListener
                }
                mGoodsCategorySecondAdapter?.selectName(secondCategory)
                setSelect(mCurrentSelectFirstCategory, secondCategory)
                mCurrentSelectSize++
            }
            // Passes this category's own selection size to the first adapter, not the global
            // mCurrentSelectSize.
            mGoodsCategoryFirstAdapter?.notifyItemNumChange(mCurrentSelectFirstCategory, mGoodsCategorySecondAdapter?.getSelectSize() ?: 0)
        }
    }

    /**
     * Builds a fresh map for the callback, leaving out empty categories and blank names, so the
     * caller never holds the dialog's mutable sets. Example: {A=[x], B=[]} gives {A=[x]}.
     */
    private fun getSelectCategory(): Map<String, Set<String>> {
        val categoryList = ArrayMap<String, Set<String>>()
        mSelectCategoryMap.forEach {
            if ((it.value?.size ?: 0) > 0) {
                val categorySet = ArraySet<String>()
                it.value?.forEach { secondCategory ->
                    if (secondCategory.isNotBlank()) {
                        categorySet.add(secondCategory)
                    }
                }
                categoryList[it.key] = categorySet
            }
        }
        return categoryList
    }

    /**
     * With the default blank secondCategory, this only creates the entry. Blank names are never
     * stored.
     */
    private fun setSelect(firstCategory: String, secondCategory: String = "") {
        val set = mSelectCategoryMap[firstCategory]
            ?: run {
                val new = ArraySet<String>()
                mSelectCategoryMap[firstCategory] = new
                new
            }
        if (secondCategory.isNotBlank()) {
            set.add(secondCategory)
        }
    }


    private fun unSelectSecondCategory(firstCategory: String, secondCategory: String = "") {
        mSelectCategoryMap[firstCategory]?.remove(secondCategory)
    }

    private fun getSecondSelectCategory(firstCategory: String): List<String>? {
        return mSelectCategoryMap[firstCategory]?.toList()
    }

    /**
     * params may be null, meaning no earlier selection. The adapters come from initView, and
     * before it runs the safe calls skip every list update. mCurrentSelectFirstCategory is not
     * reset here, so a value from an earlier call or click is kept if params still contains it.
     */
    fun setData(params: Map<String, Set<String>>?, itemTreeValueBean: ItemTreeValueBean) {
        mSelectCategoryMap.clear()
        if (params != null) {
            // the stored sets are later added to and removed from in place
            params.forEach { (key, value) ->
                mSelectCategoryMap[key] = ArraySet<String>().apply { addAll(value) }
            }
        }
        // With null children, no list is reloaded and mCurrentSelectSize keeps its old value.
        itemTreeValueBean.children?.let { categories ->
            mCurrentSelectSize = 0
            val firstCategoryList = categories.toMutableList()
            firstCategoryList.forEach { firstItem ->
                val secondSelectList = params?.get(firstItem.name)
                // Example: params {A=[x,y]} sets A's num to 2 and adds 2 to mCurrentSelectSize.
                // Keys that match no category are copied into the map but not counted.
                val number = secondSelectList?.size ?: 0
                firstItem.num = number
                mCurrentSelectSize += firstItem.num
                // The first category with picks becomes current only when none is set yet.
                if (mCurrentSelectFirstCategory.isBlank() && number > 0) {
                    mCurrentSelectFirstCategory = firstItem.name ?: ""
                }
            }
            mGoodsCategoryFirstAdapter?.setNewData(firstCategoryList)

            // Falls back to the first category when the current one has no entry in params. An
            // empty category list leaves it empty.
            if (params == null || !params.containsKey(mCurrentSelectFirstCategory)) {
                mCurrentSelectFirstCategory = firstCategoryList.getOrNull(0)?.name ?: ""
            }

            mGoodsCategoryFirstAdapter?.selectName(mCurrentSelectFirstCategory)

            // When no category matches, the method stops and leaves the second list unchanged.
            val currentSelectList = firstCategoryList.filter { it.name == mCurrentSelectFirstCategory }.getOrNull(0) ?: return
            mGoodsCategorySecondAdapter?.setNewData(currentSelectList.children)
            // Must follow setNewData, which cleared the second adapter's selection.
            mGoodsCategorySecondAdapter?.select(getSecondSelectCategory(mCurrentSelectFirstCategory))
        }
    }

}
