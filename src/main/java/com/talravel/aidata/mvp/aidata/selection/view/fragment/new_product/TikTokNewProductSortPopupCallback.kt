/*
 * Reacts to picks in the fragment's other-sort dropdown. It marks the row as selected, stores the
 * picked string in mOtherSort and shows it on the sort chip. It then maps the string to the list
 * adapter's mType and asks the fragment to reload.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.new_product

import android.widget.PopupWindow

import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.aidata.selection.view.support.adapter.SortItem

class TikTokNewProductSortPopupCallback(
    private val fragment : TikTokNewProductFragment,
    private val rankList: MutableList<String>
): SimpleRankPopupManager.OnDropDownPopupCallback {
    override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
        fragment.mOtherSortPopupManager.setSelect(position)
        // rankList must line up with the popup rows; a position outside it throws.
        val sort = rankList[position]
        fragment.mOtherSort = sort
        fragment.mSortItemListAdapter.updateSortItemValue(SortItem.TYPE_OTHER_SORT,sort)
        // Only "推荐" is remapped, to "推荐2"; every other option goes into mType unchanged.
        if(fragment.mOtherSort == "推荐"){
            fragment.mAdapter.mType = "推荐2"
        }else{
            fragment.mAdapter.mType = fragment.mOtherSort
        }
        fragment.apply { notifyDataChanged() }
    }

    override fun configWindows(window: PopupWindow) {
        // Folds the chip however the window closes, not only after a pick.
        window.setOnDismissListener {
            fragment.mSortItemListAdapter.foldSortItem(SortItem.TYPE_OTHER_SORT)
        }
    }
}
