/*
 * Declares the nine filter entities of the shop inspiration filter, each with its layout, item
 * type and title. These item types are the keys that TaoBaoShopInspirationGrouper,
 * TaoBaoShopInspirationSorter and TaoBaoShopInspirationParamsConvert match on, so renaming one
 * means changing it in all of them. Some entities depend on others through AssociateRule, which
 * names the controlling item type and the operation applied when it changes.
 */
package com.talravel.aidata.mvp.aidata.findshop.view.fragment.filter.inspiration

import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

class TaoBaoShopInspirationRegister : BaseFilterItemRegister() {

    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // The industry entity is the one that the shop-type and shop-style entities depend on.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_taobao_industry",
                groupName = "主营行业",
                isRecord = true,
                forceRecommend = true
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_taobao_market_type",
                groupName = "市场类型",
            )
        )
        // Uses the numeric input layout; ParamsConvert writes its bounds as minFansNum and
        // maxFansNum and restores them from those keys.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "item_taobao_interval_shop_fans",
                groupName = "粉丝数",
            )
        )
        // Its options are not fetched but built by TaoBaoShopInspirationDataFetcher from
        // FANS_AGE_OPTIONS.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "ZhiKuan_item_fans_age",
                groupName = "粉丝年龄",
            )
        )
        // Shop type and shop style both follow the industry entity with
        // FILTER_VISIBLE_AND_REFRESH_DATA, so a change of industry can reload their options;
        // shop-type selections are joined into one comma list by ParamsConvert.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                itemType = "item_taobao_shop_type",
                groupName = "店铺类型（多选）",
                affectedRule = AssociateRule(
                    itemType = "item_taobao_industry",
                    isReverse = false,
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                isRecord = true
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_LEVEL_DYNAMIC,
                itemType = "item_taobao_shop_style",
                groupName = "店铺风格（多选）",
                affectedRule = AssociateRule(
                    itemType = "item_taobao_industry",
                    isReverse = false,
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                isRecord = true
            )
        )
        // Tied to the market-type value "天猫" with FILTER_VISIBLE, so only visibility, not data,
        // follows that selection; its label is turned into a rankType code.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_taobao_shop_rank",
                groupName = "店铺等级",
                affectedRule = AssociateRule(
                    itemType = "item_taobao_market_type",
                    values = listOf("天猫"),
                    isReverse = false,
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE
                )
            )
        )
        // The two-level layout matches the two keys, province and city, that ParamsConvert maps to
        // this entity.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                itemType = "item_taobao_ship_address",
                groupName = "店铺所在地",
                isRecord = true
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "item_taobao_interval_goods_avg_price_level",
                groupName = "商品平均价格带",
            )
        )
    }
}
