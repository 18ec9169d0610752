/*
 * Caches on the fragment the site platform list delivered by the data source, where
 * QuickCollectAction later reads it to detect standalone platforms.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan

import com.talravel.aidata.mvp.aidata.home.model.SitePlatformBean
import com.talravel.aidata.mvp.aidata.home.model.SitePlatformDataSource

internal class MonitorSitePlatformResultCallback(
    private val fragment: MonitorSiteFragment,
) : SitePlatformDataSource.OnResultCallback {
    override fun onGetData(sitePlatforms: List<SitePlatformBean>) {
        fragment.mStandaloneSitePlatforms = sitePlatforms
    }
}
