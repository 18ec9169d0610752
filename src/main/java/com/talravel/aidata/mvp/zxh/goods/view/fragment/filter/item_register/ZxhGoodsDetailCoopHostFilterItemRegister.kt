package com.talravel.aidata.mvp.zxh.goods.view.fragment.filter.item_register

import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType

/**
 * Registers the cooperating-host filter items. Unlike the other two registers, it extends
 * BaseFilterItemRegister, takes no activity and overrides no date-item check.
 */
class ZxhGoodsDetailCoopHostFilterItemRegister : BaseFilterItemRegister() {
    /**
     * Every call appends to the given list without clearing it. Calling this twice on one list
     * adds each item twice. Items stay in the order they are added here.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {

        // The statistic time entry is the only one in this file with a defContent, set to
        // "近期-近30天". The other registers add the same key without it.
        list.add(
            FilterEntity(
                type = FilterLayoutType.TITLE_WITH_TWO_LEVEL_ONLY_EXPAND_LIST,
                itemType = "zxh_item_static_time",
                title = "统计时间",
                defContent = "近期-近30天"
            )
        )

        list.add(
            FilterEntity(
                type = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "zxh_item_interval_fans",
                title = "粉丝数"
            )
        )

        list.add(
            FilterEntity(
                type = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                itemType = "zxh_item_host_style",
                title = "达人风格",
                isMultiSelect = true
            )
        )

        list.add(
            FilterEntity(
                type = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "zxh_item_HOST_GENDER",
                title = "达人性别"
            )
        )

        list.add(
            FilterEntity(
                type = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "zxh_item_contact_type",
                title = "联系方式"
            )
        )

        list.add(
            FilterEntity(
                type = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "zxh_item_interval_sale_notes_num",
                title = "带货笔记数"
            )
        )
        list.add(
            FilterEntity(
                type = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "zxh_item_interval_interaction_num",
                title = "本期互动量"
            )
        )
        list.add(
            FilterEntity(
                type = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "zxh_item_interval_period_like_num",
                title = "本期点赞数"
            )
        )
        list.add(
            FilterEntity(
                type = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "zxh_item_interval_period_collect_num",
                title = "本期收藏数"
            )
        )
        list.add(
            FilterEntity(
                type = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "zxh_item_interval_period_comment_num",
                title = "本期评论数"
            )
        )
        list.add(
            FilterEntity(
                type = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "zxh_item_interval_period_share_num",
                title = "本期分享数"
            )
        )
    }


}
