/*
 * Builds the real-time note-list filter panel. It holds content form, five interval-number inputs,
 * a seeding switch, and a brand picker and industry selector whose visibility follows that switch.
 * Unlike the note-list register, it adds no time entry.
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

class ZxhMonitorHostRealTimeNoteListFilterItemRegister(activity: FragmentActivity) : BaseZxhItemRegister(activity) {
    override fun isDateItemType(itemType: String): Boolean {
        return itemType == "zxh_item_publish_time"
    }

    /**
     * Each of the four per-period count entries states its type as FilterEntity<Int>, while the
     * interaction-range entry with the same layout lets Kotlin infer it. The brand and industry
     * entries both carry an AssociateRule on zxh_item_note_longing with FILTER_VISIBLE and
     * isReverse false, which ties them to the seeding switch added just before them. Changing that
     * switch's itemType must be mirrored in both rules. The brand entry alone sets isRecord and
     * asks for renamed same titles.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // 内容形式
        list.add(FilterEntity(layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN, itemType = "zxh_item_content_form", groupName = "内容形式"))
        // 本期互动量
        list.add(FilterEntity(layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN, itemType = "zxh_item_interval_interaction_num", groupName = "本期互动量"))
        // 本期点赞数
        list.add(FilterEntity<Int>(layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN, itemType = "zxh_item_interval_period_like_num", groupName = "本期点赞数"))
        // 本期收藏数
        list.add(FilterEntity<Int>(layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN, itemType = "zxh_item_interval_period_collect_num", groupName = "本期收藏数"))
        // 本期评论数
        list.add(FilterEntity<Int>(layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN, itemType = "zxh_item_interval_period_comment_num", groupName = "本期评论数"))
        // 本期分享数
        list.add(FilterEntity<Int>(layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN, itemType = "zxh_item_interval_period_share_num", groupName = "本期分享数"))
        // 笔记是否种草
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_2_COLUMN,
                itemType = "zxh_item_note_longing", groupName = "笔记是否种草"
            )
        )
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
        // 种草行业
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_SAME_GRADE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                itemType = "zxh_item_longing_industry",
                groupName = "种草行业",
                affectedRule = AssociateRule(itemType = "zxh_item_note_longing", isReverse = false, opStrategy = FilterOpStrategy.FILTER_VISIBLE),
            )
        )
    }
}
