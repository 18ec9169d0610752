/*
 * Supplies the statistic-time date choices for the brand library filter by overriding one
 * ZxhBaseDataFetcher source; every other list comes from the base class unchanged.
 */
package com.talravel.aidata.mvp.zxh.brand.view.fragment.filter.lib_brand

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.zxh.base.filter.datafetcher.ZxhBaseDataFetcher
import com.talravel.aidata.mvp.zxh.base.model.ZxhTimeDataSource

class ZxhBrandLibDataFetcher : ZxhBaseDataFetcher() {

    override fun getStaticTimesDataList(): MutableMap<String, List<DateBean>> {
        // The range is passed as a lambda, and unlike the note list fetcher no extra flags are
        // given to generateDateList.
        return ZxhTimeDataSource.generateDateList(
            { DateParseHelper.dateGenerate(29, false, false) }
        )
    }

}
