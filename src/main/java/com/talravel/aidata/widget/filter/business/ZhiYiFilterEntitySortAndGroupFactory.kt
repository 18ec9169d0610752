/*
 * Supplies the filter framework with this module's group and sort factories. Each override returns
 * a singleton object rather than building a new factory, so every call hands back the same
 * FilterEntityGroupFactory or FilterEntitySorterFactory instance.
 */
package com.talravel.aidata.widget.filter.business

import com.talravel.aidata.widget.filter.business.group.FilterEntityGroupFactory
import com.talravel.aidata.widget.filter.business.sort.FilterEntitySorterFactory
import com.talravel.filter_ease.config.group.impl.AbsFilterEntitySortAndGroupFactory
import com.talravel.filter_ease.config.group.impl.BaseFilterEntityGroupFactory
import com.talravel.filter_ease.config.group.impl.BaseFilterEntitySortFactory

class ZhiYiFilterEntitySortAndGroupFactory : AbsFilterEntitySortAndGroupFactory {

    override fun getFilterEntityGroupFactory(): BaseFilterEntityGroupFactory {
        return FilterEntityGroupFactory
    }

    override fun getFilterEntitySorter(): BaseFilterEntitySortFactory {
        return FilterEntitySorterFactory
    }

}
