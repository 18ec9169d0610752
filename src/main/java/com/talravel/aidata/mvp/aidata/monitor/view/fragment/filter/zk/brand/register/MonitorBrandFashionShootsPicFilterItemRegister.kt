/*
 * Builds a filter list of gender, category, column name, season, area and publish-time entries,
 * then calls the parent to append its own items. Category and season both take their AssociateRule
 * from the gender entry. Instead of handling clicks here, it inherits from BaseDateItemRegister,
 * built with the activity. It tells that parent which item type counts as a date item through
 * isDateItemType.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.brand.register

import androidx.fragment.app.FragmentActivity

import com.talravel.aidata.mvp.aidata.shop.view.fragment.filter.BaseDateItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

class MonitorBrandFashionShootsPicFilterItemRegister(activity: FragmentActivity): BaseDateItemRegister(activity) {
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_gender",
                "行业",
                isRecord = true
            )
        )
        // Category appears or hides and refreshes through FILTER_VISIBLE_AND_REFRESH_DATA, keyed
        // on the gender item.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                "ZhiKuan_item_category",
                "品类（多选）",
                affectedRule = AssociateRule(
                    itemType ="ZhiKuan_item_gender",
                    isReverse = false,
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                isRecord = true
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_column_name",
                "栏目"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_season",
                "季度",
                affectedRule = AssociateRule(
                    itemType = "ZhiKuan_item_gender",
                    values = listOf("any"),
                    false,
                    opStrategy = FilterOpStrategy.FILTER_ONLY_DATA_REFRESH
                ),
                isRecord = true
            )
        )
        // The trailing comma after isRecord = true is valid Kotlin and changes nothing.
        list.add(FilterEntity(
            FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
            "ZhiKuan_item_fashion_shoots_area",
            "地区（多选）",
            isRecord = true,
        ))
        // This itemType string has to match the one tested in isDateItemType, or the parent will
        // not treat it as a date item.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_publish_time",
                "发布时间"
            )
        )
        // Parent entries, if any, come after the six added here.
        super.injectFilterItem(list)
    }

    /**
     * Answers true only for ZhiKuan_item_publish_time. Any other type, including the empty string,
     * gives false.
     */
    override fun isDateItemType(itemType: String): Boolean {
        return itemType == "ZhiKuan_item_publish_time"
    }
}
