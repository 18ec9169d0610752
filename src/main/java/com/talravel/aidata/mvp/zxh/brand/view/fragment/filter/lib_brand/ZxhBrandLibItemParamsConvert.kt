/*
 * Turns brand library filter selections into request parameters by registering the statistic-time
 * converter after the base ones. The per-item hooks are empty, so this class itself adds nothing
 * to resultMap.
 */
package com.talravel.aidata.mvp.zxh.brand.view.fragment.filter.lib_brand

import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.aidata.widget.filter.business.params_covert.ZXHFilterItemConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class ZxhBrandLibItemParamsConvert : BaseParamsConvert() {

    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        // Calling super first keeps the base class converters registered, with the statistic-time
        // converter appended after them.
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getStaticTimeFilterParamsConvertByMetricDate())
    }

    /**
     * No fixed values are added to the parameter map for this screen.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        // do nothing
    }

    /**
     * Both conversion hooks are empty and leave resultMap unchanged for single-level and
     * multi-level selections alike.
     */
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
