/*
 * Appends three filter entries, in display order, to the list passed to injectFilterItem: a
 * three-column title filter, a three-column multi-select, and a two-level three-column
 * multi-select whose UI option sets isNeedRenameSameTitle.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.fragment.filter.smartsort

import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.UIOptionBean

class SmartSortAllFilterItemRegister : BaseFilterItemRegister() {

    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // Only this first entry sets isRecord to true; the other two leave it at the FilterEntity
        // default.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "Meinian_UNSUPPORT_UNLIMIT_GENDER",
                "行业",
                isRecord = true
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "Meinian_COLLECT_USER",
                "采集用户",
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                "Meinian_INSPIRATION",
                "灵感集",
                uiOption = UIOptionBean(isNeedRenameSameTitle = true)
            )
        )
    }
}
