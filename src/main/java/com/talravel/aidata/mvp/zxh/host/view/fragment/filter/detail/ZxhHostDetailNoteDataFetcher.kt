/*
 * Provides the note-detail filter's two date option sets. Both the statistic-time groups and the
 * publish-time groups are built by ZxhTimeDataSource.generateDateList from a
 * DateParseHelper.dateGenerate lambda, each with its own arguments and flags.
 */
package com.talravel.aidata.mvp.zxh.host.view.fragment.filter.detail

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.zxh.base.filter.datafetcher.ZxhBaseDataFetcher
import com.talravel.aidata.mvp.zxh.base.model.ZxhTimeDataSource

class ZxhHostDetailNoteDataFetcher : ZxhBaseDataFetcher() {
    override fun getStaticTimesDataList(): Map<String, List<DateBean>> {
        val map = LinkedHashMap<String, List<DateBean>>()
        // Copying into a LinkedHashMap keeps the group order of the generated map.
        map.putAll(ZxhTimeDataSource.generateDateList({ DateParseHelper.dateGenerate(29, false, false) }, true, true, false, false))
        return map
    }

    override fun getPublishTimeList(): Map<String, List<DateBean>> {
        return ZxhTimeDataSource.generateDateList({ DateParseHelper.dateGenerate(221, false, true) }, true, true, true)
    }
}
