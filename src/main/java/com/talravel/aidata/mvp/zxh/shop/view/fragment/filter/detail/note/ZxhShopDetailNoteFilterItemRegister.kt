/*
 * Declares the filter items for a shop's note tab. They are: publish time and statistics time as
 * expandable two-level lists, a fan-count range, multi-selects for host style and authentication
 * content, a two-level note industry multi-select, a content form choice, a note style
 * multi-select, and five numeric ranges for this period's interactions, likes, collects, comments
 * and shares. The type strings must match the keys that the note data fetcher and the note params
 * converter switch on. Only publish time is reported as a date item.
 */
package com.talravel.aidata.mvp.zxh.shop.view.fragment.filter.detail.note

import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.mvp.zxh.base.filter.item_register.BaseZxhItemRegister
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType

class ZxhShopDetailNoteFilterItemRegister(activity: FragmentActivity) : BaseZxhItemRegister(
    activity
) {
    /**
     * "zxh_item_static_time" answers false here, even though the note data fetcher builds date
     * options for it and the live register treats it as its date item.
     */
    override fun isDateItemType(itemType: String) : Boolean {
        return itemType == "zxh_item_publish_time"
    }

    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // Unlike the live start-time item, neither date item here sets a defaultSelectName.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_TWO_LEVEL_ONLY_EXPAND_LIST,
                "zxh_item_publish_time",
                "发布时间"
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_TWO_LEVEL_ONLY_EXPAND_LIST,
                "zxh_item_static_time",
                "统计时间"
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "zxh_item_interval_fans",
                "粉丝数"
            )
        )
        // isRecord = true is set only on host style, note industry and note style.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "zxh_item_host_style",
                "达人风格",
                isRecord = true
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "zxh_item_host_authentication_content",
                "认证内容"
            )
        )
        // The note params converter converts this item with getLiveCategoryFilterParamsConvert,
        // passing only this key.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                "zxh_item_note_industry",
                "笔记行业",
                isRecord = true
            )
        )
        // This is the only item using plain TITLE_WITH_3_COLUMN rather than a MULTI or INPUT_NUM
        // variant.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "zxh_item_content_form",
                "内容形式"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "zxh_item_note_style",
                "笔记风格",
                isRecord = true
            )
        )


        // The five period ranges that follow share the same numeric-input layout and differ only
        // in type and title.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "zxh_item_interval_interaction_num",
                "本期互动量"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "zxh_item_interval_period_like_num",
                "本期点赞数"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "zxh_item_interval_period_collect_num",
                "本期收藏数"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "zxh_item_interval_period_comment_num",
                "本期评论数"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "zxh_item_interval_period_share_num",
                "本期分享数"
            )
        )

    }
}
