/*
 * Supplies the statistics-time options for the brand overview filter. It passes dates from
 * DateParseHelper.dateGenerate through ZxhTimeDataSource.generateDateList, using the same four
 * flags as ZxhMonitorBrandCoopHostDataFetcher.
 */
package com.talravel.aidata.mvp.zxh.monitor.view.filter.brand

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.zxh.base.filter.datafetcher.ZxhBaseDataFetcher
import com.talravel.aidata.mvp.zxh.base.model.ZxhTimeDataSource

class ZxhMonitorBrandOverviewDataFetcher : ZxhBaseDataFetcher() {

    override fun getStaticTimesDataList(): Map<String, List<DateBean>> {
        return ZxhTimeDataSource.generateDateList(
            {
                // Differs from the cooperating-host fetcher only here: 29 instead of 221, and
                // false instead of true for the third argument.
                DateParseHelper.dateGenerate(
                    29,
                    false,
                    false
                )
            },
            false,
            false,
            true,
            true,
        )
    }
}
