/*
 * Maps the live-goods screen's selections to request keys by adding one converter per filter item.
 * changeTimeFilterParamsConvert adds converters for all six items from
 * ZxhMonitorHostLiveGoodsFilterItemRegister. Start time goes to minStartTime and maxStartTime.
 */
package com.talravel.aidata.mvp.zxh.monitor.view.filter.live

import com.talravel.aidata.mvp.zxh.monitor.view.filter.host.ZxhMonitorParamsConvert
import com.talravel.aidata.widget.filter.business.params_covert.ZXHFilterItemConvert
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList

class ZxhMonitorHostLiveGoodsParamsConvert : ZxhMonitorParamsConvert() {

    override fun changeTimeFilterParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getStaticTimeFilterParamsConvert("minStartTime", "maxStartTime"))
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getShipAddressFilterParamsConvert())
        // The category item fills two keys, rootCategoryIdList and categoryIdList.
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getLiveCategoryFilterParamsConvert("zxh_item_industry_category", "rootCategoryIdList", "categoryIdList"))
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getIntervalFilterParamsConvert(
                itemType = "zxh_item_interval_agg_sale_volume",
                startKey = "minAggLiveSaleVolume", endKey = "maxAggLiveSaleVolume"))
        // Only the sale amount converter sets isNeedMultiplyBy100, so an option like 50万-100万 (min
        // 500000, max 1000000) is converted with that flag. Volume and live-count bounds are
        // converted without it.
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getIntervalFilterParamsConvert(
                itemType = "zxh_item_interval_agg_sale_amount",
                startKey = "minAggLiveSaleAmount", endKey = "maxAggLiveSaleAmount", isNeedMultiplyBy100 = true))
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getIntervalFilterParamsConvert(
                itemType = "zxh_item_interval_live_num",
                startKey = "minAggLiveNum", endKey = "maxAggLiveNum"))
    }
}
