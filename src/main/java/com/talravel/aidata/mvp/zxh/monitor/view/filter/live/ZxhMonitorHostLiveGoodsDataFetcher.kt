/*
 * Keeps every option list of ZxhMonitorHostLiveDataFetcher and replaces only the start-time date
 * lists. It uses the same 29-day generator but passes all four flags as false, where the parent
 * passes its last two as true.
 */
package com.talravel.aidata.mvp.zxh.monitor.view.filter.live

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.zxh.base.model.ZxhTimeDataSource

class ZxhMonitorHostLiveGoodsDataFetcher : ZxhMonitorHostLiveDataFetcher() {
    override fun getStaticTimesDataList(): Map<String, List<DateBean>> {
        val dailyRange = 29
        return ZxhTimeDataSource.generateDateList(
            { DateParseHelper.dateGenerate(dailyRange, false, true) },
            false,
            false,
            false,
            false
        )
    }
}
