package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

/**
 * Confirm of the recommendation info dialog on a home data-source tab: opens the tab's filter.
 */
internal class QuickEntryDialogCallback(private val fragment: HomeMainInsFragment) : () -> Unit {
    override fun invoke() {
        fragment.showFilter()
    }
}
