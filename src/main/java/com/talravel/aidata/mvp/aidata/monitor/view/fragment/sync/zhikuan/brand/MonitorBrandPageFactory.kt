/*
 * Builds the SyncPage descriptions for brand monitor screens, each pairing the caller's pageId
 * with the filter item ids that page syncs. The root page carries only the is-book switch. The
 * card, book, street-shoot and fashion-shoot pages share the monitor group, gender and season ids,
 * the FaFaQi page drops season, and the overview page keeps only the monitor group. These ids line
 * up with keys registered in MonitorBrandModule and MonitorBrandRootModule, such as
 * zhikuan_item_monitor_group and zhikuan_item_is_book.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.zhikuan.brand

import com.talravel.aidata.utils.sync.model.SyncPage

object MonitorBrandPageFactory {

    //根页面
    fun getMonitorRootPage(pageId: String): SyncPage {
        return SyncPage(
            pageId, listOf(
                //是否伴书
                "zhikuan_item_is_book"
            )
        )
    }


    //监测-卡片
    fun getMonitorRunwaySimpleListPage(pageId: String): SyncPage {
        return SyncPage(
            pageId,
            listOf(
                //监测组
                "zhikuan_item_monitor_group",
                //性别
                "ZhiKuan_item_gender",
                //季节
                "ZhiKuan_item_season"
            )
        )
    }

    //监测-伴书
    fun getMonitorRunwayBookListPage(pageId: String): SyncPage {
        return SyncPage(
            pageId,
            listOf(
                //监测组
                "zhikuan_item_monitor_group",
                //性别
                "ZhiKuan_item_gender",
                //季节
                "ZhiKuan_item_season"
            )
        )
    }

    //监测-大街店拍
    fun getMonitorDewuPage(pageId: String): SyncPage {
        return SyncPage(
            pageId,
            listOf(
                //监测组
                "zhikuan_item_monitor_group",
                //性别
                "ZhiKuan_item_gender",
                //季节
                "ZhiKuan_item_season"
            )
        )
    }

    //监测-发发奇街拍
    fun getMonitorFaFaQi(pageId: String): SyncPage {
        // Season is left out here, so this page never syncs a season filter.
        return SyncPage(
            pageId,
            listOf(
                //监测组
                "zhikuan_item_monitor_group",
                //性别
                "ZhiKuan_item_gender"
            )
        )
    }

    //监测-时尚大片
    fun getMonitorFashionShoots(pageId: String): SyncPage {
        return SyncPage(
            pageId,
            listOf(
                //监测组
                "zhikuan_item_monitor_group",
                //性别
                "ZhiKuan_item_gender",
                //季节
                "ZhiKuan_item_season"
            )
        )
    }


    //监测-品牌概览
    fun getMonitorBrandOverViewPage(pageId: String): SyncPage {
        return SyncPage(
            pageId,
            listOf(
                //监测组
                "zhikuan_item_monitor_group",
            )
        )
    }

}
