/*
 * A grouper whose rule hook adds no group rules, so the list it receives leaves the hook
 * unchanged.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.zk.filter.group

import com.talravel.filter_ease.core.support.group.BaseFilterEntityGrouper
import com.talravel.filter_ease.core.support.group.FilterEntityGroupRule

class ZkSearchPinterestPaletteEntityGrouper : BaseFilterEntityGrouper(){

    override fun onInflateFilterGroupNameRule(ruleList: MutableList<FilterEntityGroupRule>) {

    }

}
