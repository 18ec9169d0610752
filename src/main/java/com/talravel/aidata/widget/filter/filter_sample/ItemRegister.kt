/*
 * Registers four sample string filter items, all laid out as a title with three columns. Three of
 * them carry association rules keyed by other item types, and the fourth carries none. The items
 * are added in the order below. The activity's topological sort starts from this order and can
 * rearrange it based on those rules.
 */
package com.talravel.aidata.widget.filter.filter_sample

import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.AssociateRuleGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy
import com.talravel.filter_ease.core.model.GroupStrategy

class ItemRegister : BaseFilterItemRegister() {

    /**
     * Only appends to the given list; entries already in it are kept.
     */
    override fun injectFilterItem(list: MutableList<com.talravel.filter_ease.core.model.FilterEntity<*>>) {
        // Category is tied to item_taobao_industry with isFullMatch set to false and no value list
        // given. The custom input cell is turned off.
        list.add(
            com.talravel.filter_ease.core.model.FilterEntity<String>(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_taobao_item_category",
                title = "品类",
                associateRule = AssociateRule(
                    "item_taobao_industry",
                    isFullMatch = false,
                    showDiyInputCell = false
                )
            )
        )

        // The property item has a nested rule: the inner OR group of industry and juhuasuan is
        // joined by AND with the category rule. Both groups use FILTER_VISIBLE_AND_REFRESH_DATA.
        list.add(
            com.talravel.filter_ease.core.model.FilterEntity<String>(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_taobao_property",
                title = "属性",
                associateRule = AssociateRuleGroup(
                    data = listOf(
                        AssociateRuleGroup(
                            data = listOf(
                                AssociateRule("item_taobao_industry", showDiyInputCell = false),
                                AssociateRule("item_taobao_juhuasuan", showDiyInputCell = false),
                            ),
                            groupStrategy = GroupStrategy.OR,
                            filterOpStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                        ),
                        AssociateRule("item_taobao_item_category"),
                    ),
                    groupStrategy = GroupStrategy.AND,
                    filterOpStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                )
            )
        )

        // The shop-style item is tied to item_taobao_industry with the value list ["童装"]. The
        // third argument, false, is passed by position.
        list.add(
            com.talravel.filter_ease.core.model.FilterEntity<String>(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_taobao_shop_style",
                title = "店铺风格",
                associateRule = AssociateRule(
                    "item_taobao_industry",
                    listOf("童装"),
                    false,
                    showDiyInputCell = false
                )
            )
        )

        // The goods-status item has no association rule, so it does not depend on any other item.
        list.add(
            com.talravel.filter_ease.core.model.FilterEntity<String>(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_taobao_goods_status",
                title = "商品状态",
            )
        )
    }
}
