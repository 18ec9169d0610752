/*
 * Pinterest board recovery adds nothing, so all behaviour comes from the base blogger recovery.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.zhikuan.blogger.recover

import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.zhikuan.blogger.BaseMonitorBloggerSyncRecover

class MonitorPinterestBoardSyncRecover : BaseMonitorBloggerSyncRecover() {

}
