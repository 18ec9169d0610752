/*
 * Shop overview page recovery; it overrides nothing, so the base class's behavior applies
 * unchanged.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.tiktok.shop.recover

import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.tiktok.BaseMonitorTiktokSyncRecover

class MonitorTikTokShopCoopOverViewSyncRecover: BaseMonitorTiktokSyncRecover() {
}
