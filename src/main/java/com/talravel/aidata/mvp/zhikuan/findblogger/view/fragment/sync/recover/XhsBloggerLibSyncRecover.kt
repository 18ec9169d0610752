/*
 * Restores the blogger library filter choices by copying values directly between item ids and
 * parameter names, using the same pairs that XhsBloggerLibModule declares. The direct-copy table
 * holds all of this class's own mapping. The three conversion hooks add nothing to resultMap or
 * resultParams.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.sync.recover

import com.talravel.aidata.utils.sync.model.SyncFilterItem
import com.talravel.aidata.utils.sync.model.SyncFilterItemValue
import com.talravel.aidata.utils.sync.recover.BaseSyncRecover
import com.talravel.aidata.utils.sync.recover.DirectCopyItem
import com.talravel.aidata.utils.sync.recover.DirectCopyTable

class XhsBloggerLibSyncRecover : BaseSyncRecover() {
    /**
     * Each DirectCopyItem pairs one item id with the parameter names it reads and writes; the five
     * single-parameter items come first.
     */
    override fun buildChooseDirectionCopyTable(table: DirectCopyTable) {
        table.add(DirectCopyItem("ZhiKuan_item_identify", "identitys"))
        table.add(DirectCopyItem("ZhiKuan_item_update_frequency", "updateFreq"))
        table.add(DirectCopyItem("ZhiKuan_item_not_show_subscribe_blogger", "not_show_sub_blogger_flag"))
        table.add(DirectCopyItem("ZhiKuan_item_show_feature_blogger", "keyRecommendFlag"))
        table.add(DirectCopyItem("ZhiKuan_item_fans_gender", "fansGender"))

        // 转换为多参数
        table.add(DirectCopyItem("ZhiKuan_item_interval_fans", "fansNumStart", "fansNumEnd"))
        // Like the fans interval, the age item takes two names, with start before end.
        table.add(DirectCopyItem("ZhiKuan_item_fans_age", "fansAgeStart", "fansAgeEnd"))
    }

    /**
     * Empty hook: it adds no entries to resultMap for incoming parameters.
     */
    override fun onConvertTargetParamsToLocalParams(
        params: Map<String, Any?>,
        resultMap: MutableMap<String, MutableList<SyncFilterItemValue>>
    ) {
    }

    /**
     * Empty hook: local choices add nothing to resultParams here.
     */
    override fun onConvertLocalChooseParamsToTargetParams(
        data: List<SyncFilterItem>,
        resultParams: MutableMap<String, Any?>
    ) {

    }

    /**
     * Empty hook: outer local filters add nothing to resultParams.
     */
    override fun onConvertOuterLocalFilterParamsToTargetParams(
        list: List<SyncFilterItem>,
        resultParams: MutableMap<String, Any?>
    ) {
    }
}
