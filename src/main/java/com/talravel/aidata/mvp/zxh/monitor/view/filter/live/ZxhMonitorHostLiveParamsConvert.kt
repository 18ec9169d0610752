/*
 * Builds the request-parameter mapping for the host live list by extending ZxhMonitorParamsConvert
 * and overriding its time-filter step. changeTimeFilterParamsConvert appends one converter for
 * each group declared in ZxhMonitorHostLiveListFilterItemRegister. Each converter ties an itemType
 * to the request keys it fills, such as a min and a max key for a range.
 */
package com.talravel.aidata.mvp.zxh.monitor.view.filter.live

import com.talravel.aidata.mvp.zxh.monitor.view.filter.host.ZxhMonitorParamsConvert
import com.talravel.aidata.widget.filter.business.params_covert.ZXHFilterItemConvert
import com.talravel.filter_ease.core.mapper.params_covert.IntervalFilterParamsConvert
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList

class ZxhMonitorHostLiveParamsConvert : ZxhMonitorParamsConvert() {
    override fun changeTimeFilterParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        filterItemParamsConvertList.run {
            // The static-time converter receives only its two keys, minStartTime and maxStartTime,
            // and no itemType argument.
            add(ZXHFilterItemConvert.getStaticTimeFilterParamsConvert("minStartTime", "maxStartTime"))
            // The fan range uses IntervalFilterParamsConvert directly, while the two sales ranges
            // go through the ZXHFilterItemConvert helper.
            add(
                IntervalFilterParamsConvert(
                    "zxh_item_interval_host_fans",
                    "minFanNum",
                    "maxFanNum"
                )
            )
            add(
                ZXHFilterItemConvert.getLiveCategoryFilterParamsConvert(
                    "zxh_item_industry_category",
                    "hotRootCateIdList",
                    "hotCateIdList"
                )
            )
            add(
                ZXHFilterItemConvert.getIntervalFilterParamsConvert(
                    "zxh_item_interval_agg_sale_volume",
                    "minLiveSaleVolume",
                    "maxLiveSaleVolume"
                )
            )
            // Only the sales amount passes isNeedMultiplyBy100 = true, and the volume range above
            // leaves it at its default.
            add(
                ZXHFilterItemConvert.getIntervalFilterParamsConvert(
                    "zxh_item_interval_agg_sale_amount",
                    "minLiveSaleAmount",
                    "maxLiveSaleAmount",
                    isNeedMultiplyBy100 = true
                )
            )
            // The switch fills a single key, minLiveItemNum, and passes false as the helper's
            // third argument.
            add(
                ZXHFilterItemConvert.getBaseSwitchFilterParamsConvert(
                    "zxh_item_ONLY_HAS_ITEM_LIVE",
                    "minLiveItemNum",
                    false
                )
            )
        }
    }
}
