/*
 * Applies a new choice result to the monitor-site fragment and then syncs its parameters, skipping
 * any map equal to the current one.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan

internal class MonitorSiteChooseResultHandler(
    private val fragment: MonitorSiteFragment,
) : (Map<String, Any>) -> Unit {
    override fun invoke(it: Map<String, Any>) {
        if (fragment.mChooseResultParams == it) return
        fragment.onChooseTypeResult(it)
        fragment.quickSyncParams()
    }
}
