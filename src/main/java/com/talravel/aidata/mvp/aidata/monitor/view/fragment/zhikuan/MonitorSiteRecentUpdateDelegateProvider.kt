/*
 * Builds a new recent-update list delegate for the monitor-site fragment on each call, covering
 * all sites and reporting counts back through MonitorSiteNumCallback.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan

import com.talravel.aidata.mvp.aidata.monitor.support.RecentUpdateSiteListDelegate
import com.talravel.aidata.network.support.ApiConstants

internal class MonitorSiteRecentUpdateDelegateProvider(
    private val fragment: MonitorSiteFragment,
) : () -> RecentUpdateSiteListDelegate {
    override fun invoke(): RecentUpdateSiteListDelegate = RecentUpdateSiteListDelegate(
        host = fragment,
        recentUpdateView = fragment.mBinding.mRecentUpdateView.root,
        platformId = ApiConstants.PLATFORM_ID_ALL_SITE,
        callback = MonitorSiteNumCallback(fragment)
    )
}
