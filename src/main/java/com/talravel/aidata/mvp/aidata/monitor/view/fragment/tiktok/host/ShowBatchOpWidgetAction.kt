/*
 * Adapts the fragment's batch-operation widget call to a Function0 so it can be passed as an
 * action.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host

internal class ShowBatchOpWidgetAction(
    private val fragment: MonitorTiktokHostRealTimeGoodsFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.showBatchOpWidgetV2()
    }
}
