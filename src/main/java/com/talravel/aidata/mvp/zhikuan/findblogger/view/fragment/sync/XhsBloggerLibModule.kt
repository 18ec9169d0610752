/*
 * Maps each blogger library filter item id to the request parameter names its value syncs under,
 * registered with the module key xhs_blogger_lib.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.sync

import com.talravel.aidata.utils.sync.model.BaseSyncModule

object XhsBloggerLibModule : BaseSyncModule("xhs_blogger_lib") {
    /**
     * Five of the seven page items carry their value in a single parameter.
     */
    override fun buildOneParamsSyncFilterItemTable(oneFilterOptions: MutableMap<String, String>) {
        oneFilterOptions["ZhiKuan_item_identify"] = "identitys"
        oneFilterOptions["ZhiKuan_item_update_frequency"] = "updateFreq"
        oneFilterOptions["ZhiKuan_item_not_show_subscribe_blogger"] = "not_show_sub_blogger_flag"
        oneFilterOptions["ZhiKuan_item_show_feature_blogger"] = "keyRecommendFlag"
        oneFilterOptions["ZhiKuan_item_fans_gender"] = "fansGender"
    }

    /**
     * Range items split into a start name then an end name, e.g. the fans interval fills
     * fansNumStart and fansNumEnd.
     */
    override fun buildMultiParamsSyncFilterItemTable(multiFilterOptions: MutableMap<String, List<String>>) {
        multiFilterOptions["ZhiKuan_item_interval_fans"] = listOf(
            "fansNumStart", "fansNumEnd"
        )
        multiFilterOptions["ZhiKuan_item_fans_age"] = listOf(
            "fansAgeStart", "fansAgeEnd"
        )
    }

    /**
     * Registers no alternative ids and leaves the map untouched.
     */
    override fun addAlternativeIds(alternativeIdMap: MutableMap<String, List<String>>) = Unit
}
