/*
 * Builds a shorter filter list for one search-filter dialog and handles clicks on its options.
 * injectFilterItem appends four three-column groups, a padding entry, three switch rows and a
 * closing padding entry. onChildItemClick diverts only the 自定义 choice of the item_include_time
 * group to the inherited pickDate.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.manager

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.mvp.zhikuan.camera.model.CameraDateModel
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.aidata.widget.filter.model.FilterChildItem
import com.talravel.aidata.widget.filter.model.FilterEntity
import com.talravel.aidata.widget.filter.model.FilterLayoutType
import com.talravel.aidata.widget.filter.model.PaddingFilterEntity

class TikTokFilterItemRegister(
    activity: FragmentActivity,
    dateModel: CameraDateModel,
) : CameraBaseFilterItemRegister(activity, dateModel) {
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_image_search_mode",
                groupName = "搜索模式",
                childItems = listOf("不限", "搜同款", "搜相似").map { FilterChildItem(it, null) }
            )
        )
        // dateModel is the inherited property, because the constructor parameter is not a val. The
        // labels are each getDateList() entry's desc, taken once per call. No defaultSelectName is
        // passed for this group.
        list.add(
            FilterEntity<Any>(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_include_time",
                groupName = "收录时间",
                childItems = dateModel.getDateList().map { FilterChildItem(it.desc, null) }
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_gender",
                groupName = "性别",
                childItems = listOf("不限", "男士", "女士", "男童", "女童", "儿童").map { FilterChildItem(it, null) },
                defaultSelectName = "女士"
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_monitor_state",
                groupName = "监控状态",
                childItems = listOf("不限", "已监控", "未监控").map { FilterChildItem(it, null) },
                defaultSelectName = "不限",
            )
        )
        // This padding entry separates the four option groups from the three switch rows that
        // follow.
        list.add(PaddingFilterEntity(12))
        list.add(
            FilterEntity<Any>(
                layoutType = FilterLayoutType.TITLE_SWITCH,
                itemType = "item_merge_same_result",
                groupName = "合并相同结果",
            )
        )
        list.add(
            FilterEntity<Any>(
                layoutType = FilterLayoutType.TITLE_SWITCH,
                itemType = "item_only_old_pic",
                groupName = "只看老图",
            )
        )
        list.add(
            FilterEntity<Any>(
                layoutType = FilterLayoutType.TITLE_SWITCH,
                itemType = "item_only_main_pic",
                groupName = "只看主款式图片",
            )
        )
        list.add(PaddingFilterEntity(50))
    }

    /**
     * Returns false only when 自定义 is clicked in the include-time group, after calling pickDate.
     * All other clicks return true.
     */
    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String,
    ): Boolean {
        // This string must stay equal to the include-time entity's itemType, or the pickDate
        // branch is never taken.
        when (entity.itemType_2) {
            "item_include_time" -> {
                if (selectChildItemName == "自定义") {
                    /**
                     * 点击了自定义, 弹出日期选择器让用户手动选择时间
                     */
                    pickDate(host, entity, selectChildItemName)
                    return false
                }
            }
        }
        return true
    }
}
