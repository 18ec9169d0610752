/*
 * Maps the host filter selections of the shop detail screen to request parameters. It starts from
 * the converters the host library parent registers, then replaces or adds converters for the items
 * this panel shows. A replacement is made by removing the entry for a type and adding a new one,
 * so the order of the super call, the removals and the adds matters.
 */
package com.talravel.aidata.mvp.zxh.shop.view.fragment.filter.detail.host

import com.talravel.aidata.mvp.zxh.host.view.fragment.filter.lib.ZxhHostLibItemParamsConvert
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.widget.filter.business.params_covert.CountType
import com.talravel.aidata.widget.filter.business.params_covert.ZXHFilterItemConvert
import com.talravel.filter_ease.core.mapper.params_covert.IntervalFilterParamsConvert
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList

class ZxhShopDetailCoopHostParamsConvert : ZxhHostLibItemParamsConvert() {

    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        // The super call must run first, because the removals below act on the entries it has
        // already put in the list.
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)

        // The statistic time converter is swapped for one that sends the range as minPublishTime
        // and maxPublishTime with a forced count type.
        filterItemParamsConvertList.removeByFilterItemType("zxh_item_static_time")
        filterItemParamsConvertList.add(
            ZXHFilterItemConvert.getStaticTimeFilterParamsConvert(
                "minPublishTime",
                "maxPublishTime",
                CountType.ForceCountType
            )
        )
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getHostGenderFilterParamsConvert())
        // The sale notes range goes to the aggregate note number keys from ApiConstants, and the
        // fan range goes to minFanNum and maxFanNum.
        filterItemParamsConvertList.add(
            IntervalFilterParamsConvert(
                itemType = "zxh_item_interval_sale_notes_num",
                minKey = ApiConstants.MIN_AGG_NOTE_NUM,
                maxKey = ApiConstants.MAX_AGG_NOTE_NUM
            )
        )
        filterItemParamsConvertList.add(
            IntervalFilterParamsConvert(
                itemType = "zxh_item_interval_host_fans",
                minKey = "minFanNum",
                maxKey = "maxFanNum"
            )
        )
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getPeriodLikeNumIntervalFilterParamsConvert())
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getPeriodCollectNumIntervalFilterParamsConvert())
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getPeriodCommentNumIntervalFilterParamsConvert())
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getPeriodShareNumIntervalFilterParamsConvert())
        // The interaction range is replaced in the same way, so it is sent under the aggregate
        // interaction keys.
        filterItemParamsConvertList.removeByFilterItemType("zxh_item_interval_interaction_num")
        filterItemParamsConvertList.add(
            ZXHFilterItemConvert.getIntervalInteractionFilterParamsConvert(
                "minAggInteractionNum",
                "maxAggInteractionNum"
            )
        )
    }
}
