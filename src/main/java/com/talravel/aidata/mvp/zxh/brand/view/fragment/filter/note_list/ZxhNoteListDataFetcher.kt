/*
 * Supplies the publish-time and statistic-time date choices for the note list filter by overriding
 * two ZxhBaseDataFetcher sources. Each one passes a DateParseHelper range, wrapped in a lambda, to
 * ZxhTimeDataSource.generateDateList.
 */
package com.talravel.aidata.mvp.zxh.brand.view.fragment.filter.note_list

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.zxh.base.filter.datafetcher.ZxhBaseDataFetcher
import com.talravel.aidata.mvp.zxh.base.model.ZxhTimeDataSource

class ZxhNoteListDataFetcher : ZxhBaseDataFetcher() {

    override fun getPublishTimeList(): MutableMap<String, List<DateBean>> {
        // Takes a different range and three boolean flags, one more than the statistic-time list
        // below.
        return ZxhTimeDataSource.generateDateList({ DateParseHelper.dateGenerate(221, false, true) },
            true, true, true)
    }

    override fun getStaticTimesDataList(): MutableMap<String, List<DateBean>> {
        // Uses the same range as the brand library fetcher but adds two boolean flags.
        return ZxhTimeDataSource.generateDateList(
            { DateParseHelper.dateGenerate(29, false, false) },
            true, true
        )
    }

}
