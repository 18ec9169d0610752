/*
 * Supplies the monitor filter's time converters by appending two to the given list in order: a
 * static time filter keyed by metric date, then publish time.
 */
package com.talravel.aidata.mvp.zxh.monitor.view.filter

import com.talravel.aidata.mvp.zxh.monitor.view.filter.host.ZxhMonitorParamsConvert
import com.talravel.aidata.widget.filter.business.params_covert.ZXHFilterItemConvert
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList

class ZxhMonitorMetricDateParamsConvert : ZxhMonitorParamsConvert() {

    override fun changeTimeFilterParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        filterItemParamsConvertList.apply {
            add(ZXHFilterItemConvert.getStaticTimeFilterParamsConvertByMetricDate())
            add(ZXHFilterItemConvert.getPublishTimeFilterParamsConvert())
        }
    }

}
