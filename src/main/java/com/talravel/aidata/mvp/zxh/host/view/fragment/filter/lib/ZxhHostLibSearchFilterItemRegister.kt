/*
 * Builds the filter list for the host library search variant by appending FilterEntity entries to
 * the caller's list, in the same way as ZxhHostLibFilterItemRegister. Its fourteen entries match
 * the first fourteen of that register in order, layout, title and options, except that the
 * no-monitor entry uses a different key. The delete rate, note longing, longing brand and longing
 * industry entries are left out, so no FILTER_VISIBLE rule appears here. The only AssociateRule is
 * the one on auth content.
 */
package com.talravel.aidata.mvp.zxh.host.view.fragment.filter.lib

import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy
import com.talravel.filter_ease.core.model.UIOptionBean

class ZxhHostLibSearchFilterItemRegister : BaseFilterItemRegister() {
    /**
     * The method only appends, so the caller must supply the list, and any existing contents
     * remain ahead of these entries.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_TWO_LEVEL_ONLY_EXPAND_LIST,
                "zxh_item_static_time",
                "统计时间",
                defaultSelectName = "近期-近30天",
            )
        )

        // Like every numeric range entry here except the hot note rate, this one passes no
        // uiOption.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "zxh_item_interval_fans",
                "达人粉丝数",
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "zxh_item_host_style",
                "达人风格",
                isExpand = true
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "zxh_item_auth_type",
                "认证类型",
            )
        )

        // The source is found by the literal key zxh_item_auth_type from the entry just above,
        // with FILTER_ONLY_DATA_REFRESH and isReverse = false. Renaming either key means changing
        // both strings.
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

        // This key is zxh_item_show_no_monitor, not the zxh_item_host_show_no_monitor used by
        // ZxhHostLibFilterItemRegister. Any code that looks up this entry by key must use the
        // string written here.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_2_COLUMN,
                "zxh_item_show_no_monitor",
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

        // The "%" UIOptionBean matches the one on the same entry in the other register, so the two
        // declarations need to be changed together to stay alike.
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
    }
}
