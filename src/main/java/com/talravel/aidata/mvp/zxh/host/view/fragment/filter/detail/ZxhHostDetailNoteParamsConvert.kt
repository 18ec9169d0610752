/*
 * Registers the parameter converters for the note-detail filter items, so that each selected item
 * is turned into request parameters by a ZXHFilterItemConvert factory method. Value injection is
 * left entirely to the parent class.
 */
package com.talravel.aidata.mvp.zxh.host.view.fragment.filter.detail

import com.talravel.aidata.mvp.zxh.base.filter.params_convert.ZXHDesignElementParamsConvert
import com.talravel.aidata.widget.filter.business.params_covert.ZXHFilterItemConvert
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class ZxhHostDetailNoteParamsConvert : ZXHDesignElementParamsConvert() {

    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getPublishTimeFilterParamsConvert())
        // Statistic time uses the metric-date variant of the converter.
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getStaticTimeFilterParamsConvertByMetricDate())
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getContentFormFilterParamsConvert())
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getNoteStyleListFilterParamsConvert())
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getIsNoteInvalidFilterParamsConvert())
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getIsNoteLongingFilterParamsConvert())
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getNoteLongingBrandFilterParamsConvert())
    }

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        // Only delegates, and adds no values beyond those of ZXHDesignElementParamsConvert.
        super.onInjectFilterValueMap(filterParamsMap)
    }
}
