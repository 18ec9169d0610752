/*
 * Supplies the statistic-time options for the filter, overriding the base fetcher. It builds them
 * as a map from ZxhTimeDataSource.generateDateList, fed by a single recent range produced by
 * DateParseHelper.dateGenerate.
 */
package com.talravel.aidata.mvp.zxh.brand.view.fragment.filter.coop_host

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.zxh.base.filter.datafetcher.ZxhBaseDataFetcher
import com.talravel.aidata.mvp.zxh.base.model.ZxhTimeDataSource

class CoopHostDataFetcher : ZxhBaseDataFetcher() {
    override fun getStaticTimesDataList(): Map<String, List<DateBean>> {
        // 近期-近30天
        return ZxhTimeDataSource.generateDateList({
            DateParseHelper.dateGenerate(29, false, true)
        })
    }

}
