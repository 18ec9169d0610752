/*
 * Builds the filter-item list for the XHS-platform design filter bar. It adds the platform's own
 * items first and then the base register's items. The gender item drives the category and season
 * items through AssociateRule links. The itemType_2 keys used here must match the keys handled by
 * DesignXhsDataFetcher and DesignXhsParamsConvert.
 */
package com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.xhs

import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.BaseDesignItemRegister
import com.talravel.aidata.widget.filter.business.item_register.ZkFilterEntityCollection
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

/**
 * 款式版本小红书平台筛选栏注册类
 */
class DesignXhsItemRegister(activity: FragmentActivity) : BaseDesignItemRegister(activity) {

    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(FilterEntity<Any>(
            FilterLayoutType.TITLE_WITH_3_COLUMN,
            "ZhiKuan_item_gender",
            "行业",
            isRecord = true
        ))

        // When the selected gender changes, the category item has both its visibility and its data
        // refreshed. The fetcher then reloads it through getCategoryList.
        list.add(FilterEntity<Any>(
            FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
            "ZhiKuan_item_category",
            "品类（多选）",
            affectedRule = AssociateRule(
                "ZhiKuan_item_gender",
                opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
            ),
            isRecord = true
        ))
        // The shared collection entity is added as is, so it sits between category and season in
        // this list.
        list.add(ZkFilterEntityCollection.onlySuitFilterEntity)
        // Season also follows gender, but with FILTER_ONLY_DATA_REFRESH, so only its data is
        // reloaded when gender changes.
        list.add(FilterEntity<Any>(
            FilterLayoutType.TITLE_WITH_3_COLUMN,
            "ZhiKuan_item_season",
            "季度",
            affectedRule = AssociateRule(
                "ZhiKuan_item_gender",
                opStrategy = FilterOpStrategy.FILTER_ONLY_DATA_REFRESH
            ),
            isRecord = true
        ))

        // Publish time and note type omit isRecord and affectedRule, so they take the FilterEntity
        // defaults. The note-type options are supplied locally by DesignXhsDataFetcher.
        list.add(FilterEntity<Any>(
            FilterLayoutType.TITLE_WITH_3_COLUMN,
            "ZhiKuan_item_publish_time",
            "发布时间"
        ))
        list.add(
            FilterEntity<Any>(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_note_type",
                "笔记类型"
            )
        )


        // The base items are appended after the platform items, because super runs last.
        super.injectFilterItem(list)
    }

    /**
     * Returns a new two-entry map with both flags true on every call.
     */
    override fun getDateConfigParams(): Map<String, Boolean> {
        return mapOf("isZk" to true, "isContainToday" to true)
    }

}
