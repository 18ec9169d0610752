/*
 * Builds the topic all-view and topic overview pages from a caller-supplied page id. Both pages
 * list only the monitor group filter, so the two results differ only by that id.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.zhikuan.topic

import com.talravel.aidata.utils.sync.model.SyncPage

/**
 * 描述：直款话题
 */
object MonitorTopicPageFactory {


    fun getMonitorTopicAllPage(pageId: String): SyncPage {
        //话题全览
        return SyncPage(
            pageId,
            listOf(
                "zhikuan_item_monitor_group"
            )
        )
    }

    fun getMonitorTopicOverView(pageId: String): SyncPage {
        //话题概览
        return SyncPage(
            pageId,
            listOf(
                "zhikuan_item_monitor_group"
            )
        )
    }
}
