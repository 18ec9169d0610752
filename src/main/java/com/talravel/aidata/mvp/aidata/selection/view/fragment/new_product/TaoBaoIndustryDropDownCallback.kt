/*
 * Handles a pick in the two-level industry popup. It builds a display label from the adapters'
 * names and reads both ids from fragment.mCategoryList. It then passes the ids and label to the
 * fragment, saves the first-level id for "taobao" and refreshes the data. Dismissing the popup
 * folds the category choose item.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.new_product

import android.widget.PopupWindow
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.dropdown.multi.BaseFirstAdapter
import com.talravel.aidata.widget.dropdown.multi.BaseSecondAdapter
import com.talravel.aidata.widget.dropdown.multi.TwoGradeDropDownPopupManager
import com.talravel.aidata.mvp.aidata.selection.view.support.adapter.ChooseItem

class TaoBaoIndustryDropDownCallback(private val fragment: TaoBaoNewProductFragment) :
    TwoGradeDropDownPopupManager.OnDropDownPopupCallback {
    override fun onSecondItemClickListener(
        firstAdapter: BaseFirstAdapter,
        secondAdapter: BaseSecondAdapter,
        firstItemPosition: Int,
        secondItemPosition: Int
    ) {
        var industry = firstAdapter.getItem(firstItemPosition) ?: ""
        val category = secondAdapter.getItem(secondItemPosition)
        // For example, first name "A" and second name "B" give "A-B". A blank second name, or
        // "不限", leaves just "A".
        if (!category.isNullOrBlank() && category != "不限") {
            industry += "-$category"
        }
        // Assumes firstItemPosition indexes mCategoryList in the same order as the first adapter's
        // items, since the ids come from that list and not from the adapters.
        val secondLevelCategoryBean = fragment.mCategoryList[firstItemPosition]
        val categoryId =
            secondLevelCategoryBean.first?.id ?: ""
        var secondCategoryId = ""
        // A missing first or second entry gives an empty id instead of failing.
        secondCategoryId = secondLevelCategoryBean.second?.get(secondItemPosition)?.id ?: ""
        fragment.onIndustryOrCategoryChange(categoryId, secondCategoryId, industry)
        CategoryUtils.changeSavedId(categoryId, "taobao")
        fragment.notifyDataChanged()
    }

    override fun configWindows(window: PopupWindow) {
        window.setOnDismissListener {
            fragment.mChooseItemListAdapter.foldChooseItem(ChooseItem.TYPE_CATEGORY)
        }
    }
}
