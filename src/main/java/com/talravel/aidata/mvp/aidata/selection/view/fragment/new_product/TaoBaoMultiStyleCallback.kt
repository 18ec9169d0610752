/*
 * Applies styles picked in the style popup. The style choose item shows its name with the pick
 * count, and mSelectStyleList is replaced with the picks before the data is refreshed. Dismissing
 * the popup folds the style item.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.new_product

import android.widget.PopupWindow
import com.talravel.aidata.mvp.aidata.selection.view.support.manager.SingleStyleManager
import com.talravel.aidata.mvp.aidata.selection.view.support.adapter.ChooseItem

class TaoBaoMultiStyleCallback(private val fragment: TaoBaoNewProductFragment) :
    SingleStyleManager.OnPopManagerCallback {
    override fun onSelected(styleList: List<String>) {
        val chooseItem = fragment.mChooseItemListAdapter.getChooseItemByType(ChooseItem.TYPE_STYLE)
        chooseItem?.let {
            // For example, name "Style" with two picks shows "Style(2)", while no picks clears the
            // text. If no style item exists, the label is skipped but the list is still replaced.
            val itemText = if (styleList.isNotEmpty()) {
                "${it.name}(${styleList.size})"
            } else {
                ""
            }
            fragment.mChooseItemListAdapter.updateChooseItemValue(ChooseItem.TYPE_STYLE, itemText)
        }
        // Clearing and then refilling keeps the fragment's own list instance.
        fragment.mSelectStyleList.clear()
        fragment.mSelectStyleList.addAll(styleList)
        fragment.notifyDataChanged()
    }

    override fun configWindows(window: PopupWindow) {
        window.setOnDismissListener {
            fragment.mChooseItemListAdapter.foldChooseItem(ChooseItem.TYPE_STYLE)
        }
    }
}
