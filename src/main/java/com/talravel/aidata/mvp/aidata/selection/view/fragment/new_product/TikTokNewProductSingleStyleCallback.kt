/*
 * Handles the style popup for the TikTok new-product fragment: onSelected stores the picked styles
 * in the fragment's mSelectStyleList, relabels the style chip and calls notifyDataChanged, while
 * configWindows folds that chip whenever the popup closes.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.new_product

import android.widget.PopupWindow

import com.talravel.aidata.mvp.aidata.selection.view.support.manager.SingleStyleManager
import com.talravel.aidata.mvp.aidata.selection.view.support.adapter.ChooseItem

class TikTokNewProductSingleStyleCallback(private val fragment: TikTokNewProductFragment): SingleStyleManager.OnPopManagerCallback {

    override fun onSelected(list: List<String>) {
        fragment.mChooseItemListAdapter.apply {
            val chooseItemByType = getChooseItemByType(ChooseItem.TYPE_STYLE)
            chooseItemByType?.also {
                // If the chip is named X and three styles are picked, the label becomes "X(3)". An
                // empty list clears it to "". If no style chip exists, the label is skipped but
                // the selection is still stored.
                val value = if(list.isNotEmpty()) "${it.name}(${list.size})" else ""
                updateChooseItemValue(ChooseItem.TYPE_STYLE, value)
            }
        }
        fragment.mSelectStyleList.clear()
        fragment.mSelectStyleList.addAll(list)
        fragment.notifyDataChanged()
    }

    override fun configWindows(window: PopupWindow) {
        window.setOnDismissListener {
            fragment.mChooseItemListAdapter.foldChooseItem(ChooseItem.TYPE_STYLE)
        }
    }
}
