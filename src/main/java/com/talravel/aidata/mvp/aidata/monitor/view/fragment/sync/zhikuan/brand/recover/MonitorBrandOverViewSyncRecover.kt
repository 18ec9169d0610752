/*
 * Reuses the shared brand sync recovery unchanged and adds no page-specific filter mappings.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.zhikuan.brand.recover

import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.zhikuan.brand.BaseMonitorBrandSyncRecover

class MonitorBrandOverViewSyncRecover : BaseMonitorBrandSyncRecover() {
}
