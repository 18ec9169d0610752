/*
 * Supplies the statistics-time options for the cooperating-host filter. It overrides the base
 * fetcher's date list with dates from DateParseHelper.dateGenerate, passed with four fixed flags
 * to ZxhTimeDataSource.generateDateList.
 */
package com.talravel.aidata.mvp.zxh.monitor.view.filter.brand

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.zxh.base.filter.datafetcher.ZxhBaseDataFetcher
import com.talravel.aidata.mvp.zxh.base.model.ZxhTimeDataSource

class ZxhMonitorBrandCoopHostDataFetcher : ZxhBaseDataFetcher() {

    override fun getStaticTimesDataList(): Map<String, List<DateBean>> {
        // The generator goes in as a lambda rather than a built list, so generateDateList controls
        // when it runs.
        return ZxhTimeDataSource.generateDateList(
            { DateParseHelper.dateGenerate(221, false, true) },
            false,
            false,
            true,
            true,
        )
    }
}
