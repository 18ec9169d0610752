/*
 * Adds four filter groups for the new-shop filter panel: a two-level category picker, then numeric
 * range inputs for price, sales volume and favorites. They are appended in this order to the list
 * the caller passes in.
 */
package com.talravel.aidata.mvp.aidata.radar.view.fragment.filter.shop.new_

import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType

class RadarShopNewItemRegister : BaseFilterItemRegister() {
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {

        // Only the category group sets isRecord and isExpand to true here, so the three range
        // groups keep FilterEntity's default values for both flags.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                itemType = "item_taobao_industry_taobao_category",
                groupName = "品类",
                isRecord = true,
                isExpand = true
            )
        )

        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "item_taobao_interval_price",
                groupName = "价格",
            )
        )

        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "item_taobao_interval_volume",
                groupName = "销量区间",
            )
        )


        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "item_taobao_interval_collect",
                groupName = "收藏区间",
            )
        )




    }


}
