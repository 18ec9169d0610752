/*
 * Builds the filter entries for the brand runway screen. injectFilterItem appends five entries to
 * the caller's list in a fixed order, then hands the list to the base register. isShow answers
 * false for one item type and true for every other. The category, season and area entries each
 * carry an AssociateRule that points at the gender item type, and they differ only in the
 * operation strategy.
 */
package com.talravel.aidata.mvp.zhikuan.brand.view.fragment.filter.register

import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseItemRegister
import com.talravel.aidata.widget.filter.business.item_register.ZkFilterEntityCollection
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

class BrandMainRunwaySimpleFilterItemRegister : ZkBaseItemRegister() {
    /**
     * The list is changed in place and entries go in the order they are added, so moving an add
     * call shifts the position of every later entry.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.apply {

            // Category is multi-select over two levels and uses FILTER_VISIBLE_AND_REFRESH_DATA
            // toward the gender item, while season and area below use FILTER_ONLY_DATA_REFRESH.
            add(FilterEntity(
                    layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                    itemType = "ZhiKuan_item_category",
                    groupName = "品类（多选）",
                    affectedRule = AssociateRule(
                        itemType = "ZhiKuan_item_gender",
                        opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                    ),
                    isRecord = true
            ))

            add(ZkFilterEntityCollection.onlySuitFilterEntity)

            add(FilterEntity(
                    layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                    itemType = "ZhiKuan_item_season",
                    groupName = "季度",
                    affectedRule = AssociateRule(
                        itemType = "ZhiKuan_item_gender",
                        opStrategy = FilterOpStrategy.FILTER_ONLY_DATA_REFRESH
                    ),
                    isRecord = true
            ))

            add(FilterEntity(
                    layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                    itemType = "ZhiKuan_item_runway_area",
                    groupName = "区域",
                    affectedRule = AssociateRule(
                        itemType = "ZhiKuan_item_gender",
                        opStrategy = FilterOpStrategy.FILTER_ONLY_DATA_REFRESH
                    ),
                    isRecord = true
            ))
            // Style takes its rule from getCommonRule() instead of naming the gender item directly
            // like the entries above.
            add(FilterEntity(
                    layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                    itemType = "ZhiKuan_item_fashion_style",
                    groupName = "款式风格",
                    affectedRule = getCommonRule(),
                    isRecord = true
            ))
        }
        // Called only after the five entries are in the list, so the base implementation receives
        // them already present.
        super.injectFilterItem(list)
    }

    /**
     * Only the exact string ZhiKuan_design_considerations_color_style yields false; every other
     * item type yields true.
     */
    override fun isShow(itemType: String): Boolean {
        return when (itemType) {
            "ZhiKuan_design_considerations_color_style" -> false
            else -> true
        }
    }
}
