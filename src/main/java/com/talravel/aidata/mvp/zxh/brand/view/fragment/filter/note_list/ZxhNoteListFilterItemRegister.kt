/*
 * Declares the note list screen's five filter rows in display order and marks which key counts as
 * a date item. ZxhNoteListItemParamsConvert registers a converter for each of these rows, in the
 * same order.
 */
package com.talravel.aidata.mvp.zxh.brand.view.fragment.filter.note_list

import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.mvp.zxh.base.filter.item_register.BaseZxhItemRegister
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType

class ZxhNoteListFilterItemRegister(activity: FragmentActivity) : BaseZxhItemRegister(activity) {

    /**
     * Rows show in the order they are added; unlike the brand library row, neither time row sets a
     * default selection.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_TWO_LEVEL_ONLY_EXPAND_LIST,
                "zxh_item_publish_time",
                "发布时间",
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_TWO_LEVEL_ONLY_EXPAND_LIST,
                "zxh_item_static_time",
                "统计时间",
            )
        )
        // Content form is a single-choice grid, while the next row allows several choices.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "zxh_item_content_form",
                "内容形式",
            )
        )
        // Note style is the only row with a multi-select layout and the only one that sets
        // isRecord.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "zxh_item_note_style",
                "笔记风格",
                isRecord = true
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "zxh_item_is_note_invalid",
                "已失效笔记",
            )
        )
    }

    /**
     * Returns true only for the publish-time key; every other key, zxh_item_static_time included,
     * returns false.
     */
    override fun isDateItemType(itemType: String): Boolean {
        return itemType == "zxh_item_publish_time"
    }

}
