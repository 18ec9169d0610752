/*
 * Builds the converter list that turns this filter's selections into request parameters. After the
 * base registrations, it appends eight ZXHFilterItemConvert converters, one for each group in the
 * matching item register. The value-map hook and both convert overrides have empty bodies. This
 * class therefore adds no per-entity conversion of its own and never writes to resultMap.
 */
package com.talravel.aidata.mvp.zxh.brand.view.fragment.filter.coop_host

import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.aidata.widget.filter.business.params_covert.ZXHFilterItemConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class CoopHostItemParamsConvert() : BaseParamsConvert() {

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
    }

    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        // super runs first, so anything the base registers sits ahead of these eight converters in
        // the list.
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)

        // 统计时间
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getStaticTimeFilterParamsConvert())
        // 粉丝数
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getFansIntervalFilterParamsConvert())
        // 性别
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getGenderFilterParamsConvert())
        // 地域
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getAreaFilterParamsConvert())
        // 认证类型
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getAuthTypeParamsConvert())
        // 达人等级
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getHostRatingFilterParamsConvert())
        // 联系方式
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getHasContactFilterParamsConvert())
        // 是否不看已监控
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getNotShowMonitorFilterParamsConvert())
    }

    /**
     * Empty for single-level selections, so nothing is added to resultMap here.
     */
    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
    }

    /**
     * Likewise empty for grouped selections coming from two-level items.
     */
    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {

    }

}
