/*
 * Builds the list of filter entities for this home filter panel. injectFilterItem appends its own
 * entities in display order, then lets BaseDateItemRegister add its entries after them. One switch
 * entity is included only when isShow allows its key. The publish-time entity is marked as the
 * date item, and initDatePickParams returns a fixed pair of date-picking flags.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.pinterest

import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.mvp.aidata.shop.view.fragment.filter.BaseDateItemRegister
import com.talravel.aidata.widget.filter.business.item_register.ZkFilterEntityCollection
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy
import com.talravel.filter_ease.core.model.SwitchFilterEntity

open class HomePinterestItemRegister(activity: FragmentActivity) : BaseDateItemRegister(activity) {
    /**
     * Entities appear in the order of these add calls. The class is open, so an override should
     * still call this to keep these entries.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // Category carries an AssociateRule naming ZhiKuan_item_gender with
        // FILTER_VISIBLE_AND_REFRESH_DATA. Changing either key string breaks that link.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                itemType = "ZhiKuan_item_category",
                groupName = "品类（多选）",
                affectedRule = AssociateRule("ZhiKuan_item_gender", null, false, FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA),
                isRecord = true
            )
        )

        // Its itemType must stay equal to the string isDateItemType tests, or this entry stops
        // being treated as a date item.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "ZhiKuan_item_publish_time",
                groupName = "发布时间",
            )
        )

        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "ZhiKuan_item_note_type",
                groupName = "帖子类型",
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "ZhiKuan_item_interval_collect",
                groupName = "帖子收藏数",
            )
        )

        // When isShow returns false for this key, the switch is left out of the list entirely.
        if (isShow("zhikuan_item_show_no_monitor_blog")) {
            list.add(
                SwitchFilterEntity(
                    itemType = "zhikuan_item_show_no_monitor_blog",
                    groupName = "只看未监控博主帖子",
                    layoutType = FilterLayoutType.TITLE_SWITCH,
                )
            )
        }
        // Takes its AssociateRule from the inherited getCommonRule instead of naming a key
        // directly.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                itemType = "zhikuan_item_blogger_style",
                groupName = "博主风格（多选）",
                affectedRule = getCommonRule(),
                isRecord = true
            )
        )

        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "ZhiKuan_item_interval_fans",
                groupName = "博主粉丝数",
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "ZhiKuan_item_interval_month_view_count",
                groupName = "博主月浏览量",
            )
        )

        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                itemType = "ZhiKuan_item_skin_color",
                groupName = "博主肤色（多选）",
                isRecord = true
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "ZhiKuan_item_body_type",
                groupName = "博主体型",
            )
        )

        // A prebuilt entity from ZkFilterEntityCollection, added last before the base class's
        // entries.
        list.add(ZkFilterEntityCollection.onlySuitFilterEntity)

        // Called last so that the base class's entries follow this register's own.
        super.injectFilterItem(list)
    }


    /**
     * An exact, case-sensitive string comparison, so only the publish-time key qualifies.
     */
    override fun isDateItemType(itemType: String): Boolean {
        return itemType == "ZhiKuan_item_publish_time"
    }

    override fun initDatePickParams(): Map<String, Boolean> {
        // Builds a new two-entry map on each call, with both flags set to true.
        return mapOf("isZk" to true, "isContainToday" to true)
    }

}
