/*
 * Builds the SyncPage for each monitor page, pairing the caller's pageId with the filter ids that
 * page shows. The lists differ only in which of the monitor group, season and clothes-only ids
 * they include. Every page except the board page also carries gender, category and the eight
 * design ids. An id listed here is converted only if a module table or a recover handles it, as
 * BaseMonitorBloggerSyncRecover does for the monitor group.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.zhikuan.blogger

import com.talravel.aidata.utils.sync.model.SyncPage

/**
 * Holds no state: each call builds a new list and a new SyncPage, so the pages never share a list.
 */
object MonitorBloggerPageFactory {

    /**
     * The fullest list, with all thirteen ids, including the monitor group and season.
     */
    fun getMonitorInsBlogger(pageId: String): SyncPage {
        // The ids must be spelled exactly as in the module and recover tables, including the
        // upper-case silhouette id.
        val pageItemIds = listOf(
            "zhikuan_item_monitor_group",
            "ZhiKuan_item_gender",
            "ZhiKuan_item_category",
            "ZhiKuan_item_season",
            "ZhiKuan_ONLY_CLOTH",
            "ZhiKuan_design_considerations_color",
            "ZhiKuan_design_considerations_color_style",
            "ZhiKuan_design_considerations_pattern",
            "ZhiKuan_design_considerations_lining",
            "ZhiKuan_design_considerations_ingredients",
            "ZhiKuan_design_considerations_technology",
            "ZhiKuan_DESIGN_CONSIDERATIONS_SILHOUETTE",
            "ZhiKuan_design_considerations_collar_type"
        )
        return SyncPage(
            pageId,
            pageItemIds
        )
    }

    /**
     * Same as getMonitorInsBlogger without season, which leaves twelve ids.
     */
    fun getMonitorInsItemBlogger(pageId: String): SyncPage {
        val pageItemIds = listOf(
            "zhikuan_item_monitor_group",
            "ZhiKuan_item_gender",
            "ZhiKuan_item_category",
            "ZhiKuan_ONLY_CLOTH",
            "ZhiKuan_design_considerations_color",
            "ZhiKuan_design_considerations_color_style",
            "ZhiKuan_design_considerations_pattern",
            "ZhiKuan_design_considerations_lining",
            "ZhiKuan_design_considerations_ingredients",
            "ZhiKuan_design_considerations_technology",
            "ZhiKuan_DESIGN_CONSIDERATIONS_SILHOUETTE",
            "ZhiKuan_design_considerations_collar_type"
        )
        return SyncPage(
            pageId,
            pageItemIds
        )
    }

    /**
     * Twelve ids: season is kept, but the monitor group is left out.
     */
    fun getMonitorXhsBlogger(pageId: String): SyncPage {
        val pageItemIds = listOf(
            "ZhiKuan_item_gender",
            "ZhiKuan_item_category",
            "ZhiKuan_item_season",
            "ZhiKuan_ONLY_CLOTH",
            "ZhiKuan_design_considerations_color",
            "ZhiKuan_design_considerations_color_style",
            "ZhiKuan_design_considerations_pattern",
            "ZhiKuan_design_considerations_lining",
            "ZhiKuan_design_considerations_ingredients",
            "ZhiKuan_design_considerations_technology",
            "ZhiKuan_DESIGN_CONSIDERATIONS_SILHOUETTE",
            "ZhiKuan_design_considerations_collar_type"
        )
        return SyncPage(
            pageId,
            pageItemIds
        )
    }

    /**
     * Eleven ids, with neither the monitor group nor season.
     */
    fun getMonitorPinterestBlogger(pageId: String): SyncPage {
        val pageItemIds = listOf(
            "ZhiKuan_item_gender",
            "ZhiKuan_item_category",
            "ZhiKuan_ONLY_CLOTH",
            "ZhiKuan_design_considerations_color",
            "ZhiKuan_design_considerations_color_style",
            "ZhiKuan_design_considerations_pattern",
            "ZhiKuan_design_considerations_lining",
            "ZhiKuan_design_considerations_ingredients",
            "ZhiKuan_design_considerations_technology",
            "ZhiKuan_DESIGN_CONSIDERATIONS_SILHOUETTE",
            "ZhiKuan_design_considerations_collar_type"
        )
        return SyncPage(
            pageId,
            pageItemIds
        )
    }

    /**
     * Ten ids: it also drops clothes-only, leaving gender, category and the design ids.
     */
    fun getMonitorSite(pageId: String): SyncPage {
        val pageItemIds = listOf(
            "ZhiKuan_item_gender",
            "ZhiKuan_item_category",
            "ZhiKuan_design_considerations_color",
            "ZhiKuan_design_considerations_color_style",
            "ZhiKuan_design_considerations_pattern",
            "ZhiKuan_design_considerations_lining",
            "ZhiKuan_design_considerations_ingredients",
            "ZhiKuan_design_considerations_technology",
            "ZhiKuan_DESIGN_CONSIDERATIONS_SILHOUETTE",
            "ZhiKuan_design_considerations_collar_type"
        )
        return SyncPage(
            pageId,
            pageItemIds
        )
    }

    /**
     * Holds only the monitor group id, so among the converters shown here only
     * BaseMonitorBloggerSyncRecover's group mapping applies to this page.
     */
    fun getMonitorPinterestBoardBlogger(pageId: String): SyncPage {
        val pageItemIds = listOf(
            "zhikuan_item_monitor_group"
        )
        return SyncPage(
            pageId,
            pageItemIds
        )
    }
}
