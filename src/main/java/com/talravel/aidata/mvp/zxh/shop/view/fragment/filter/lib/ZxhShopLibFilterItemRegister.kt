/*
 * Declares which filter items the shop library panel shows and in what order: one statistic-time
 * item and three numeric interval items. Each itemType string registered here is also the key that
 * ZxhShopDataFetch, ZxhShopLibGrouper and ZxhShopLibItemParamsConvert match on, so renaming one
 * means changing it in all of them.
 */
package com.talravel.aidata.mvp.zxh.shop.view.fragment.filter.lib

import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType

class ZxhShopLibFilterItemRegister : BaseFilterItemRegister(){
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        //静态时间
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_TWO_LEVEL_ONLY_EXPAND_LIST,
                "zxh_item_static_time",
                "统计时间",
                defaultSelectName = "近期-近30天"
            )
        )

        // The three interval items use a three-column input-number layout. Their option buckets
        // come from ZxhShopDataFetch.getData under the same itemType.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "zxh_item_interval_on_sale_goods_num",
                "在售商品数"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "zxh_item_interval_agg_sale_volume",
                "本期销量"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "zxh_item_interval_agg_sale_amount",
                "本期销售额"
            )
        )

    }

}
