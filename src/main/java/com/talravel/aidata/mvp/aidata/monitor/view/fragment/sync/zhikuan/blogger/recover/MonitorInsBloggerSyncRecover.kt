/*
 * Restores filter state for the Ins blogger monitor page on top of the shared blogger recovery.
 * Each override first runs the base class version. It then adds the clothing-only filter in both
 * directions, from local filter items to target params and back, and adds gender, category and
 * season entries to the direct-copy table.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.zhikuan.blogger.recover

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.zhikuan.blogger.BaseMonitorBloggerSyncRecover
import com.talravel.aidata.utils.sync.manager.SyncParamsHelper
import com.talravel.aidata.utils.sync.model.SyncFilterItem
import com.talravel.aidata.utils.sync.model.SyncFilterItemValue
import com.talravel.aidata.utils.sync.recover.DirectCopyItem
import com.talravel.aidata.utils.sync.recover.DirectCopyTable

class MonitorInsBloggerSyncRecover : BaseMonitorBloggerSyncRecover() {

    /**
     * Only an item whose id is ZhiKuan_ONLY_CLOTH is handled here, with onlyClothes used as both
     * the local key and the target key; other ids are ignored in this override.
     */
    override fun onConvertOuterLocalFilterParamsToTargetParams(list: List<SyncFilterItem>, resultParams: MutableMap<String, Any?>) {
        super.onConvertOuterLocalFilterParamsToTargetParams(list, resultParams)

        list.forEach {
            when (it.id) {
                /*只看服饰*/
                "ZhiKuan_ONLY_CLOTH" -> {
                    SyncParamsHelper.convertLocalParamsToTargetParams(it, "onlyClothes", "onlyClothes", resultParams)
                }
            }
        }

    }

    /**
     * This is the reverse of the method above. It reads onlyClothes as a string from params and
     * stores it in resultMap under ZhiKuan_ONLY_CLOTH, so a round trip keeps the same key pairing.
     */
    override fun onConvertTargetParamsToLocalParams(params: Map<String, Any?>, resultMap: MutableMap<String, MutableList<SyncFilterItemValue>>) {
        super.onConvertTargetParamsToLocalParams(params, resultMap)

        SyncParamsHelper.convertParamsToLocalParams(getStringValue(params, "onlyClothes"),
            "ZhiKuan_ONLY_CLOTH", "onlyClothes", resultMap)

    }

    /**
     * Category pairs its item with category_datas plus two zy_ keys, while gender and season each
     * pair with a single key.
     */
    override fun buildChooseDirectionCopyTable(table: DirectCopyTable) {
        super.buildChooseDirectionCopyTable(table)

        table.add(DirectCopyItem("ZhiKuan_item_gender", "gender"))

        table.add(DirectCopyItem(
            "ZhiKuan_item_category", "category_datas",
            "zy_root_category_all_list", "zy_category_info"
        ))

        table.add(DirectCopyItem("ZhiKuan_item_season", "season"))

    }

}
