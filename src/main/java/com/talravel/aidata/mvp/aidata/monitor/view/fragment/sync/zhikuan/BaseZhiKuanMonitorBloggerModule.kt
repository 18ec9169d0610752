/*
 * Declares which filter ids the monitor blogger sync modules map to several parameter keys. The
 * single-key and alternative-id tables are left empty for subclasses to fill.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.zhikuan

import com.talravel.aidata.utils.sync.model.BaseSyncModule

abstract class BaseZhiKuanMonitorBloggerModule(moduleId: String) :
    BaseSyncModule(moduleId) {


    /**
     * The eight design ids and their two keys each match BaseMonitorZhiKuanSyncRecover's direct
     * copy table. MonitorBloggerModule calls this through super and then adds the category id.
     */
    override fun buildMultiParamsSyncFilterItemTable(multiFilterOptions: MutableMap<String, List<String>>) {
        multiFilterOptions["ZhiKuan_design_considerations_color"] =
            listOf("design_color", "zy_color")
        multiFilterOptions["ZhiKuan_design_considerations_color_style"] =
            listOf("design_style", "zy_style_list")
        multiFilterOptions["ZhiKuan_design_considerations_pattern"] =
            listOf("design_pattern", "zy_texture_info")
        multiFilterOptions["ZhiKuan_design_considerations_lining"] =
            listOf("design_lining", "zy_material_info")
        multiFilterOptions["ZhiKuan_design_considerations_ingredients"] =
            listOf("design_ingredients", "zy_auxiliary_info")
        multiFilterOptions["ZhiKuan_design_considerations_technology"] =
            listOf("design_technology", "zy_technology_info")
        multiFilterOptions["ZhiKuan_design_considerations_collar_type"] =
            listOf("design_collar_type", "zy_collar_info")
        multiFilterOptions["ZhiKuan_DESIGN_CONSIDERATIONS_SILHOUETTE"] =
            listOf("design_silhouette", "zy_contour")
    }

    /**
     * Left empty so a subclass's super call adds nothing; MonitorBloggerModule puts its single-key
     * ids in after calling it.
     */
    override fun buildOneParamsSyncFilterItemTable(oneFilterOptions: MutableMap<String, String>) {

    }

    override fun addAlternativeIds(
        alternativeIdMap: MutableMap<String, List<String>>
    ) {
    }

}
