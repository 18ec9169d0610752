/*
 * Shows the fragment's batch operation widget when invoked, as a function object.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan

internal class ShowBatchOpAction(
    private val fragment: MonitorSiteFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.showBatchOpWidgetV2()
    }
}
