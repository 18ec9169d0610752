/*
 * Defines a filter panel with only the season entry, whose options refresh from data, without any
 * change in visibility, when the gender item changes. It extends the generic register and never
 * calls super, so this override adds nothing else.
 */
package com.talravel.aidata.mvp.zhikuan.brand.view.fragment.filter.register

import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

class BrandMainBrandBookFilterItemRegister : BaseFilterItemRegister() {
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
            list.add(
                    FilterEntity(
                            FilterLayoutType.TITLE_WITH_3_COLUMN,
                            "ZhiKuan_item_season",
                            "季度",
                            affectedRule = AssociateRule("ZhiKuan_item_gender", isReverse = false, opStrategy = FilterOpStrategy.FILTER_ONLY_DATA_REFRESH),
                            isRecord = true
                    )
            )
        }

}
