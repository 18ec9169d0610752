/*
 * Builds the host screen's filter entries, a statistic-time list and a contact-type choice, and
 * tells the base register which of them is the date item. Entries are appended in the order
 * written, so statistic time comes before contact.
 */
package com.talravel.aidata.mvp.zxh.monitor.view.filter.host

import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.mvp.zxh.base.filter.item_register.BaseZxhItemRegister
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType

/**
 * 作用：达人
 */

class ZxhMonitorHostFilterItemRegister(activity: FragmentActivity): BaseZxhItemRegister(activity) {
    override fun isDateItemType(itemType: String): Boolean {
        // Only the statistic-time entry counts as a date. The contact entry, or any other
        // itemType, returns false.
        return itemType == "zxh_item_static_time"
    }

    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // 统计时间 单选
        list.add(FilterEntity(layoutType = FilterLayoutType.TITLE_WITH_TWO_LEVEL_ONLY_EXPAND_LIST, itemType = "zxh_item_static_time", groupName = "统计时间", defaultSelectName = "近期-近30天"))
        // 联系方式
        list.add(FilterEntity(layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN, itemType = "zxh_item_contact_type", groupName = "联系方式"))
    }
}
