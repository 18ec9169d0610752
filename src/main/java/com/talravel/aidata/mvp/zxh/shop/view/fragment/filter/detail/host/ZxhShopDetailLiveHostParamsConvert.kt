/*
 * Maps the live filter selections of the shop detail screen to request parameters by reusing the
 * monitor converter and overriding its changeTimeFilterParamsConvert hook to register the
 * live-specific converters.
 */
package com.talravel.aidata.mvp.zxh.shop.view.fragment.filter.detail.host

import com.talravel.aidata.mvp.zxh.monitor.view.filter.host.ZxhMonitorParamsConvert
import com.talravel.aidata.widget.filter.business.params_covert.ZXHFilterItemConvert
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList

class ZxhShopDetailLiveHostParamsConvert : ZxhMonitorParamsConvert() {

    /**
     * This override adds converters without calling super, so whatever the parent's version of
     * this hook registers is left out for this screen.
     */
    override fun changeTimeFilterParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        // The statistic time range is sent as start time bounds, minStartTime and maxStartTime.
        filterItemParamsConvertList.add(
            ZXHFilterItemConvert.getStaticTimeFilterParamsConvert(
                startDateKey = "minStartTime",
                endDateKey = "maxStartTime"
            )
        )
        // The industry category item is handled by the live category converter, which fills the
        // root and child category id list keys.
        filterItemParamsConvertList.add(
            ZXHFilterItemConvert.getLiveCategoryFilterParamsConvert(
                "zxh_item_industry_category",
                "hotRootCateIdList",
                "hotCateIdList"
            )
        )
        filterItemParamsConvertList.add(
            ZXHFilterItemConvert.getIntervalFilterParamsConvert(
                itemType = "zxh_interval_volume",
                startKey = "minAggLiveSaleVolume",
                endKey = "maxAggLiveSaleVolume"
            )
        )
        // Only the amount range sets isNeedMultiplyBy100; the volume range above leaves that
        // argument at its default.
        filterItemParamsConvertList.add(
            ZXHFilterItemConvert.getIntervalFilterParamsConvert(
                itemType = "zxh_interval_amount",
                startKey = "minAggLiveSaleAmount",
                endKey = "maxAggLiveSaleAmount",
                isNeedMultiplyBy100 = true
            )
        )
        // The item-live switch maps to minLiveItemNum with isReturnBoolean set to false, so the
        // value sent under that key is not a boolean.
        filterItemParamsConvertList.add(
            ZXHFilterItemConvert.getBaseSwitchFilterParamsConvert(
                itemType = "zxh_item_ONLY_HAS_ITEM_LIVE",
                key = "minLiveItemNum",
                isReturnBoolean = false
            )
        )
    }
}
