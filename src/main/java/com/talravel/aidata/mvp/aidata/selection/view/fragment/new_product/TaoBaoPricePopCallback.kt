/*
 * Applies a price range picked in the price popup. It stores the min and max on the fragment as
 * strings, shows priceTitle on the price choose item and refreshes the data. Dismissing the popup
 * folds the price item back.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.new_product

import android.widget.PopupWindow
import com.talravel.aidata.mvp.aidata.selection.view.support.manager.PricePopManager
import com.talravel.aidata.mvp.aidata.selection.view.support.adapter.ChooseItem

class TaoBaoPricePopCallback(private val fragment: TaoBaoNewProductFragment) :
    PricePopManager.OnPopManagerCallback {
    override fun onPriceSelected(minPrice: String, maxPrice: String, priceTitle: String) {
        fragment.mMinPrice = minPrice
        fragment.mMaxPrice = maxPrice
        fragment.mChooseItemListAdapter.updateChooseItemValue(ChooseItem.TYPE_PRICE, priceTitle)
        fragment.notifyDataChanged()
    }

    override fun configWindows(window: PopupWindow) {
        window.setOnDismissListener {
            fragment.mChooseItemListAdapter.foldChooseItem(ChooseItem.TYPE_PRICE)
        }
    }
}
