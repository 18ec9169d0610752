/*
 * Declares this screen's filter groups in display order, adds them ahead of the base class's
 * groups, and hides one base group. Groups with an affectedRule are tied to another group:
 * category reacts to the gender group, while position and detail type react to the type group when
 * its value is "细节". All three use FILTER_VISIBLE_AND_REFRESH_DATA.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.shopbop

import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

class HomeShopbopItemRegister:ZkBaseItemRegister() {

    /**
     * The order of the add calls sets the display order, and super is called last so the base
     * groups follow these six.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(FilterEntity(
            layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
            itemType = "ZhiKuan_item_category",
            groupName = "品类（多选）",
            affectedRule = AssociateRule(
                itemType = "ZhiKuan_item_gender",
                opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
            ),
            isRecord = true
        ))
        // This group is single-select, and its defaultSelectName "款式" matches neither of the
        // values listed by the position and detail-type rules.
        list.add(FilterEntity(
            layoutType = FilterLayoutType.TITLE_WITH_2_COLUMN,
            itemType = "ZhiKuan_item_type",
            groupName = "款式类型",
            defaultSelectName = "款式",
        ))
        list.add(FilterEntity(
            layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
            itemType = "zhikuan_item_brand_tonality",
            groupName = "品牌调性（多选）",
            isRecord = true,
        ))
        // The itemType and value list here must match the type group's itemType and the "细节" child
        // that HomeShopbopFetcher builds for that group.
        list.add(FilterEntity(
            layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
            itemType = "zhikuan_item_position",
            groupName = "部位（多选）",
            affectedRule = AssociateRule("ZhiKuan_item_type",listOf("细节"), opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA),
            isRecord = true,
        ))
        list.add(FilterEntity(
            layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
            itemType = "zhikuan_item_detail_type",
            groupName = "细节类型（多选）",
            affectedRule = AssociateRule("ZhiKuan_item_type",listOf("细节"), opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA),
            isRecord = true,
        ))
        list.add(FilterEntity(
            layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
            itemType = "ZhiKuan_item_brand_type",
            groupName = "品牌类型（多选）",
            isRecord = true,
        ))
        super.injectFilterItem(list)
    }

    /**
     * Only the color-style group is forced hidden; every other type defers to the base rule.
     */
    override fun isShow(itemType: String): Boolean {
        if (itemType == "ZhiKuan_design_considerations_color_style"){
            return false
        }
        return super.isShow(itemType)
    }

}
