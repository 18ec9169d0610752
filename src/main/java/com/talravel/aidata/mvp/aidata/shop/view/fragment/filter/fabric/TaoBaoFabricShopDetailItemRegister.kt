/*
 * Declares the fabric shop detail filter panel, and the order of the add calls is the display
 * order. Six option items and a price input all belong to the "基本信息" group, followed by a
 * standalone switch. Each item-type key must match a branch in TaoBaoFabricShopDetailDataFetcher
 * and a converter in TaoBaoFabricShopDetailParamsConvert, or the item gets no options or no
 * request parameter.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment.filter.fabric

import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.mvp.aidata.shop.view.fragment.filter.BaseDateItemRegister
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.SwitchFilterEntity

class TaoBaoFabricShopDetailItemRegister(activity: FragmentActivity) :
    BaseDateItemRegister(activity) {
    /**
     * No date-type item is added and isDateItemType is not overridden, so the base date picker
     * never opens for this panel.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "fabric_item_pattern",
                "图案",
                filterGroupName = "基本信息"
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "fabric_item_season",
                "适用季节",
                filterGroupName = "基本信息"
            )
        )

        // Craft and composition use the two-level layout because the data fetcher returns grouped
        // children for them.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                "fabric_item_craft",
                "工艺",
                filterGroupName = "基本信息"
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                "fabric_item_composition",
                "成分",
                filterGroupName = "基本信息"
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "fabric_item_purpose",
                "用途",
                filterGroupName = "基本信息"
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "fabric_item_functionality",
                "功能性",
                filterGroupName = "基本信息"
            )
        )


        // The price input's options, "不限" and "自定义", come from the data fetcher, and its bounds
        // are converted to priceMin and priceMax.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "fabric_item_interval_price",
                "价格",
                filterGroupName = "基本信息"
            )
        )

        // Unlike the other items, the switch is given no filterGroupName.
        list.add(
            SwitchFilterEntity(
                "fabric_item_merchant_recommend",
                "商家主推",
                layoutType = FilterLayoutType.TITLE_SWITCH
            )
        )
    }


}
