/*
 * Builds the filter entries for a note-search panel. It appends 15 entries to the caller's list
 * and marks publish time as the only date item type. These entries are the first 15 of the
 * note-library register, in the same order and with identical arguments. The two lists are written
 * out separately, so any change to a shared entry must be made in both files to keep them
 * matching.
 */
package com.talravel.aidata.mvp.zxh.note.view.fragment.filter.lib_note

import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.mvp.zxh.base.filter.item_register.BaseZxhItemRegister
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType

/**
 * Like the library register, it only hands the activity to BaseZxhItemRegister.
 */
class ZxhNoteSearchFilterItemRegister(
    activity: FragmentActivity
) : BaseZxhItemRegister(activity) {

    /**
     * Appends without clearing the list, so it adds to what the caller already holds. The list
     * ends at the content-form entry, with no per-period count, longing, monitor, invalid or
     * brand-price entries.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // Both time entries use the same expandable two-level layout and the same default
        // selection name as in the library register.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_TWO_LEVEL_ONLY_EXPAND_LIST,
                itemType = "zxh_item_publish_time",
                groupName = "发布时间",
                defaultSelectName = "近期-近30天"
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_TWO_LEVEL_ONLY_EXPAND_LIST,
                itemType = "zxh_item_static_time",
                groupName = "统计时间",
                defaultSelectName = "近期-近30天",
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                itemType = "zxh_item_note_style",
                groupName = "笔记风格",
                isRecord = true
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                itemType = "zxh_design_considerations_pattern",
                groupName = "图案",
                isRecord = true
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                itemType = "zxh_design_considerations_lining",
                groupName = "面料",
                isRecord = true
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                itemType = "zxh_design_considerations_technology",
                groupName = "工艺",
                isRecord = true
            )
        )
        // This mixed-case key must match the library register and any code that compares it by
        // exact string equality.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "zxh_DESIGN_CONSIDERATIONS_SILHOUETTE",
                groupName = "廓形",
                isRecord = true
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                itemType = "zxh_design_considerations_collar_type",
                groupName = "领型",
                isRecord = true
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                itemType = "zxh_design_considerations_ingredients",
                groupName = "辅料",
                isRecord = true
            )
        )
        // The seven design entries are the same as the library register's, with the same two-level
        // and flat layouts.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "zxh_design_considerations_element",
                groupName = "元素",
                isRecord = true
            )
        )
        // The fans entry is the only numeric-input entry here, since the per-period count entries
        // are not added.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "zxh_item_interval_fans",
                groupName = "粉丝数",
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                itemType = "zxh_item_host_style",
                groupName = "达人风格",
                isRecord = true,
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                itemType = "zxh_item_host_authentication_content",
                groupName = "认证内容",
                isRecord = true,
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "zxh_item_shield_setting",
                groupName = "屏蔽设置",
            )
        )
        // Content form is the last entry, so the list is exactly the first 15 entries of the
        // library register.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "zxh_item_content_form",
                groupName = "内容形式",
            )
        )
    }

    /**
     * Only zxh_item_publish_time returns true; statistics time and all other keys return false,
     * the same as in the library register.
     */
    override fun isDateItemType(itemType: String): Boolean {
        return itemType == "zxh_item_publish_time"
    }
}
