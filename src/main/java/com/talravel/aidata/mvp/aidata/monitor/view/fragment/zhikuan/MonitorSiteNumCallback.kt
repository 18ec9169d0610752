/*
 * Stores the monitor count reported by the recent-update delegate on the fragment, then passes it
 * on to the fragment.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan

import com.talravel.aidata.mvp.aidata.monitor.support.BaseRecentUpdateListDelegate

internal class MonitorSiteNumCallback(
    private val fragment: MonitorSiteFragment,
) : BaseRecentUpdateListDelegate.MonitorNumCallBack {
    override fun onMonitorNumCallBack(map: Map<String, Any>) {
        (map["num"] as? Int)?.let {
            fragment.mCurrentMonitorNumber = it
        } ?: run {
            fragment.mCurrentMonitorNumber = 0
        }
        fragment.onMonitorSiteNumber(fragment.mCurrentMonitorNumber)
    }
}
