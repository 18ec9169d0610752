/*
 * Fills this screen's filter panel by appending eight entries to the list handed in by
 * BaseZxhItemRegister. Each entry pairs a layout type with an itemType key and a group title. The
 * statistic-time entry also names its default choice, and the area and host-rating entries set
 * isRecord. isDateItemType singles out the statistic-time key as the only date item.
 */
package com.talravel.aidata.mvp.zxh.brand.view.fragment.filter.coop_host

import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.mvp.zxh.base.filter.item_register.BaseZxhItemRegister
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType

/**
 * activity is only forwarded to the base register.
 */
class CoopHostFilterItemRegister(activity: FragmentActivity) : BaseZxhItemRegister(activity) {



    /**
     * Entries are appended to the caller's list in the order shown, after anything it already
     * holds; nothing is returned.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // 统计时间
        list.add(
            FilterEntity(

                layoutType = FilterLayoutType.TITLE_WITH_TWO_LEVEL_ONLY_EXPAND_LIST,
                itemType = "zxh_item_static_time",
                groupName = "统计时间",
                defaultSelectName = "近期-近30天",
            )
        )

        // 粉丝数
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "zxh_item_interval_fans",
                groupName = "粉丝数",
            )
        )

        // 性别
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "zxh_item_gender",
                groupName = "性别",
            )
        )

        // 地域
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                itemType = "zxh_item_area",
                groupName = "地域",
                isRecord = true,
            )
        )

        // 认证类型
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "zxh_item_auth_type",
                groupName = "认证类型",
            )
        )

        // 达人等级
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "zxh_item_host_rating",
                groupName = "达人等级",
                isRecord = true,
            )
        )

        // 联系方式
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "zxh_item_contact_type",
                groupName = "联系方式",
            )
        )

        // 不看已监控
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_2_COLUMN,
                itemType = "zxh_item_show_no_monitor",
                groupName = "不看已监控",
            )
        )
    }

    /**
     * Must match the itemType of the statistic-time entry exactly; renaming one without the other
     * leaves no entry treated as a date item.
     */
    override fun isDateItemType(itemType: String): Boolean {
        return itemType == "zxh_item_static_time"
    }
}
