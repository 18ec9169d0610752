/*
 * Registers parameter converters for the host library filters on top of those set up by
 * ZXHDesignElementParamsConvert. Each converter comes from a ZXHFilterItemConvert factory, and any
 * string arguments are passed through unchanged. The base registration runs first, then eighteen
 * converters are appended in a fixed order.
 */
package com.talravel.aidata.mvp.zxh.host.view.fragment.filter.lib

import com.talravel.aidata.mvp.zxh.base.filter.params_convert.ZXHDesignElementParamsConvert
import com.talravel.aidata.widget.filter.business.params_covert.ZXHFilterItemConvert
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

/**
 * The class is open, so a subclass can override either hook and extend the registration again.
 */
open class ZxhHostLibItemParamsConvert : ZXHDesignElementParamsConvert() {
    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        // Calling super first keeps the base converters ahead of these in the list; removing this
        // call would drop them entirely.
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)
        with(filterItemParamsConvertList) {
            add(ZXHFilterItemConvert.getStaticTimeFilterParamsConvertByMetricDate())
            add(ZXHFilterItemConvert.getFansIntervalFilterParamsConvert())
            add(ZXHFilterItemConvert.getHostStyleListFilterParamsConvert("styleList"))
            add(ZXHFilterItemConvert.getAuthTypeParamsConvert())
            // The string passed here is the key that ZxhHostLibFilterItemRegister gives its
            // no-monitor entry.
            add(ZXHFilterItemConvert.getNotShowMonitorFilterParamsConvert("zxh_item_host_show_no_monitor"))
            add(ZXHFilterItemConvert.getAuthContentFilterParamsConvert())
            add(ZXHFilterItemConvert.getHostAuthenticationFilterParamsConvert())
            add(ZXHFilterItemConvert.getBusinessCoopFilterParamsConvert())
            add(ZXHFilterItemConvert.getHasContactFilterParamsConvert())
            add(ZXHFilterItemConvert.getShieldSettingFilterParamsConvert())
            add(ZXHFilterItemConvert.getIntervalInteractionFilterParamsConvert())
            add(ZXHFilterItemConvert.getIntervalLikeFilterParamsConvert())
            add(ZXHFilterItemConvert.getIntervalHotNoteRateFilterParamsConvert())
            add(ZXHFilterItemConvert.getIntervalCoopBrandNumFilterParamsConvert())
            add(ZXHFilterItemConvert.getIntervalDeleteNoteRateFilterParamsConvert())
            add(ZXHFilterItemConvert.getIsNoteLongingFilterParamsConvert("aggLongFlag"))
            add(ZXHFilterItemConvert.getNoteLongingBrandFilterParamsConvert("aggLongBrandIdList"))
            // This factory takes two names, one more than any other call here, matching the
            // two-level layout of the longing industry entry.
            add(ZXHFilterItemConvert.getLongingIndustryFilterParamsConvert("aggLongItemRootCategoryId","aggLongItemCategoryIdList"))
        }
    }

    /**
     * This override only delegates to the base class and injects no values of its own.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        super.onInjectFilterValueMap(filterParamsMap)
    }
}
