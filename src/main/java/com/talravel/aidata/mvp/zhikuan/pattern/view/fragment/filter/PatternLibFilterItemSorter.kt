/*
 * Gives the four pattern-library filter types a fixed sort order of publish time, pattern, full
 * imprint and color, with one rule each. This matches the order in which the register injects
 * them.
 */
package com.talravel.aidata.mvp.zhikuan.pattern.view.fragment.filter

import com.talravel.filter_ease.core.support.sort.BaseFilterEntitySorter
import com.talravel.filter_ease.core.support.sort.FilterEntitySortRule

object PatternLibFilterItemSorter: BaseFilterEntitySorter() {

    override fun onInflateSortList(ruleList: MutableList<FilterEntitySortRule>) {
        listOf(
            "ZhiKuan_item_publish_time",
            "ZhiKuan_design_considerations_pattern",
            "zhikuan_item_pattern_full_imprint",
            "ZhiKuan_design_considerations_color",
        ).also {
            it.map {
                ruleList.add(FilterEntitySortRule(itemType = it))
            }
        }
    }
}
