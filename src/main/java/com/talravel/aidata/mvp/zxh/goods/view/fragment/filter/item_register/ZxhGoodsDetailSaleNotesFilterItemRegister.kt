/*
 * Builds the filter descriptors for publish time, statistics time, creator attributes, content
 * form and per-period engagement counts by appending twelve FilterEntity items, in the order
 * written, to a caller-owned list. The class extends BaseZxhItemRegister, which receives the
 * FragmentActivity. It overrides one hook that reports which itemType is a date item. That hook
 * and the list share the same key strings, so renaming a key in one place means renaming it in the
 * other.
 */
package com.talravel.aidata.mvp.zxh.goods.view.fragment.filter.item_register

import androidx.fragment.app.FragmentActivity

import com.talravel.aidata.mvp.zxh.base.filter.item_register.BaseZxhItemRegister
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType

/**
 * The activity goes straight to the BaseZxhItemRegister constructor; this class keeps no reference
 * of its own.
 */
class ZxhGoodsDetailSaleNotesFilterItemRegister(activity: FragmentActivity) :
    BaseZxhItemRegister(activity) {

    /**
     * Only an exact, case-sensitive match on the publish-time key returns true. The
     * statistics-time key added below returns false here, unlike in ZxhGoodsLibFilterItemRegister,
     * where both time keys return true.
     */
    override fun isDateItemType(itemType: String): Boolean {
        return itemType == "zxh_item_publish_time"
    }

    /**
     * Appends twelve entries without clearing the list first, so each call adds the full set
     * again.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // Both time entries use the two-level expandable list layout, and neither sets
        // defaultSelectName, unlike the statistics-time entry in
        // ZxhGoodsDetailCoopHostFilterItemRegister.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_TWO_LEVEL_ONLY_EXPAND_LIST,
                itemType = "zxh_item_publish_time",
                groupName = "发布时间",
            )
        )

        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_TWO_LEVEL_ONLY_EXPAND_LIST,
                itemType = "zxh_item_static_time",
                groupName = "统计时间",
            )
        )

        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "zxh_item_interval_fans",
                groupName = "粉丝数"
            )
        )

        // Three multi-select entries set isRecord: creator style, certification content and note
        // style. The single-choice content-form entry and the numeric range entries leave it
        // unset.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                itemType = "zxh_item_host_style",
                groupName = "达人风格",
                isRecord = true
            )
        )

        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                itemType = "zxh_item_host_authentication_content",
                groupName = "认证内容",
                isRecord = true
            )
        )


        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "zxh_item_content_form",
                groupName = "内容形式"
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


        // These five per-period counts use the same keys, labels and layout as the last five
        // entries of ZxhGoodsDetailCoopHostFilterItemRegister.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "zxh_item_interval_interaction_num",
                groupName = "本期互动量"
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "zxh_item_interval_period_like_num",
                groupName = "本期点赞数"
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "zxh_item_interval_period_collect_num",
                groupName = "本期收藏数"
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "zxh_item_interval_period_comment_num",
                groupName = "本期评论数"
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "zxh_item_interval_period_share_num",
                groupName = "本期分享数"
            )
        )
    }

}
