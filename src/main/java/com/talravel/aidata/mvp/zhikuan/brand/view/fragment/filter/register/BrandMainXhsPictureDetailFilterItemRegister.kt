/*
 * Appends five filter entries to the caller's list in a fixed order for the brand Xhs
 * picture-detail screen, then passes the list to the base register. isShow answers false only for
 * the colour-style item type. The entries match the runway register, except that a note-type entry
 * takes the place of the area entry.
 */
package com.talravel.aidata.mvp.zhikuan.brand.view.fragment.filter.register

import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseItemRegister
import com.talravel.aidata.widget.filter.business.item_register.ZkFilterEntityCollection
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

class BrandMainXhsPictureDetailFilterItemRegister : ZkBaseItemRegister() {
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.apply {
            // Category uses FILTER_VISIBLE_AND_REFRESH_DATA toward the gender item, while season
            // below uses FILTER_ONLY_DATA_REFRESH.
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

            // The note-type entry sets no affectedRule and no isRecord, unlike the other entries
            // built here.
            add(FilterEntity(
                    layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                    itemType = "ZhiKuan_item_note_type",
                    groupName = "笔记类型",
            ))

            add(FilterEntity(
                    layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                    itemType = "ZhiKuan_item_fashion_style",
                    groupName = "款式风格",
                    affectedRule = getCommonRule(),
                    isRecord = true
            ))
        }
        // Runs after the five entries are added, so the base implementation receives them in the
        // list.
        super.injectFilterItem(list)
    }

    /**
     * Same rule as the runway register: false only for the one listed type, true for all others.
     */
    override fun isShow(itemType: String): Boolean {
        return when (itemType) {
            "ZhiKuan_design_considerations_color_style" -> false
            else -> true
        }
    }
}
