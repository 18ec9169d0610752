/*
 * Supplies the option lists for the note list's two time filters, each as a map from group title
 * to DateBean options. Both lists come from ZxhTimeDataSource.generateDateList, fed by
 * DateParseHelper.dateGenerate, but they differ in that generator's third flag and in the
 * arguments passed to generateDateList. The static-time list also adds a fixed group counted in
 * days after publishing.
 */
package com.talravel.aidata.mvp.zxh.monitor.view.filter.note

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.zxh.base.filter.datafetcher.ZxhBaseDataFetcher
import com.talravel.aidata.mvp.zxh.base.model.ZxhTimeDataSource

class ZxhMonitorNoteDataFetcher : ZxhBaseDataFetcher() {
    override fun getStaticTimesDataList(): MutableMap<String, List<DateBean>> {
        return mutableMapOf<String, List<DateBean>>().apply {
            // The put below runs after putAll, so it replaces any generated group that has the
            // same title.
            putAll(
                ZxhTimeDataSource.generateDateList(
                    { DateParseHelper.dateGenerate(221, false, false) },
                    true,
                    true,
                    false,
                    false
                )
            )
            // "N天" options: the number of days after publishing
            put(
                "按发布后",
                listOf("7天", "15天", "30天").map {
                    // The day count is parsed from the title, so "15天" becomes 15, and a title
                    // without a number would yield null.
                    DateBean(title = it, day = it.replace("天", "").toIntOrNull())
                }.toMutableList()
            )
        }
    }

    override fun getPublishTimeList(): MutableMap<String, List<DateBean>> {
        return ZxhTimeDataSource.generateDateList(
            { DateParseHelper.dateGenerate(221, false, true) },
            true,
            true,
            true
        )
    }
}
