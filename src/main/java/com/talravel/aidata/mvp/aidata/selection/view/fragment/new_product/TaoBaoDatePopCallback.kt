/*
 * Applies a release-date range picked in the date popup. It stores the start and end dates on the
 * fragment, shows dateTitle on the release-time choose item and refreshes the data. configWindows
 * folds that item back whenever the popup is dismissed, however it closes.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.new_product

import android.widget.PopupWindow
import com.talravel.aidata.mvp.aidata.selection.view.support.manager.DatePopManager
import com.talravel.aidata.mvp.aidata.selection.view.support.adapter.ChooseItem

class TaoBaoDatePopCallback(private val fragment: TaoBaoNewProductFragment) :
    DatePopManager.OnPopManagerCallback {
    override fun onDateSelected(startDate: String, endDate: String, dateTitle: String) {
        fragment.mPublishStartDate = startDate
        fragment.mPublishEndDate = endDate
        fragment.mChooseItemListAdapter.updateChooseItemValue(ChooseItem.TYPE_RELEASE_TIME, dateTitle)
        fragment.notifyDataChanged()
    }

    override fun configWindows(window: PopupWindow) {
        window.setOnDismissListener {
            fragment.mChooseItemListAdapter.foldChooseItem(ChooseItem.TYPE_RELEASE_TIME)
        }
    }
}
