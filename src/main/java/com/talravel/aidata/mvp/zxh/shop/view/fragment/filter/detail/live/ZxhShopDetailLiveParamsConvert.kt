/*
 * Turns the live filter selections into request parameters by adding one converter per item to the
 * list given to the time-conversion hook of the monitor params converter. Each converter links an
 * item type from the live item register to request keys. The start-time range maps to
 * minStartTime/maxStartTime, the category maps to root and leaf id lists, the volume and amount
 * ranges map to min/max keys, and the switch maps to minLiveItemNum.
 */
package com.talravel.aidata.mvp.zxh.shop.view.fragment.filter.detail.live

import com.talravel.aidata.mvp.zxh.monitor.view.filter.host.ZxhMonitorParamsConvert
import com.talravel.aidata.widget.filter.business.params_covert.ZXHFilterItemConvert
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList

class ZxhShopDetailLiveParamsConvert : ZxhMonitorParamsConvert() {

    /**
     * No super call is made, so whatever the base class adds in this hook is not added here.
     */
    override fun changeTimeFilterParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        filterItemParamsConvertList.add(
            ZXHFilterItemConvert.getStaticTimeFilterParamsConvert(
                startDateKey = "minStartTime",
                endDateKey = "maxStartTime"
            )
        )
        // Two output keys are used: hotRootCateIdList holds first-level category ids and
        // hotCateIdList holds second-level ones.
        filterItemParamsConvertList.add(
            ZXHFilterItemConvert.getLiveCategoryFilterParamsConvert(
                "zxh_item_industry_category",
                "hotRootCateIdList",
                "hotCateIdList"
            )
        )
        filterItemParamsConvertList.add(
            ZXHFilterItemConvert.getIntervalFilterParamsConvert(
                "zxh_interval_volume",
                "minLiveSaleVolume",
                "maxLiveSaleVolume"
            )
        )
        // Unlike the volume range, the amount range passes an extra true flag to
        // getIntervalFilterParamsConvert.
        filterItemParamsConvertList.add(
            ZXHFilterItemConvert.getIntervalFilterParamsConvert(
                "zxh_interval_amount",
                "minLiveSaleAmount",
                "maxLiveSaleAmount",
                true
            )
        )
        // The switch writes to minLiveItemNum, with false passed as the last argument.
        filterItemParamsConvertList.add(
            ZXHFilterItemConvert.getBaseSwitchFilterParamsConvert(
                "zxh_item_ONLY_HAS_ITEM_LIVE",
                "minLiveItemNum",
                false
            )
        )
    }
}
