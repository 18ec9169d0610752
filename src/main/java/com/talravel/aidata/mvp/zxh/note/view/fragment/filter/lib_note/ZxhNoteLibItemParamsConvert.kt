/*
 * Registers the converters that turn this note-library panel's selections into request parameters,
 * on top of those set up by ZXHDesignElementParamsConvert. onRegisterFilterItemParamsConvert first
 * lets the parent add its entries and then appends 18 converters taken from ZXHFilterItemConvert
 * factories. These 18 match the 18 non-design item types in the matching register, though not in
 * the same order: the industry converter comes last. onInjectFilterValueMap adds nothing beyond
 * the parent's behaviour.
 */
package com.talravel.aidata.mvp.zxh.note.view.fragment.filter.lib_note

import com.talravel.aidata.mvp.zxh.base.filter.params_convert.ZXHDesignElementParamsConvert
import com.talravel.aidata.widget.filter.business.params_covert.ZXHFilterItemConvert
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

/**
 * The class is open so that other filter panels can subclass it and extend or replace these
 * registrations.
 */
open class ZxhNoteLibItemParamsConvert : ZXHDesignElementParamsConvert() {
    override fun onRegisterFilterItemParamsConvert(
        filterItemParamsConvertList: FilterItemParamsConvertList
    ) {
        // The super call runs first, so the parent's converters sit before the ones added below in
        // filterItemParamsConvertList.
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getPublishTimeFilterParamsConvert())
        // Statistics time uses the ByMetricDate variant of the converter, while publish time uses
        // the plain publish-time converter above.
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getStaticTimeFilterParamsConvertByMetricDate())
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getNoteStyleListFilterParamsConvert())
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getFansIntervalFilterParamsConvert())
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getHostStyleListFilterParamsConvert())
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getAuthContentFilterParamsConvert())
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getShieldSettingFilterParamsConvert())
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getContentFormFilterParamsConvert())
        filterItemParamsConvertList.add(
            ZXHFilterItemConvert.getPeriodLikeNumIntervalFilterParamsConvert()
        )
        filterItemParamsConvertList.add(
            ZXHFilterItemConvert.getPeriodCollectNumIntervalFilterParamsConvert()
        )
        filterItemParamsConvertList.add(
            ZXHFilterItemConvert.getPeriodCommentNumIntervalFilterParamsConvert()
        )
        filterItemParamsConvertList.add(
            ZXHFilterItemConvert.getPeriodShareNumIntervalFilterParamsConvert()
        )
        // The note-longing converter, plus the brand and industry converters, cover the three item
        // types linked by FILTER_VISIBLE rules in the register.
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getIsNoteLongingFilterParamsConvert())
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getNoteLongingBrandFilterParamsConvert())
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getNotShowMonitorFilterParamsConvert())
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getIsNoteInvalidFilterParamsConvert())
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getBrandPriceFilterParamsConvert())
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getLongingIndustryFilterParamsConvert())
    }

    /**
     * Only forwards to the parent; this override is a place for subclasses to add values to
     * filterParamsMap.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        super.onInjectFilterValueMap(filterParamsMap)
    }
}
