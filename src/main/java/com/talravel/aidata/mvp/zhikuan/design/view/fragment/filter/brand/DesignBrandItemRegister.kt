package com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.brand

import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.BaseDesignItemRegister
import com.talravel.aidata.widget.filter.business.item_register.ZkFilterEntityCollection
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

class DesignBrandItemRegister(activity: FragmentActivity) : BaseDesignItemRegister(activity) {
    /**
     * Items are added in display order, ahead of whatever the base register adds afterwards.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_gender",
                "行业",
                showDefaultSelect = true
            )
        )

        // Category follows gender. A gender change keeps the chosen categories, filters the
        // visible entries and reloads the data.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                "ZhiKuan_item_category",
                "品类（多选）",
                associateRule = AssociateRule(
                    "ZhiKuan_item_gender",
                    clearSelectOnChange = false,
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                needRequestData = true
            )
        )

        list.add(ZkFilterEntityCollection.onlySuitFilterEntity)

        // Season also follows gender, but a change only reloads its data. The selection is kept.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_season",
                "季度",
                associateRule = AssociateRule(
                    "ZhiKuan_item_gender",
                    clearSelectOnChange = false,
                    opStrategy = FilterOpStrategy.FILTER_ONLY_DATA_REFRESH
                ),
                needRequestData = true
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_publish_time",
                "发布时间"
            )
        )
        super.injectFilterItem(list)
    }
}
