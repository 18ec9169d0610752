/*
 * Declares the monitor site filter panel in display order: gender, a two-level multi-select
 * category, four multi-select site items and publish time. The base date register's injection runs
 * after these. Category and the four site items are each bound to the gender item through an
 * AssociateRule with FILTER_VISIBLE_AND_REFRESH_DATA. The itemType strings here must match
 * MonitorSiteDataFetcher and MonitorSiteParamsConvert exactly, including the mixed "ZhiKuan_" and
 * "zhikuan_" casing.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.site

import androidx.fragment.app.FragmentActivity

import com.talravel.aidata.mvp.aidata.shop.view.fragment.filter.BaseDateItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

class MonitorSiteFilterItemRegister(val fragmentActivity: FragmentActivity) : BaseDateItemRegister(fragmentActivity) {
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // 注入不同场景的FilterItem类型

            list.add(
                FilterEntity(
                    FilterLayoutType.TITLE_WITH_3_COLUMN,
                    "ZhiKuan_item_gender",
                    "行业",
                    isRecord = true
                )
            )

        // The rule names its source by type string, so the gender entry must keep
        // "ZhiKuan_item_gender" for this link to hold.
        list.add(FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                "ZhiKuan_item_category",
                "品类（多选）",
                affectedRule = AssociateRule(
                    "ZhiKuan_item_gender",
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                isRecord = true
            ))


        // The four site entries share one rule shape: gender as source, listOf("any"), false, and
        // the refresh strategy. Keep them alike when changing one.
        list.add(FilterEntity(
            FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
            "zhikuan_item_site_area",
            "站点区域",
            affectedRule = AssociateRule(
                "ZhiKuan_item_gender",
                listOf("any"),
                false,
                FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
            ),
            isRecord = true
        ))


        list.add(FilterEntity(
            FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
            "zhikuan_item_site_classify",
            "站点分类",
            affectedRule = AssociateRule(
                "ZhiKuan_item_gender",
                listOf("any"),
                false,
                FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
            ),
            isRecord = true
        ))


        list.add(FilterEntity(
            FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
            "zhikuan_item_site_motion_scene",
            "运动场景",
            affectedRule = AssociateRule(
                "ZhiKuan_item_gender",
                listOf("any"),
                false,
                FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
            ),
            isRecord = true
        ))


        list.add(FilterEntity(
            FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
            "zhikuan_item_site_special_category",
            "特色品类",
            affectedRule = AssociateRule(
                "ZhiKuan_item_gender",
                listOf("any"),
                false,
                FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
            ),
            isRecord = true
        ))

        // 发布时间
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_publish_time",
                "发布时间"
            )
        )
        // Runs only after all seven entries above are already in the list.
        super.injectFilterItem(list)
    }

    /**
     * Only publish time counts as a date item, so the base date picking applies to it alone and to
     * no site item.
     */
    override fun isDateItemType(itemType: String): Boolean {
        return itemType == "ZhiKuan_item_publish_time"
    }

    /**
     * Passed on to the base register's date picking for the publish-time item.
     */
    override fun initDatePickParams(): Map<String, Boolean> {
        return mapOf("isZk" to true, "isContainToday" to true)
    }
}
