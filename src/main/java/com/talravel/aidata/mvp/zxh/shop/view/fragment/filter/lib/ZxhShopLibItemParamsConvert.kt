/*
 * Turns the shop library filter selections into request parameters by registering converters on
 * top of those from BaseParamsConvert. The time item converts by metric date. Each interval item
 * maps its selected bucket to a pair of min/max parameter names, such as
 * zxh_item_interval_agg_sale_volume to minAggSaleVolume and maxAggSaleVolume. The remaining hooks
 * are left empty, so this class contributes conversion only through the converters it registers.
 */
package com.talravel.aidata.mvp.zxh.shop.view.fragment.filter.lib

import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.aidata.widget.filter.business.params_covert.ZXHFilterItemConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class ZxhShopLibItemParamsConvert : BaseParamsConvert() {

    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        // Calling super first keeps the base converters in the list before these four are
        // appended.
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getStaticTimeFilterParamsConvertByMetricDate())
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getIntervalFilterParamsConvert("zxh_item_interval_on_sale_goods_num", "minAggOnsaleItemNum", "maxAggOnsaleItemNum"))
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getIntervalFilterParamsConvert("zxh_item_interval_agg_sale_volume", "minAggSaleVolume", "maxAggSaleVolume"))
        // Only the sales amount converter passes the extra true argument to
        // getIntervalFilterParamsConvert.
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getIntervalFilterParamsConvert("zxh_item_interval_agg_sale_amount", "minAggSaleAmount", "maxAggSaleAmount", true))
    }

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
    }

}
