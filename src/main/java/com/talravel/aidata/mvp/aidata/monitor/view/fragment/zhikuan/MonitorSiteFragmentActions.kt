package com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan

import com.talravel.aidata.mvp.aidata.monitor.support.RecentUpdateSiteListDelegate

/*
 * The names MonitorSiteFragment uses for its long-press actions and callbacks; they join the ones
 * declared beside it: collect, download, picture search, batch, the site list result and the
 * recent-update list.
 */
internal typealias LongClickShareAction = QuickCollectAction

internal typealias LongClickCollectAction = DownloadPermissionAction

internal typealias LongClickNoopAction = NoOpAction

internal typealias LongClickPicSearchAction = CameraPermissionAction

internal typealias LongClickBatchAction = ShowBatchOpAction

internal typealias SitePlatformCallback = MonitorSitePlatformResultCallback

/**
 * The recent-update list of the site monitor page.
 */
internal fun MonitorSiteRecentUpdateDelegate(fragment: MonitorSiteFragment): RecentUpdateSiteListDelegate =
    MonitorSiteRecentUpdateDelegateProvider(fragment).invoke()
