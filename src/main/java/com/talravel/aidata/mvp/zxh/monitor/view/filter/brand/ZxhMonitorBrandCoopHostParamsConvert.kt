/*
 * Registers parameter converters for the cooperating-host filter on top of
 * ZXHDesignElementParamsConvert. There is one converter for each item in
 * ZxhMonitorBrandCoopHostFilterItemRegister, in the same order.
 */
package com.talravel.aidata.mvp.zxh.monitor.view.filter.brand

import com.talravel.aidata.mvp.zxh.base.filter.params_convert.ZXHDesignElementParamsConvert
import com.talravel.aidata.widget.filter.business.params_covert.ZXHFilterItemConvert
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class ZxhMonitorBrandCoopHostParamsConvert : ZXHDesignElementParamsConvert() {

    /**
     * Every converter comes from the shared ZXHFilterItemConvert factory, so this class adds no
     * conversion logic of its own. It only chooses which converters to register and in what order.
     */
    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getStaticTimeFilterParamsConvert())
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getFansIntervalFilterParamsConvert())
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getGenderFilterParamsConvert())
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getAreaFilterParamsConvert())
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getAuthTypeParamsConvert())
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getHostRatingFilterParamsConvert())
    }

    /**
     * Delegates straight to the base class, so the value map is filled exactly as
     * ZXHDesignElementParamsConvert fills it.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        super.onInjectFilterValueMap(filterParamsMap)
    }

}
