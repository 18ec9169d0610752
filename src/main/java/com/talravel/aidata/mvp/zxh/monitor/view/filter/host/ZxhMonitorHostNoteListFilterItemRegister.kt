/*
 * Builds the note-list filter panel. It holds two time lists, content form, note style, an
 * interaction-range input, invalid-note and seeding switches, and a brand picker that depends on
 * the seeding switch. Entries are appended in the order written, and the brand picker refers to
 * the seeding switch by its itemType string.
 */
package com.talravel.aidata.mvp.zxh.monitor.view.filter.host

import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.mvp.zxh.base.filter.item_register.BaseZxhItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy
import com.talravel.filter_ease.core.model.ListJumpSelectorFilterEntity
import com.talravel.filter_ease.core.model.UIOptionBean

/**
 * 作用：达人笔记
 */

class ZxhMonitorHostNoteListFilterItemRegister(activity: FragmentActivity) : BaseZxhItemRegister(activity) {
    override fun isDateItemType(itemType: String): Boolean {
        // Only publish time is the date item here, even though the statistic-time entry uses the
        // same two-level layout. Publish time is also the only entry given a default selection.
        return itemType == "zxh_item_publish_time"
    }

    /**
     * The brand picker's AssociateRule names zxh_item_note_longing with FILTER_VISIBLE and
     * isReverse false. Renaming the seeding switch's itemType would therefore cut that link unless
     * the rule is updated too. Note style and brand are the entries that set isRecord.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // 发布时间
        list.add(FilterEntity(layoutType = FilterLayoutType.TITLE_WITH_TWO_LEVEL_ONLY_EXPAND_LIST, itemType = "zxh_item_publish_time", groupName = "发布时间", defaultSelectName = "近期-近30天"))
        // 统计时间
        list.add(FilterEntity(layoutType = FilterLayoutType.TITLE_WITH_TWO_LEVEL_ONLY_EXPAND_LIST, itemType = "zxh_item_static_time", groupName = "统计时间"))
        // 内容形式
        list.add(FilterEntity(layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN, itemType = "zxh_item_content_form", groupName = "内容形式"))
        // 笔记风格
        list.add(FilterEntity(layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN, itemType = "zxh_item_note_style", groupName = "笔记风格", isRecord = true))
        // 本期互动量
        list.add(FilterEntity(layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN, itemType = "zxh_item_interval_interaction_num", groupName = "本期互动量"))
        // 已失效笔记
        list.add(FilterEntity(layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN, itemType = "zxh_item_is_note_invalid", groupName = "已失效笔记"))
        // 笔记是否种草
        list.add(FilterEntity(layoutType = FilterLayoutType.TITLE_WITH_2_COLUMN, itemType = "zxh_item_note_longing", groupName = "笔记是否种草"))
        // 品牌
        list.add(
            ListJumpSelectorFilterEntity(
                itemType = "zxh_item_note_longing_brand",
                groupName = "种草品牌",
                affectedRule = AssociateRule(itemType = "zxh_item_note_longing", isReverse = false, opStrategy = FilterOpStrategy.FILTER_VISIBLE),
                isRecord = true,
                uiOption = UIOptionBean(isNeedRenameSameTitle = true)
            )
        )
    }
}
