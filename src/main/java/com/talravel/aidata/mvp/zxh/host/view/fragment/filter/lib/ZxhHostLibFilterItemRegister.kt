/*
 * Builds the host library filter definitions by appending FilterEntity entries to the caller's
 * list, each pairing a FilterLayoutType with a string key and a display title. The keys also link
 * entries together. Three entries carry an AssociateRule that names another entry's key as its
 * source, and each is added after that source. injectFilterItem only appends, so anything already
 * in the list stays in place, and calling it twice on the same list adds every entry again.
 */
package com.talravel.aidata.mvp.zxh.host.view.fragment.filter.lib

import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy
import com.talravel.filter_ease.core.model.ListJumpSelectorFilterEntity
import com.talravel.filter_ease.core.model.UIOptionBean

class ZxhHostLibFilterItemRegister : BaseFilterItemRegister() {

    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {

        // This is the only entry given a defaultSelectName, so the time filter is the only one
        // that this register gives a starting choice.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_TWO_LEVEL_ONLY_EXPAND_LIST,
                "zxh_item_static_time",
                "统计时间",
                defaultSelectName = "近期-近30天"
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "zxh_item_interval_fans",
                "达人粉丝数",
            )
        )

        // isExpand = true is set only on this style entry; every other entry leaves that argument
        // at its default.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "zxh_item_host_style",
                "达人风格",
                isExpand = true,
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "zxh_item_auth_type",
                "认证类型",
            )
        )

        // The rule finds the auth type entry by the literal key zxh_item_auth_type, so renaming
        // that key means changing both strings. This rule uses FILTER_ONLY_DATA_REFRESH, while the
        // two note-longing dependents further down use FILTER_VISIBLE; all three pass isReverse =
        // false.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "zxh_item_host_authentication_content",
                "认证内容",
                affectedRule = AssociateRule(
                    "zxh_item_auth_type",
                    isReverse = false,
                    opStrategy = FilterOpStrategy.FILTER_ONLY_DATA_REFRESH
                )
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "zxh_item_host_authentication",
                "达人身份",
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "zxh_item_business_cooperation",
                "商业合作",
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "zxh_item_contact_type",
                "联系方式",
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "zxh_item_shield_setting",
                "屏蔽设置",
            )
        )

        // ZxhHostLibItemParamsConvert registers its no-monitor converter with this exact string,
        // so the two must change together.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_2_COLUMN,
                "zxh_item_host_show_no_monitor",
                "不看已监控",
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "zxh_item_interval_interaction_num",
                "平均互动量",
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "zxh_item_interval_like_num",
                "平均点赞数",
            )
        )

        // Among the numeric range entries, this is the only one with a UIOptionBean, and it
        // carries a "%" sign for the inputs.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "zxh_item_interval_hot_note_rate",
                "爆文率",
                uiOption = UIOptionBean(3, isSupportSign = "%")
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "zxh_item_interval_agg_coop_brand_num",
                "本期合作品牌数",
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "zxh_item_interval_delete_note_rate",
                "删文率",
            )
        )

        // This key is the source named by the AssociateRule of both entries that follow, so it has
        // to stay ahead of them in the list.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_2_COLUMN,
                "zxh_item_note_longing",
                "笔记是否种草",
            )
        )

        // This entry uses ListJumpSelectorFilterEntity, which takes the key first, gets no layout
        // type argument here and receives its title through groupName. isRecord and
        // isNeedRenameSameTitle are set only on this entry.
        list.add(
            ListJumpSelectorFilterEntity("zxh_item_note_longing_brand",
                groupName = "种草品牌",
                affectedRule = AssociateRule(
                    "zxh_item_note_longing",
                    isReverse = false,
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE
                ),
                isRecord = true,
                uiOption = UIOptionBean(
                    isNeedRenameSameTitle = true
                )
            )
        )

        // The two-level layout matches the converter registered for this item, which takes two
        // parameter names: one for the root category id and one for the category id list.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_SAME_GRADE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                "zxh_item_longing_industry",
                "种草商品行业",
                affectedRule = AssociateRule(
                    "zxh_item_note_longing",
                    isReverse = false,
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE
                ),
            )
        )
    }


}
