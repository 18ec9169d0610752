package com.talravel.aidata.mvp.aidata.findshop.view.fragment.filter.inspiration

import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

class TaoBaoShopInspirationRegister : BaseFilterItemRegister() {

    /**
     * The itemType_2 values here are the keys shared with the Grouper, the Sorter, the params map
     * and convert. Renaming one means renaming it in all of them.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType_2 = "item_taobao_industry",
                itemTitle = "主营行业",
                multiSelect = true,
                input = true
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType_2 = "item_taobao_market_type",
                itemTitle = "市场类型",
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType_2 = "item_taobao_interval_shop_fans",
                itemTitle = "粉丝数",
            )
        )
        // This item has no associate rule. Its options come from the local list in the data
        // fetcher.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType_2 = "ZhiKuan_item_fans_age",
                itemTitle = "粉丝年龄",
            )
        )
        // Shop type is shown, and its data is reloaded, according to the selection in
        // item_taobao_industry.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                itemType_2 = "item_taobao_shop_type",
                itemTitle = "店铺类型（多选）",
                associateRule = AssociateRule(
                    valueKey = "item_taobao_industry",
                    isReverse = false,
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                multiSelect = true
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_LEVEL_DYNAMIC,
                itemType_2 = "item_taobao_shop_style",
                itemTitle = "店铺风格（多选）",
                associateRule = AssociateRule(
                    valueKey = "item_taobao_industry",
                    isReverse = false,
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                multiSelect = true
            )
        )
        // Shop rank is visible only when market type is "天猫". This matches convert sending
        // tmallStatus "1" for that label.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType_2 = "item_taobao_shop_rank",
                itemTitle = "店铺等级",
                associateRule = AssociateRule(
                    valueKey = "item_taobao_market_type",
                    matchValues = listOf("天猫"),
                    isReverse = false,
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE
                )
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                itemType_2 = "item_taobao_ship_address",
                itemTitle = "店铺所在地",
                multiSelect = true
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType_2 = "item_taobao_interval_goods_avg_price_level",
                itemTitle = "商品平均价格带",
            )
        )
    }
}
