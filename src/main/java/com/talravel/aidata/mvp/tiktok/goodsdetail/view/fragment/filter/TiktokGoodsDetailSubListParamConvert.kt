/*
 * Turns the host list panel's selections into request parameters, keyed by the item keys from
 * TiktokGoodsDetailSubListFilterItemRegister. The industry item's request keys and its values both
 * come from DouyinMonitorIndustryCodec, while the style item writes a single "style" string.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.filter

import com.talravel.aidata.mvp.tiktok.category.model.DouyinMonitorIndustryCodec
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class TiktokGoodsDetailSubListParamConvert :
    BaseParamsConvert() {
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        // Registers which request keys each item owns; the industry keys are whatever the codec
        // declares.
        filterParamsMap[TiktokGoodsDetailSubListFilterItemRegister.ITEM_INDUSTRY_DOUYIN] =
            DouyinMonitorIndustryCodec.requestKeys
        filterParamsMap[TiktokGoodsDetailSubListFilterItemRegister.ITEM_INDUSTRY_STYLE] =
            listOf("style")
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        // Items with any other key add nothing to resultMap.
        when (entity.itemType_2) {
            TiktokGoodsDetailSubListFilterItemRegister.ITEM_INDUSTRY_DOUYIN -> DouyinMonitorIndustryCodec.apply(
                selectChildItem,
                resultMap
            )

            // The selected style values are written under "style", the same key registered in
            // onInjectFilterValueMap.
            TiktokGoodsDetailSubListFilterItemRegister.ITEM_INDUSTRY_STYLE -> setStringParam(
                selectChildItem,
                resultMap,
                "style"
            )
        }
    }

    /**
     * Multi-level groups never add anything to resultMap here.
     */
    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
    }
}
