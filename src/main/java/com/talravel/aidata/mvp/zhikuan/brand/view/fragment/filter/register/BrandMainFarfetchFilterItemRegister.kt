/*
 * Supplies the filter entries for one brand page: a two-level multi-select category entry tied to
 * the gender item, the shared only-suit entry, and a fashion-style entry that takes the base
 * class's common rule. It then hands the list to the base register, and isShow hides only the
 * color-style item type.
 */
package com.talravel.aidata.mvp.zhikuan.brand.view.fragment.filter.register

import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseItemRegister
import com.talravel.aidata.widget.filter.business.item_register.ZkFilterEntityCollection
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

class BrandMainFarfetchFilterItemRegister: ZkBaseItemRegister() {

    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                itemType = "ZhiKuan_item_category",
                groupName = "品类（多选）",
                affectedRule = AssociateRule("ZhiKuan_item_gender", null, false, FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA, false),
                isRecord = true
            )
        )

        list.add(ZkFilterEntityCollection.onlySuitFilterEntity)

        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                itemType = "ZhiKuan_item_fashion_style",
                groupName = "款式风格",
                affectedRule = getCommonRule(),
                isRecord = true
            )
        )

        // Runs after the three adds, so the base register receives a list that already holds them.
        super.injectFilterItem(list)
    }

    override fun isShow(itemType: String): Boolean {
        // Returns false for this one item type and true for every other, e.g.
        // "ZhiKuan_item_category" gives true.
        return itemType != "ZhiKuan_design_considerations_color_style"
    }
}
