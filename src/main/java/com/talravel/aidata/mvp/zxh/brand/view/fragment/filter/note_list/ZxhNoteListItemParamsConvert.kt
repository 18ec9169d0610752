/*
 * Converts note list filter selections into request parameters by registering one shared converter
 * per row of ZxhNoteListFilterItemRegister, after the base class converters. Value injection and
 * both convert hooks are empty, so resultMap is filled only by the registered converters, never by
 * this class directly.
 */
package com.talravel.aidata.mvp.zxh.brand.view.fragment.filter.note_list

import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.aidata.widget.filter.business.params_covert.ZXHFilterItemConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class ZxhNoteListItemParamsConvert : BaseParamsConvert() {

    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        // super runs first so the base converters stay registered ahead of these five.
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getPublishTimeFilterParamsConvert())
        // Statistic time uses the metric-date variant, the same converter the brand library screen
        // registers.
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getStaticTimeFilterParamsConvertByMetricDate())
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getContentFormFilterParamsConvert())
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getNoteStyleListFilterParamsConvert())
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getIsNoteInvalidFilterParamsConvert())
    }

    /**
     * No fixed values are added to the parameter map for this screen.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        // do nothing
    }

    /**
     * Both conversion hooks are empty; they leave resultMap unchanged for single-level and
     * multi-level selections.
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
