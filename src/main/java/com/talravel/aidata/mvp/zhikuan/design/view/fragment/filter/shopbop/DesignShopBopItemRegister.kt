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
     * Items are added in display order. Category is linked to gender and stays hidden by default.
     * It uses FILTER_VISIBLE_AND_REFRESH_DATA, as in the runway register.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // 行业
        list.add(
            FilterEntity(
                itemType_0 = FilterLayoutType.TITLE_WITH_2_COLUMN,
                itemType_2 = "ZhiKuan_item_gender",
                title = "行业",
                isEnable = true
            )
        )
        // 品类（多选）
        list.add(
            FilterEntity(
                itemType_0 = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                itemType_2 = "ZhiKuan_item_category",
                title = "品类（多选）",
                isPopupWindow = true,
                associateRule = AssociateRule(
                    associateItemType = "ZhiKuan_item_gender",
                    isDefaultVisible = false,
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                )
            )
        )
        // This shared entity sits between category and type, so it appears at that position.
        list.add(ZkFilterEntityCollection.onlySuitFilterEntity)
        // 类型
        list.add(
            FilterEntity(
                itemType_0 = FilterLayoutType.TITLE_WITH_2_COLUMN,
                itemType_2 = "ZhiKuan_item_type",
                title = "类型",
                defaultSelected = "款式"
            )
        )
        // 品牌类型（多选）
        list.add(
            FilterEntity(
                itemType_0 = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                itemType_2 = "ZhiKuan_item_brand_type",
                title = "品牌类型（多选）",
                isPopupWindow = true
            )
        )
        // 发布时间
        list.add(
            FilterEntity(
                itemType_0 = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType_2 = "ZhiKuan_item_publish_time",
                title = "发布时间"
            )
        )
        // The base items are appended after publish time, so they always come last.
        super.injectFilterItem(list)
    }
}
