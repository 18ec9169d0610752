package com.talravel.aidata.mvp.zhikuan.camera.view.fragment.filter.taobao

import com.talravel.filter_ease.core.support.group.BaseFilterEntityGrouper
import com.talravel.filter_ease.core.support.group.FilterEntityGroupRule

/**
 * The rule list is left untouched, so none of these entities match any group-name rule.
 */
object TaoBaoNewImageNoGroupGrouper : BaseFilterEntityGrouper() {

    override fun onInflateFilterGroupNameRule(ruleList: MutableList<FilterEntityGroupRule>) {
        // No grouping rules are added, so the rule set stays empty.
    }
}
