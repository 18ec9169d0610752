/*
 * Turns the live-detail goods filter selections into request parameters. The only override that
 * registers anything is onRegisterFilterItemParamsConvert. After the parent's registrations it
 * adds one converter per filter item: category, goods price, live sales volume and live sales
 * amount. The category, volume and amount converters are keyed by the same itemType strings that
 * the item register declares. The volume and amount ranges each map to a min and a max request
 * key.
 */
package com.talravel.aidata.mvp.zxh.live.view.fragment.detail.filter

import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.aidata.widget.filter.business.params_covert.ZXHFilterItemConvert
import com.talravel.filter_ease.core.mapper.params_covert.IntervalFilterParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class ZxhLiveDetailGoodsListParamConvert : BaseParamsConvert() {

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {

    }

    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        // The parent's converters are registered before this screen's four.
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)
        // Category selections are written under two keys, rootCategoryIdList and categoryIdList,
        // which matches the two-level layout of that entry.
        filterItemParamsConvertList.add(
            ZXHFilterItemConvert.getLiveCategoryFilterParamsConvert(
                "zxh_item_industry_category", "rootCategoryIdList", "categoryIdList"
            )
        )
        filterItemParamsConvertList.add(
            ZXHFilterItemConvert.getGoodsPriceFilterParamsConvert()
        )
        filterItemParamsConvertList.add(
            IntervalFilterParamsConvert(
                itemType = "zxh_interval_volume",
                minKey = "minLiveSaleVolume",
                maxKey = "maxLiveSaleVolume"
            )
        )
        // Unlike volume, the amount converter is created with isNeedMultiplyBy100 set, so the two
        // ranges are converted differently even though both offer plain-number options.
        filterItemParamsConvertList.add(
            IntervalFilterParamsConvert(
                itemType = "zxh_interval_amount",
                minKey = "minLiveSaleAmount",
                maxKey = "maxLiveSaleAmount",
                isNeedMultiplyBy100 = true
            )
        )
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {

    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {

    }
}
