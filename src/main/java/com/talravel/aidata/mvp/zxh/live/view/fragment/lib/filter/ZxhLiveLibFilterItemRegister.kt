/*
 * Extends the real-time register by putting a start-time item, zxh_item_static_time, ahead of all
 * the inherited items. It also marks only that type as a date item.
 */
package com.talravel.aidata.mvp.zxh.live.view.fragment.lib.filter

import androidx.fragment.app.FragmentActivity
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType

class ZxhLiveLibFilterItemRegister(
    activity: FragmentActivity
) : ZxhLiveLibRealTimeFilterItemRegister(activity) {

    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // The item is added before super runs, so it sits first in the list.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_TWO_LEVEL_ONLY_EXPAND_LIST,
                "zxh_item_static_time",
                "开播时间",
                null,
                "近期-近30天"
            )
        )
        super.injectFilterItem(list)
    }


    override fun isDateItemType(itemType: String): Boolean {
        // Only this exact type string counts as a date item; every other type returns false.
        return itemType == "zxh_item_static_time"
    }
}
