/*
 * Connects the price popup to the fragment. A chosen range is stored and shown in the filter chip,
 * and closing the popup folds that chip.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.new_product

import android.widget.PopupWindow
import com.talravel.aidata.mvp.aidata.selection.view.support.manager.PricePopManager
import com.talravel.aidata.mvp.aidata.selection.view.support.adapter.ChooseItem

internal class PricePopManagerCallback(private val fragment: TikTokNewProductFragment) :
    PricePopManager.OnPopManagerCallback {
    override fun onPriceSelected(minPrice: String, maxPrice: String, priceTitle: String) {
        // The bounds are written before notifyDataChanged so that the refresh sees the new range.
        fragment.mMinPrice = minPrice
        fragment.mMaxPrice = maxPrice
        fragment.mChooseItemListAdapter.updateChooseItemValue(ChooseItem.TYPE_PRICE, priceTitle)
        fragment.notifyDataChanged()
    }

    override fun configWindows(window: PopupWindow) {
        window.setOnDismissListener { fragment.mChooseItemListAdapter.foldChooseItem(ChooseItem.TYPE_PRICE) }
    }

}
