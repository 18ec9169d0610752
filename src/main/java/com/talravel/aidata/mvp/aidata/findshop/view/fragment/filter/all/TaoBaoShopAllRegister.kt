/*
 * Declares the shop screen's filter entities in order. Each entity pairs a layout type with an
 * item type string and a display title, and some carry an AssociateRule naming another item type
 * they depend on. The params converter, grouper and sorter in this package all find the entity by
 * that item type string.
 */
package com.talravel.aidata.mvp.aidata.findshop.view.fragment.filter.all

import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

/**
 * Fan count and the three sales and price ranges use TITLE_INPUT_NUM_WITH_3_COLUMN, and the params
 * converter fills their min and max keys. Shop type and shop style use multi-select layouts, and
 * ship address uses the two-level layout.
 */
class TaoBaoShopAllRegister : BaseFilterItemRegister() {
    /**
     * Entities are appended in the order listed. Category, shop type and shop style are tied to
     * the industry item with a null value list, and shop type and style add
     * FILTER_VISIBLE_AND_REFRESH_DATA. Shop rank is tied to market type only for the value "天猫",
     * with FILTER_VISIBLE. isRecord is set on industry, category, shop type, shop style and ship
     * address, and only industry has forceRecommend. Statistic time passes null and "近7天" as its
     * fourth and fifth positional arguments.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        //主营行业
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "item_taobao_industry",
                "主营行业",
                isRecord = true,
                forceRecommend = true
            )
        )
        //主营品类
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "item_taobao_item_category",
                "主营品类",
                affectedRule = AssociateRule(
                    "item_taobao_industry",
                    null,
                    false
                ),
                isRecord = true,
            )
        )

        //市场类型
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "item_taobao_market_type",
                "市场类型",
            )
        )

        //粉丝数
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "item_taobao_interval_shop_fans",
                "粉丝数",
            )
        )

        //店铺类型
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "item_taobao_shop_type",
                "店铺类型（多选）",
                affectedRule = AssociateRule(
                    "item_taobao_industry",
                    null,
                    false,
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                isRecord = true
            )
        )
        //店铺风格
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_LEVEL_DYNAMIC,
                "item_taobao_shop_style",
                "店铺风格（多选）",
                affectedRule = AssociateRule(
                    "item_taobao_industry",
                    null,
                    false,
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                isRecord = true
            )
        )

        //店铺等级
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "item_taobao_shop_rank",
                "店铺等级",
                affectedRule = AssociateRule(
                    "item_taobao_market_type",
                    listOf("天猫"),
                    false,
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE,
                ),
            )
        )

        //店铺所在地
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                "item_taobao_ship_address",
                "店铺所在地",
                isRecord = true,
            )
        )

        //统计时间（近7天）
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "item_taobao_statistic_time",
                "统计时间",
                null,
                "近7天",
            )
        )

        //销量区间
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "item_taobao_interval_volume",
                "本期销量区间",
            )
        )


        //销售额区间
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "item_taobao_interval_sale_amount",
                "本期销售额区间",
            )
        )

        //商品平均价格带
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "item_taobao_interval_goods_avg_price_level",
                "商品平均价格带",
            )
        )

        //不看已监控店铺
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "item_taobao_ignore_monitor_shop",
                "不看已监控店铺",
            )
        )
    }

}
