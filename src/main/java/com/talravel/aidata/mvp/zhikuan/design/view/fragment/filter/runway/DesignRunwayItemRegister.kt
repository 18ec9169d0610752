/*
 * Builds the ordered filter items for the runway-style panel: industry, multi-select category, the
 * shared suit-only entry, season, region and publish time, followed by whatever the base register
 * adds. Category, season and region each name the industry item in their AssociateRule, so a
 * change of industry reaches all three. Category uses FILTER_VISIBLE_AND_REFRESH_DATA, while
 * season and region use FILTER_ONLY_DATA_REFRESH.
 */
package com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.runway

import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.BaseDesignItemRegister
import com.talravel.aidata.widget.filter.business.item_register.ZkFilterEntityCollection
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

/**
 * 走秀款式的筛选项注册
 */
class DesignRunwayItemRegister(activity: FragmentActivity) : BaseDesignItemRegister(activity) {
    /**
     * Items are appended to the given list in sequence, so the order of the adds below is their
     * order in the list.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // 行业
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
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
        // The shared suit-only entity from ZkFilterEntityCollection sits between category and
        // season. The shopbop register adds the same entity.
        list.add(ZkFilterEntityCollection.onlySuitFilterEntity)
        // 季度
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "ZhiKuan_item_season",
                groupName = "季度",
                isRecord = true,
                affectedRule = AssociateRule(
                    itemType = "ZhiKuan_item_gender",
                    opStrategy = FilterOpStrategy.FILTER_ONLY_DATA_REFRESH
                )
            )
        )
        // 走秀区域
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                itemType = "ZhiKuan_item_runway_area",
                groupName = "区域",
                isRecord = true,
                affectedRule = AssociateRule(
                    itemType = "ZhiKuan_item_gender",
                    opStrategy = FilterOpStrategy.FILTER_ONLY_DATA_REFRESH
                )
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
        // Called last, so anything the base register adds comes after these six items.
        super.injectFilterItem(list)
    }
}
