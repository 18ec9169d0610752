/*
 * Declares the filter entries for a board list, a recorded multi-select style grid and an
 * update-time row, and tells the date-aware base register which row is the date item and which
 * picker flags to use.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.filter.pinterest.board

import androidx.fragment.app.FragmentActivity

import com.talravel.aidata.mvp.aidata.shop.view.fragment.filter.BaseDateItemRegister
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType

class PinterestBoardItemRegister(activity: FragmentActivity) : BaseDateItemRegister(activity) {
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "zhikuan_item_board_style",
                "风格（多选）",
                isRecord = true
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_update_time",
                "更新时间",
            )
        )
    }

    /**
     * Only the update-time key counts as a date item, so the string must match the key given to
     * that entity above exactly, case included.
     */
    override fun isDateItemType(itemType: String): Boolean {
        return itemType == "ZhiKuan_item_update_time"
    }

    override fun initDatePickParams(): Map<String, Boolean> {
        return mapOf("isZk" to true, "isContainToday" to true)
    }
}
