/*
 * Invoking it calls the fragment's showBatchOpWidgetV2 and does nothing else.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

internal class HomeMainInsFragmentBatchAction(
    private val fragment: HomeMainInsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.showBatchOpWidgetV2()
    }
}
