package com.talravel.aidata.mvp.aidata.selection.view.fragment.new_product

import android.widget.PopupWindow
import com.talravel.aidata.mvp.aidata.selection.view.support.manager.PricePopManager

class TaoBaoPricePopCallback(private val fragment: TaoBaoNewProductFragment) :
    PricePopManager.OnPopManagerCallback {
    /**
     * Prices are stored before notifyDataChanged so the refresh uses them; choose item 3 shows the
     * title.
     */
    override fun onPriceSelected(minPrice: String, maxPrice: String, priceTitle: String) {
        fragment.mMinPrice = minPrice
        fragment.mMaxPrice = maxPrice
        fragment.mChooseItemListAdapter.updateChooseItemValue(3, priceTitle)
        fragment.notifyDataChanged()
    }

    override fun configWindows(window: PopupWindow) {
        // Folds item 3 on any dismiss, whether or not a price was picked.
        window.setOnDismissListener {
            fragment.mChooseItemListAdapter.foldChooseItem(3)
        }
    }
}
