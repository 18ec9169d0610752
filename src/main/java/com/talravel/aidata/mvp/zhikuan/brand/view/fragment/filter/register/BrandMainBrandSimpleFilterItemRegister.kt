/*
 * Builds the filter panel for the simple brand list: category, the shared suitability entry,
 * season and style, followed by whatever the base class appends. Category reloads and can change
 * visibility on a gender change, season only reloads, and style takes the base class's common
 * rule. The three entries built here record their selections.
 */
package com.talravel.aidata.mvp.zhikuan.brand.view.fragment.filter.register

import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseItemRegister
import com.talravel.aidata.widget.filter.business.item_register.ZkFilterEntityCollection
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

class BrandMainBrandSimpleFilterItemRegister :ZkBaseItemRegister(){
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {

        list.add(FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                "ZhiKuan_item_category",
                "品类（多选）",
                affectedRule = AssociateRule(itemType = "ZhiKuan_item_gender", isReverse = false, opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA),
                isRecord = true))
        list.add(ZkFilterEntityCollection.getOnlySuitFilterEntity())//仅适穿
        list.add(FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_season",
                "季度",
                affectedRule = AssociateRule("ZhiKuan_item_gender", isReverse = false, opStrategy = FilterOpStrategy.FILTER_ONLY_DATA_REFRESH),
                isRecord = true))
        list.add(FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                "ZhiKuan_item_fashion_style",
                "款式风格",
                affectedRule = getCommonRule(),
                isRecord = true))
        // Called last, once the four page entries are in place.
        super.injectFilterItem(list)
    }

    /**
     * Hides only the color-style item type; every other type stays visible.
     */
    override fun isShow(itemType: String): Boolean {
        return itemType != "ZhiKuan_design_considerations_color_style"
    }
}
