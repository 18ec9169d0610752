/*
 * Picks the sorter for an item type by first resolving the module it belongs to through
 * FilterItemType.Module, then returning the shared sorter object for the TAOBAO, ZHIKUAN or ZXH
 * module.
 */
package com.talravel.aidata.widget.filter.business.sort

import com.talravel.aidata.widget.filter.model.FilterItemType
import com.talravel.filter_ease.config.group.impl.BaseFilterEntitySortFactory
import com.talravel.filter_ease.core.support.sort.BaseFilterEntitySorter

object FilterEntitySorterFactory : BaseFilterEntitySortFactory {

    override fun getFilterEntitySorter(itemType: String): BaseFilterEntitySorter? {
        return when (FilterItemType.Module.getModuleByFilterItemType(itemType)) {
            FilterItemType.Module.TAOBAO -> {
                TaoBaoFilterEntitySorter
            }
            FilterItemType.Module.ZHIKUAN -> {
                ZkFilterEntitySorter
            }
            FilterItemType.Module.ZXH -> {
                ZXHFilterEntitySorter
            }
            else -> {
                // Any other module has no sorter here, so callers get null.
                null
            }
        }
    }
}
