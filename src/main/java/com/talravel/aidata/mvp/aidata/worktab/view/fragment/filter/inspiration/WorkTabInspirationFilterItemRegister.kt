/*
 * Adds the single collaboration-type entry with a three-column titled layout; its key
 * "Meinian_COOP_TYPE" is the one the matching fetcher and params converter switch on.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.fragment.filter.inspiration

import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType

class WorkTabInspirationFilterItemRegister : BaseFilterItemRegister() {
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(FilterEntity(
            FilterLayoutType.TITLE_WITH_3_COLUMN,
            "Meinian_COOP_TYPE",
            "协作类型"
        ))
    }
}
