/*
 * Gives the host cooperating-brand filter its statistic-time choices. It replaces the base
 * fetcher's static-time list with one that ZxhTimeDataSource builds around a DateParseHelper
 * generator.
 */
package com.talravel.aidata.mvp.zxh.monitor.view.filter.host

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.zxh.base.filter.datafetcher.ZxhBaseDataFetcher
import com.talravel.aidata.mvp.zxh.base.model.ZxhTimeDataSource

/**
 * 作用：达人合作品牌
 */
class ZxhMonitorHostCoopBrandDataFetcher : ZxhBaseDataFetcher() {
    override fun getStaticTimesDataList(): Map<String, List<DateBean>> {
        // This uses the same generator and the same first two flags as the overview fetcher, but
        // the last two flags are true here instead of false.
        return ZxhTimeDataSource.generateDateList({ DateParseHelper.dateGenerate(221, false, true) }, false, false, true, true)
    }
}
