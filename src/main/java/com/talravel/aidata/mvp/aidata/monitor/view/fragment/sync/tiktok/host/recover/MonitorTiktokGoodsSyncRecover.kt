/*
 * Uses the base monitor-group conversion unchanged, with no time or industry filters.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.tiktok.host.recover

import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.tiktok.BaseMonitorTiktokSyncRecover

class MonitorTiktokGoodsSyncRecover : BaseMonitorTiktokSyncRecover()
