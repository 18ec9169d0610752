/*
 * Builds the filter entries for a poster list in display order: a two-level multi-select category,
 * the shared suit-only entry, publish time and post type. The date-aware base register then
 * appends its own entries. The publish-time key is flagged as the date item, so the base handles
 * that row with the picker flags returned here.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.filter.pinterest.poster

import androidx.fragment.app.FragmentActivity

import com.talravel.aidata.mvp.aidata.shop.view.fragment.filter.BaseDateItemRegister
import com.talravel.aidata.widget.filter.business.item_register.ZkFilterEntityCollection
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

class PinterestPosterItemRegister(activity: FragmentActivity) : BaseDateItemRegister(activity) {
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // The category entry carries an AssociateRule naming the gender key with
        // FILTER_VISIBLE_AND_REFRESH_DATA, which ties a category change to that gender item's
        // visibility and data refresh.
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
        list.add(
            ZkFilterEntityCollection.onlySuitFilterEntity
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_publish_time",
                "发布时间",
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_note_type",
                "帖子类型",
            )
        )
        // Calling super last places any base entries after the four added here.
        super.injectFilterItem(list)
    }

    /**
     * Only the publish-time key is a date item; the post-type and category rows are not.
     */
    override fun isDateItemType(itemType: String): Boolean {
        return itemType == "ZhiKuan_item_publish_time"
    }

    override fun initDatePickParams(): Map<String, Boolean> {
        return mapOf("isZk" to true, "isContainToday" to true)
    }
}
