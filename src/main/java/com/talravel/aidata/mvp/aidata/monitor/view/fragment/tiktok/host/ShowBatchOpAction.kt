/*
 * Opens the fragment's batch-operation widget by calling showBatchOpWidgetV2.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host

internal class ShowBatchOpAction(
    private val fragment: MonitorTiktokGoodsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.showBatchOpWidgetV2()
    }
}
