/*
 * Builds the ordered filter items for the shopbop new-arrival panel: two-column industry,
 * multi-select category, the shared suit-only entry, two-column type, multi-select brand type and
 * publish time, followed by whatever the base register adds. Only category depends on another
 * item. Its AssociateRule points at industry with FILTER_VISIBLE_AND_REFRESH_DATA, so a change of
 * industry reaches it.
 */
package com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.shopbop

import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.BaseDesignItemRegister
import com.talravel.aidata.widget.filter.business.item_register.ZkFilterEntityCollection
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

/**
 * shopbop新款的筛选项注册
 */
class DesignShopBopItemRegister(activity: FragmentActivity) : BaseDesignItemRegister(activity) {
    /**
     * Type carries defaultSelectName 款式, which matches one of the two names the shopbop fetcher
     * generates for that item, so the default has an option to land on. Changing either string
     * alone would break that match.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // 行业
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_2_COLUMN,
                itemType = "ZhiKuan_item_gender",
                groupName = "行业",
                isRecord = true
            )
        )
        // 品类（多选）
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                itemType = "ZhiKuan_item_category",
                groupName = "品类（多选）",
                isRecord = true,
                affectedRule = AssociateRule(
                    itemType = "ZhiKuan_item_gender",
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                )
            )
        )
        // Same shared suit-only entity as in the runway register, placed directly after category.
        list.add(ZkFilterEntityCollection.onlySuitFilterEntity)
        // 类型
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_2_COLUMN,
                itemType = "ZhiKuan_item_type",
                groupName = "类型",
                defaultSelectName = "款式"
            )
        )
        // 品牌类型（多选）
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                itemType = "ZhiKuan_item_brand_type",
                groupName = "品牌类型（多选）",
                isRecord = true
            )
        )
        // 发布时间
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "ZhiKuan_item_publish_time",
                groupName = "发布时间"
            )
        )
        // Called last, so the base register's items are appended after these six.
        super.injectFilterItem(list)
    }
}
