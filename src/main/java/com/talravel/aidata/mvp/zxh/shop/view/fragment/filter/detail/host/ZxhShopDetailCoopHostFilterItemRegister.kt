/*
 * Declares the filter items of the host filter panel on the shop detail screen: each FilterEntity
 * pairs a layout type with an item type key and a section title. Items are appended in the order
 * shown. The same keys are used by the host grouper, the sorter and the params converter, and the
 * data fetcher answers the statistic time key, so renaming a key here means renaming it in each of
 * those too.
 */
package com.talravel.aidata.mvp.zxh.shop.view.fragment.filter.detail.host

import androidx.fragment.app.FragmentActivity

import com.talravel.aidata.mvp.zxh.base.filter.item_register.BaseZxhItemRegister
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType

class ZxhShopDetailCoopHostFilterItemRegister(activity: FragmentActivity) :
    BaseZxhItemRegister(activity) {
    /**
     * Appends to the list it is given without clearing it, so any entries already in the list stay
     * ahead of these.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // The statistic time item starts with 近期-近30天 as its default selected name; its option
        // groups come from ZxhShopDetailCoopHostDataFetcher, which handles this item type.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_TWO_LEVEL_ONLY_EXPAND_LIST,
                itemType = "zxh_item_static_time",
                groupName = "统计时间",
                defaultSelectName = "近期-近30天"
            )
        )
        // The fan count and the count items below use the numeric input layout;
        // ZxhShopDetailCoopHostParamsConvert maps each range to its min and max keys.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "zxh_item_interval_host_fans",
                groupName = "粉丝数"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "zxh_item_HOST_GENDER",
                groupName = "达人性别"
            )
        )
        // Host style is the only multi-select item in this list and the only one with isRecord
        // set.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                itemType = "zxh_item_host_style",
                groupName = "达人风格",
                isRecord = true
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "zxh_item_interval_sale_notes_num",
                groupName = "带货笔记数"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "zxh_item_interval_interaction_num",
                groupName = "本期互动量"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "zxh_item_interval_period_like_num",
                groupName = "本期点赞数"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "zxh_item_interval_period_collect_num",
                groupName = "本期收藏数"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "zxh_item_interval_period_comment_num",
                groupName = "本期评论数"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "zxh_item_interval_period_share_num",
                groupName = "本期分享数"
            )
        )
    }
}
