/*
 * Applies a choice from the other-sort dropdown. It stores the label on the fragment, shows it in
 * the sort bar, switches the goods adapter's type code and refreshes the fragment. Closing the
 * popup folds the sort bar entry.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.new_product

import android.widget.PopupWindow
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.aidata.selection.view.support.adapter.SortItem

class SortPopupCallback(private val fragment: TaoBaoNewProductFragment, private val rankList: List<String>) : SimpleRankPopupManager.OnDropDownPopupCallback {
    override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
        fragment.mOtherSortPopupManager.setSelect(position)
        // position is used directly as an index, so rankList needs an entry for every row the
        // popup shows.
        val sort = rankList[position]
        fragment.mOtherSort = sort
        fragment.mSortItemListAdapter.updateSortItemValue(SortItem.TYPE_OTHER_SORT, sort)
        // Each listed label maps to a type code; for example, the 7-day sales label sets "11". An
        // unlisted label leaves the type unchanged, and a null adapter skips the call.
        when (sort) {
            "推荐" -> {
                fragment.mMainGoodsAdapter?.setType("3")
            }
            "上新14日销量最多" -> {
                fragment.mMainGoodsAdapter?.setType("14")
            }
            "上新14日收藏最多" -> {
                fragment.mMainGoodsAdapter?.setType("13")
            }
            "上新7日销量最多" -> {
                fragment.mMainGoodsAdapter?.setType("11")
            }
            "上新7日收藏最多" -> {
                fragment.mMainGoodsAdapter?.setType("12")
            }
            "上新30日销量最多" -> {
                fragment.mMainGoodsAdapter?.setType("15")
            }
            "上新30日收藏最多" -> {
                fragment.mMainGoodsAdapter?.setType("16")
            }
        }

        // This refresh runs on every click, even when the type code did not change.
        fragment.notifyDataChanged()
    }

    override fun configWindows(popupWindow: PopupWindow) {
        popupWindow.setOnDismissListener { fragment.mSortItemListAdapter.foldSortItem(SortItem.TYPE_OTHER_SORT) }
    }
}
