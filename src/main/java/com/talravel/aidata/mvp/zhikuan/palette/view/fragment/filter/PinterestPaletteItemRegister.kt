/*
 * Builds the filter rows for the Pinterest palette panel and tells the inherited date logic which
 * row holds dates. injectFilterItem appends five fixed entries in display order, then drops any
 * whose itemType_2 is listed in hideItemTypeList. isDateItemType and initDatePickParams supply
 * BaseDateItemRegister with the date row's key and the flags for its picker.
 */
package com.talravel.aidata.mvp.zhikuan.palette.view.fragment.filter

import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.mvp.aidata.shop.view.fragment.filter.BaseDateItemRegister
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.SwitchFilterEntity

/**
 * hideItemTypeList defaults to empty, which keeps every row.
 */
open class PinterestPaletteItemRegister(
    activity: FragmentActivity,
    val hideItemTypeList: List<String> = emptyList()
) : BaseDateItemRegister(activity) {

    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.apply {
            add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN, "ZhiKuan_item_update_time", "更新时间"))
            // Skin color is the only multi-select row and the only one marked isRecord.
            add(FilterEntity(FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN, "ZhiKuan_item_skin_color", "博主肤色（多选）", isRecord = true))
            add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN, "ZhiKuan_item_body_type", "博主体型"))
            add(FilterEntity(FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN, "ZhiKuan_item_interval_fans", "博主粉丝数"))
            add(SwitchFilterEntity("ZhiKuan_item_not_show_subscribe_blogger", "不看已监控博主的画板", layoutType = FilterLayoutType.TITLE_SWITCH))
        }

        // For example, ["ZhiKuan_item_body_type"] removes only the body-type row and leaves four.
        // Keys that match no row remove nothing.
        if(hideItemTypeList.isNotEmpty()){
            // Matches are collected first and removed afterwards, so the list is not changed while
            // it is being filtered.
            val toRemoveList = list.filter {
                hideItemTypeList.contains(it.itemType_2)
            }
            list.removeAll(toRemoveList)
        }
    }

    override fun initDatePickParams(): Map<String, Boolean> {
        return mapOf("isZk" to true, "isContainToday" to true)
    }

    override fun isDateItemType(itemType: String): Boolean {
        return itemType == "ZhiKuan_item_update_time"
    }
}
