package com.talravel.aidata.mvp.zxh.monitor.view.filter.host

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.zxh.base.filter.datafetcher.ZxhBaseDataFetcher
import com.talravel.aidata.mvp.zxh.base.model.ZxhTimeDataSource

/**
 * 作用：概览
 */
class ZxhMonitorHostOverviewDataFetcher: ZxhBaseDataFetcher() {
    /**
     * This uses the same generator call as the cooperating-brand fetcher, but every extra option
     * is off: no hours, no week-or-month entries, no previous-period data and no two-option mode.
     */
    override fun getStaticTimesDataList(): Map<String, List<DateBean>> {
        return ZxhTimeDataSource.generateDateList({ DateParseHelper.dateGenerate(221, false, true) }, false, false, false, false)
    }
}
