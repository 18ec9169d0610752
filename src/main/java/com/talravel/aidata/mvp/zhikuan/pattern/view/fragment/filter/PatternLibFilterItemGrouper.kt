/*
 * Adds a single grouping rule that places the four pattern-library filter item types under "基本信息".
 * These are the types that the data fetcher, register and sorter in this package handle.
 */
package com.talravel.aidata.mvp.zhikuan.pattern.view.fragment.filter

import com.talravel.filter_ease.core.support.group.BaseFilterEntityGrouper
import com.talravel.filter_ease.core.support.group.FilterEntityGroupRule

object PatternLibFilterItemGrouper : BaseFilterEntityGrouper() {

    override fun onInflateFilterGroupNameRule(ruleList: MutableList<FilterEntityGroupRule>) {
        ruleList.add(
            FilterEntityGroupRule(
                filterGroupName = "基本信息", itemTypes = listOf(
                    "ZhiKuan_item_publish_time",
                    "ZhiKuan_design_considerations_color",
                    "ZhiKuan_design_considerations_pattern",
                    "zhikuan_item_pattern_full_imprint",
                )
            )
        )
    }
}
