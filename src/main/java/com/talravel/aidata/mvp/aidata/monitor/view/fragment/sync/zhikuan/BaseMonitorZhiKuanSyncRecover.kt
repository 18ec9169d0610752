/*
 * Supplies the conversion hooks of BaseSyncRecover for the monitor pages.
 * buildChooseDirectionCopyTable registers eight design filter ids for direct copying, and the
 * three conversion hooks add nothing to their result maps. Subclasses such as
 * BaseMonitorBloggerSyncRecover call these versions through super first and then add their own
 * ids, so anything put here reaches those subclasses as well.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.zhikuan

import com.talravel.aidata.utils.sync.model.SyncFilterItem
import com.talravel.aidata.utils.sync.model.SyncFilterItemValue
import com.talravel.aidata.utils.sync.recover.BaseSyncRecover
import com.talravel.aidata.utils.sync.recover.DirectCopyItem
import com.talravel.aidata.utils.sync.recover.DirectCopyTable

/**
 * 志宽监控模块同步器的基类，负责设计要素筛选项的直接拷贝
 */
abstract class BaseMonitorZhiKuanSyncRecover : BaseSyncRecover() {


    /**
     * Each DirectCopyItem pairs a filter id with two keys. The same id and key pairs are listed in
     * BaseZhiKuanMonitorBloggerModule.buildMultiParamsSyncFilterItemTable, so an entry changed
     * here should be changed there too.
     */
    override fun buildChooseDirectionCopyTable(table: DirectCopyTable) {
        table.add(DirectCopyItem("ZhiKuan_design_considerations_color", "design_color", "zy_color"))
        table.add(
            DirectCopyItem(
                "ZhiKuan_design_considerations_color_style",
                "design_style",
                "zy_style_list"
            )
        )
        table.add(
            DirectCopyItem(
                "ZhiKuan_design_considerations_pattern",
                "design_pattern",
                "zy_texture_info"
            )
        )
        table.add(
            DirectCopyItem(
                "ZhiKuan_design_considerations_lining",
                "design_lining",
                "zy_material_info"
            )
        )
        table.add(
            DirectCopyItem(
                "ZhiKuan_design_considerations_ingredients",
                "design_ingredients",
                "zy_auxiliary_info"
            )
        )
        table.add(
            DirectCopyItem(
                "ZhiKuan_design_considerations_technology",
                "design_technology",
                "zy_technology_info"
            )
        )
        // This id is upper case, unlike the others. It is spelled the same way in
        // MonitorBloggerPageFactory and in the module table, so it must not be renamed here alone.
        table.add(
            DirectCopyItem(
                "ZhiKuan_DESIGN_CONSIDERATIONS_SILHOUETTE",
                "design_silhouette",
                "zy_contour"
            )
        )
        table.add(
            DirectCopyItem(
                "ZhiKuan_design_considerations_collar_type",
                "design_collar_type",
                "zy_collar_info"
            )
        )
    }

    override fun onConvertOuterLocalFilterParamsToTargetParams(
        list: List<SyncFilterItem>,
        resultParams: MutableMap<String, Any?>
    ) {
        // No id has a case here, so the loop leaves resultParams unchanged. The blogger subclass
        // calls this first and then converts its group item in its own loop.
        for (item in list) {
            when (item.id) {

            }
        }
    }

    /**
     * Adds nothing to resultParams, so a subclass's super call has no effect on the choose
     * parameters.
     */
    override fun onConvertLocalChooseParamsToTargetParams(
        data: List<SyncFilterItem>,
        resultParams: MutableMap<String, Any?>
    ) {

    }

    /**
     * Leaves resultMap untouched; BaseMonitorBloggerSyncRecover calls this before writing its
     * group entry.
     */
    override fun onConvertTargetParamsToLocalParams(
        params: Map<String, Any?>,
        resultMap: MutableMap<String, MutableList<SyncFilterItemValue>>
    ) {
    }


}
