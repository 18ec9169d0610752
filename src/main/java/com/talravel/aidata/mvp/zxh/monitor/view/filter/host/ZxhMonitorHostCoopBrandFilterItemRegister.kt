/*
 * Registers a single statistic-time filter entry for the cooperating-brand screen and marks that
 * same itemType as the screen's date item.
 */
package com.talravel.aidata.mvp.zxh.monitor.view.filter.host

import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.mvp.zxh.base.filter.item_register.BaseZxhItemRegister
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType

/**
 * 作用：达人合作品牌
 */

class ZxhMonitorHostCoopBrandFilterItemRegister(activity: FragmentActivity) : BaseZxhItemRegister(activity) {
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // The itemType must stay identical to the string that isDateItemType compares, or this
        // entry is no longer treated as a date item.
        list.add(FilterEntity(layoutType = FilterLayoutType.TITLE_WITH_TWO_LEVEL_ONLY_EXPAND_LIST, itemType = "zxh_item_static_time", groupName = "统计时间", defaultSelectName = "近期-近30天"))
    }

    override fun isDateItemType(itemType: String): Boolean {
        return itemType == "zxh_item_static_time"
    }
}
