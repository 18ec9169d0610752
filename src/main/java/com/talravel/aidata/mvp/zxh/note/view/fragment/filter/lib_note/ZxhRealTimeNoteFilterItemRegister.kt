/*
 * Declares the filter items for the real-time note screen, each as a FilterEntity with a layout
 * type, an item type string and a Chinese title. injectFilterItem appends them to a list it is
 * handed, so the item order in that list is the order of the add calls below. The brand selector
 * and the industry item carry an AssociateRule keyed on "zxh_item_note_longing" with the
 * FILTER_VISIBLE strategy, which ties them to the two-column note longing item. isDateItemType
 * recognises only the publish-time item type, which is not among the items added here and whose
 * converter ZxhRealTimeNoteItemParamsConvert removes.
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

class ZxhRealTimeNoteFilterItemRegister(
    activity: FragmentActivity
) : BaseZxhItemRegister(activity) {

    /**
     * Appends to the caller's list in place and returns nothing, so entries already in the list
     * stay ahead of these fifteen. Item type strings are what other code, such as the params
     * convert and the AssociateRule below, uses to refer to an item, so renaming one here means
     * renaming it there too.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // Of these items, only the three TITLE_MULTI_WITH_3_COLUMN ones and the brand selector
        // pass isRecord = true. The rest take the constructor's default.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "zxh_item_note_style",
                "笔记风格",
                isRecord = true
            )
        )
        // The TITLE_INPUT_NUM_WITH_3_COLUMN items, fans here and the four period counts below, are
        // the numeric input entries, and their item types all start with "zxh_item_interval_".
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "zxh_item_interval_fans",
                "粉丝数"
            )
        )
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
                "认证内容",
                isRecord = true
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "zxh_item_shield_setting",
                "屏蔽设置"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "zxh_item_content_form",
                "内容形式"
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
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_2_COLUMN,
                "zxh_item_note_longing",
                "笔记是否种草"
            )
        )
        // Built once and passed only to the brand selector. The other items get whatever uiOption
        // default the entity constructors give.
        val multiChooseConfig = UIOptionBean(isNeedRenameSameTitle = true)
        // Unlike the other items, this entity takes no FilterLayoutType argument. Its rule names
        // the parent item by the string "zxh_item_note_longing", which must match the item type
        // added just above exactly.
        list.add(
            ListJumpSelectorFilterEntity(
                "zxh_item_note_longing_brand",
                "种草品牌",
                affectedRule = AssociateRule(
                    "zxh_item_note_longing",
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE
                ),
                isRecord = true,
                uiOption = multiChooseConfig
            )
        )
        // Uses the same parent key and FILTER_VISIBLE strategy as the brand selector, so both
        // react to the same "笔记是否种草" item. It does not set isRecord.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_SAME_GRADE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                "zxh_item_longing_industry",
                "种草行业",
                affectedRule = AssociateRule(
                    "zxh_item_note_longing",
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE
                )
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_2_COLUMN,
                "zxh_item_show_no_monitor",
                "已监控笔记"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "zxh_item_is_note_invalid",
                "已失效笔记"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "zxh_item_brand_price",
                "品牌价格带"
            )
        )
    }

    /**
     * Compares against exactly one type string, so every other item type, including the numeric
     * range items, returns false.
     */
    override fun isDateItemType(itemType: String): Boolean {
        return itemType == "zxh_item_publish_time"
    }

}
