/*
 * Builds the ordered list of filter entries for a note-library filter panel and tells the shared
 * base register which item type holds a date. The caller passes in a mutable list, and
 * injectFilterItem appends 25 entries to it, each keyed by an itemType string. Only the shown
 * methods read these keys, but every type is a plain case-sensitive string. Two entries show or
 * hide themselves based on the note-longing item, so their rules and that item's key must stay in
 * step.
 */
package com.talravel.aidata.mvp.zxh.note.view.fragment.filter.lib_note

import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.mvp.zxh.base.filter.item_register.BaseZxhItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy
import com.talravel.filter_ease.core.model.ListJumpSelectorFilterEntity
import com.talravel.filter_ease.core.model.UIOptionBean

/**
 * The activity is only passed on to BaseZxhItemRegister; nothing in this class reads it.
 */
class ZxhNoteLibFilterItemRegister(activity: FragmentActivity) : BaseZxhItemRegister(activity) {

    /**
     * Appends to the given list without clearing it, so anything already in it stays ahead of
     * these entries; calling this twice on the same list adds every itemType a second time.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // The publish-time and statistics-time entries share one layout and one default selection
        // name; any edit to the default label must be made on both entries to keep them alike.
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
        // isRecord = true is set on the style, design, host-style, authentication, and
        // longing-brand entries only; the other entries leave it at the constructor's default.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                itemType = "zxh_item_note_style",
                groupName = "笔记风格",
                isRecord = true
            )
        )
        // The five design entries using TITLE_WITH_3_COLUMN_TWO_LEVEL have a second level of
        // options; silhouette and element use the flat TITLE_WITH_3_COLUMN layout instead.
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
        // This itemType is upper-case after the prefix, unlike its neighbours, and string equality
        // is case-sensitive, so any code matching it must use this exact spelling.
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
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "zxh_design_considerations_element",
                groupName = "元素",
                isRecord = true
            )
        )
        // The fans entry and the four per-period count entries below use the numeric-input layout,
        // unlike the option-only entries around them.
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
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "zxh_item_content_form",
                groupName = "内容形式",
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "zxh_item_interval_period_like_num",
                groupName = "本期点赞数",
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "zxh_item_interval_period_collect_num",
                groupName = "本期收藏数",
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "zxh_item_interval_period_comment_num",
                groupName = "本期评论数",
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "zxh_item_interval_period_share_num",
                groupName = "本期分享数",
            )
        )
        // zxh_item_note_longing is the key that the brand and industry entries name in their
        // affectedRule, so renaming it means renaming it in both rules too.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_2_COLUMN,
                itemType = "zxh_item_note_longing",
                groupName = "笔记是否种草",
            )
        )
        // This is the only entry built as ListJumpSelectorFilterEntity rather than FilterEntity;
        // it passes no layoutType and sets a UIOptionBean. Its FILTER_VISIBLE rule ties its
        // visibility to zxh_item_note_longing.
        list.add(
            ListJumpSelectorFilterEntity(
                itemType = "zxh_item_note_longing_brand",
                groupName = "种草品牌",
                isRecord = true,
                uiOption = UIOptionBean(
                    isNeedRenameSameTitle = true
                ),
                affectedRule = AssociateRule(
                    itemType = "zxh_item_note_longing",
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE
                )
            )
        )
        // This entry carries the same FILTER_VISIBLE rule on zxh_item_note_longing as the brand
        // entry; unlike that entry, it sets no isRecord.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_SAME_GRADE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                itemType = "zxh_item_longing_industry",
                groupName = "种草行业",
                affectedRule = AssociateRule(
                    itemType = "zxh_item_note_longing",
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE
                ),
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_2_COLUMN,
                itemType = "zxh_item_show_no_monitor",
                groupName = "已监控笔记",
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "zxh_item_is_note_invalid",
                groupName = "已失效笔记",
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "zxh_item_brand_price",
                groupName = "品牌价格带",
            )
        )
    }

    /**
     * Only publish time counts as a date item here. zxh_item_static_time, although it has the same
     * layout and default, returns false, as does every other key.
     */
    override fun isDateItemType(itemType: String): Boolean {
        return itemType == "zxh_item_publish_time"
    }
}
