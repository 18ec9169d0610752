/*
 * Builds the search report's filter items by adding an industry item, laid out as a title with
 * three columns, ahead of the items the home trend register supplies.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.report.filter

import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.trend.HomeMainTrendFilterItemRegister
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType

/**
 * 搜索报告筛选器注册，基于Home主页筛选注册
 */
class SearchReportFilterItemRegister : HomeMainTrendFilterItemRegister() {
    /**
     * 在父类筛选项之前新增了行业
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "Trend_item_industry",
                "行业"
            )
        )
        // Runs after the add, so the industry item comes before every item the parent appends.
        super.injectFilterItem(list)
    }
}
