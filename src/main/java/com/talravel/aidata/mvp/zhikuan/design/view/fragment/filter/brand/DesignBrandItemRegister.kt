/*
 * Builds the brand design filter's item list in display order: industry (gender), multi-select
 * category, the shared suit-only entity, season, then publish time, followed by the parent's
 * items. Category and season both depend on the gender item.
 */
package com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.brand

import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.BaseDesignItemRegister
import com.talravel.aidata.widget.filter.business.item_register.ZkFilterEntityCollection
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

class DesignBrandItemRegister(activity: FragmentActivity) : BaseDesignItemRegister(activity) {
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // Gender comes first because the category and season rules below name its type as their
        // trigger.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_gender",
                "行业",
                isRecord = true
            )
        )

        // When gender changes, category visibility is recomputed and its data is reloaded.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                "ZhiKuan_item_category",
                "品类（多选）",
                affectedRule = AssociateRule(
                    "ZhiKuan_item_gender",
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                isRecord = true
            )
        )

        list.add(ZkFilterEntityCollection.onlySuitFilterEntity)

        // When gender changes, season only reloads its data; its visibility is not affected.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_season",
                "季度",
                affectedRule = AssociateRule(
                    "ZhiKuan_item_gender",
                    opStrategy = FilterOpStrategy.FILTER_ONLY_DATA_REFRESH
                ),
                isRecord = true
            )
        )

        // Publish time has no affectedRule and no isRecord flag, unlike the items above.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_publish_time",
                "发布时间"
            )
        )
        // Parent items are appended after these, so they appear last.
        super.injectFilterItem(list)
    }
}
