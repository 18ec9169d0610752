/*
 * Supplies the note-list filter's two time lists, statistic time and publish time.
 * ZxhTimeDataSource builds each one around its own DateParseHelper generator.
 */
package com.talravel.aidata.mvp.zxh.monitor.view.filter.host

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.zxh.base.filter.datafetcher.ZxhBaseDataFetcher
import com.talravel.aidata.mvp.zxh.base.model.ZxhTimeDataSource

/**
 * 作用：达人笔记
 */
class ZxhMonitorHostNoteListDataFetcher : ZxhBaseDataFetcher() {
    override fun getStaticTimesDataList(): Map<String, List<DateBean>> {
        return ZxhTimeDataSource.generateDateList({ DateParseHelper.dateGenerate(29, false, false) }, true, true, false, false)
    }

    override fun getPublishTimeList(): Map<String, List<DateBean>> {
        // This passes 221 rather than the 29 used for the statistic-time list, and gives three
        // flags, one fewer than that call.
        return ZxhTimeDataSource.generateDateList({ DateParseHelper.dateGenerate(221, false, true) }, true, true, true)
    }
}
