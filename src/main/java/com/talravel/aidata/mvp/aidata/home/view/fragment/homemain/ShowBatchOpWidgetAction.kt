/*
 * A callback that tells the fragment to show its batch-operation widget through
 * showBatchOpWidgetV2.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

internal class ShowBatchOpWidgetAction(
    private val fragment: HomeMainTiktokFragment
) : () -> Unit {
    override fun invoke() {
        fragment.showBatchOpWidgetV2()
    }
}
