/*
 * Turns the fabric filter selections into request parameters by registering one converter per item
 * type. Each registration pairs an item-type key from TaoBaoFabricShopDetailItemRegister with a
 * request field name. The convert, convertMultiLevel and onInjectFilterValueMap overrides are
 * empty, so every parameter here comes from the registered converters.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment.filter.fabric

import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.aidata.widget.filter.business.params_covert.FabricFilterItemConvert
import com.talravel.filter_ease.core.mapper.params_covert.IntervalFilterParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class TaoBaoFabricShopDetailParamsConvert : BaseParamsConvert() {
    /**
     * Left empty because every item in this panel has its own registered converter.
     */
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

    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        // Calling super first keeps any converters that the base class registers.
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)
        filterItemParamsConvertList.add(FabricFilterItemConvert.getFabricFilterParamsConvert("fabric_item_pattern","patterns",true))
        filterItemParamsConvertList.add(FabricFilterItemConvert.getFabricFilterParamsConvert("fabric_item_season","suitableSeasons",true))

        // Two-level items take both a request key and a second key prefixed with local_.
        filterItemParamsConvertList.add(FabricFilterItemConvert.getFabricMultiFilterParamsConvert("fabric_item_craft","crafts","local_crafts"))
        filterItemParamsConvertList.add(FabricFilterItemConvert.getFabricMultiFilterParamsConvert("fabric_item_composition","compositionLists","local_compositionLists"))

        filterItemParamsConvertList.add(FabricFilterItemConvert.getFabricFilterParamsConvert("fabric_item_purpose","purposes",true))
        filterItemParamsConvertList.add(FabricFilterItemConvert.getFabricFilterParamsConvert("fabric_item_functionality","functionalityLists",true))
        // The switch writes to statusList with the value "3".
        filterItemParamsConvertList.add(FabricFilterItemConvert.getSwitchFilterParamsConvert("fabric_item_merchant_recommend","statusList",false,"3"))
        // The price item's lower and upper bounds go to priceMin and priceMax.
        filterItemParamsConvertList.add(IntervalFilterParamsConvert("fabric_item_interval_price","priceMin","priceMax"))

    }

    /**
     * No extra fixed values are injected into the parameter map.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {

    }
}
