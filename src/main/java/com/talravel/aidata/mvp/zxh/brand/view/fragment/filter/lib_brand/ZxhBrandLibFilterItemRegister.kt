/*
 * Registers the single filter row on the brand library screen: a two-level expandable
 * statistic-time list.
 */
package com.talravel.aidata.mvp.zxh.brand.view.fragment.filter.lib_brand

import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType

class ZxhBrandLibFilterItemRegister : BaseFilterItemRegister() {

    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // The key zxh_item_static_time identifies the row; defaultSelectName gives the option
        // label to show as selected before the user chooses.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_TWO_LEVEL_ONLY_EXPAND_LIST,
                "zxh_item_static_time",
                "统计时间",
                defaultSelectName = "近期-近30天",
            )
        )
    }

}
