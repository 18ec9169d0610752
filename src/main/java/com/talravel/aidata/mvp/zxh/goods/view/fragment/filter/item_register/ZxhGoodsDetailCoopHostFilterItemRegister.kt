/*
 * Supplies a fixed set of eleven filter descriptors by appending them, in the order written, to a
 * list the caller owns. Each FilterEntity pairs a layout type from the filter library with a
 * string key in itemType and a Chinese label in groupName. One entry also sets a default selection
 * name, and one sets isRecord. The list is only appended to, never cleared, so any entries already
 * in it stay ahead of these.
 */
package com.talravel.aidata.mvp.zxh.goods.view.fragment.filter.item_register

import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType

class ZxhGoodsDetailCoopHostFilterItemRegister : BaseFilterItemRegister() {
    /**
     * All eleven add calls run on every invocation, so calling this twice on the same list leaves
     * each itemType in it twice.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {

        // Only this statistics-time entry passes defaultSelectName; every other entry in this
        // register leaves it unset.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_TWO_LEVEL_ONLY_EXPAND_LIST,
                itemType = "zxh_item_static_time",
                groupName = "统计时间",
                defaultSelectName = "近期-近30天"
            )
        )

        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "zxh_item_interval_fans",
                groupName = "粉丝数"
            )
        )

        // The creator-style entry is the only one in this register with isRecord set to true.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                itemType = "zxh_item_host_style",
                groupName = "达人风格",
                isRecord = true
            )
        )

        // The key keeps its uppercase part as written, and Kotlin string equality is
        // case-sensitive, so any == comparison against it must use the same casing.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "zxh_item_HOST_GENDER",
                groupName = "达人性别"
            )
        )

        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "zxh_item_contact_type",
                groupName = "联系方式"
            )
        )

        // From here to the end, every entry uses the numeric range layout and differs only in key
        // and label, so a new range filter needs just these three arguments.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "zxh_item_interval_sale_notes_num",
                groupName = "带货笔记数"
            )
        )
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
