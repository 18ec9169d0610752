/*
 * Turns selected filter values into request parameters by registering one converter for each of
 * this screen's six items. These converters are added after the parent's registrations. The
 * value-map and direct conversion hooks are overridden with empty bodies, so this class adds no
 * output through them.
 */
package com.talravel.aidata.mvp.zxh.shop.view.fragment.filter.detail.goods

import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.aidata.widget.filter.business.params_covert.ZXHFilterItemConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class ZxhShopDetailGoodsParamsConvert : BaseParamsConvert() {

    /**
     * Left empty, so no entries are added to filterParamsMap here.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {

    }

    /**
     * An empty body: resultMap is left unchanged for single-level selections.
     */
    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {

    }

    /**
     * An empty body: resultMap is left unchanged for multi-level selections.
     */
    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {

    }

    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        // Calling super first keeps the parent's converters and places them ahead of the six added
        // below.
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)

        //统计时间
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getStaticTimeFilterParamsConvertByMetricDate())
        //收录时间
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getIncludeTimeFilterParamsConvert())
        //商品品类
        filterItemParamsConvertList.add(
            ZXHFilterItemConvert.getCategorySingleFilterParamsConvert(
                "zxh_item_industry_category", "hotRootCateIdList", "hotCateIdList"
            )
        )
        //商品价格
        filterItemParamsConvertList.add(
            ZXHFilterItemConvert.getIntervalFilterParamsConvert(
                "zxh_item_interval_goods_price",
                "minDisPrice",
                "maxDisPrice",
                true
            )
        )
        // The volume converter leaves out the fourth argument that the price and amount converters
        // pass as true, so it uses the default for that flag.
        filterItemParamsConvertList.add(
            ZXHFilterItemConvert.getIntervalFilterParamsConvert(
                "zxh_interval_volume",
                "minAggSaleVolume",
                "maxAggSaleVolume"
            )
        )
        // The amount converter maps the selected range to minAggSaleAmount and maxAggSaleAmount,
        // with the flag set to true as for price.
        filterItemParamsConvertList.add(
            ZXHFilterItemConvert.getIntervalFilterParamsConvert(
                "zxh_interval_amount",
                "minAggSaleAmount",
                "maxAggSaleAmount",
                true
            )
        )

    }


}
