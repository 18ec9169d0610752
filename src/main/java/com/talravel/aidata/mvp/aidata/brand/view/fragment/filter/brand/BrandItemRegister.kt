package com.talravel.aidata.mvp.aidata.brand.view.fragment.filter.brand

import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

class BrandItemRegister : ZkBaseItemRegister() {
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // Adds one filter item to the list passed in: the season group titled 季度, laid out as a
        // title with three columns. It has isRecord set and an affected rule that names the gender
        // item type with FILTER_ONLY_DATA_REFRESH. What those settings trigger is left to the
        // filter library.
        list.add(
            FilterEntity(
                itemType = "ZhiKuan_item_season",
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                groupName = "季度",
                isRecord = true,
                affectedRule = AssociateRule(
                    itemType = "ZhiKuan_item_gender",
                    opStrategy = FilterOpStrategy.FILTER_ONLY_DATA_REFRESH
                )
            )
        )
    }
}
