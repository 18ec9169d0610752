/*
 * Registers the trend filter entries in display order. The first is the two-level report type
 * entry, marked isRecord, and the second is the three-column season entry. Their itemType_2 keys
 * are what the fetcher and converter switch on.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.trend

import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType

open class HomeMainTrendFilterItemRegister:BaseFilterItemRegister() {
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(
            FilterEntity<Any>(
                FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL, "Trend_REPORT_TYPE", "类型", isRecord = true)
        )
        list.add(
            FilterEntity<Any>(
                FilterLayoutType.TITLE_WITH_3_COLUMN, "Trend_REPORT_SEASON", "季度")
        )
    }
}
