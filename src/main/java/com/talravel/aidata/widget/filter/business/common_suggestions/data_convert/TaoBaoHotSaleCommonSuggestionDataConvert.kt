/*
 * Uses the same table as the default Taobao conversion, except that item_taobao_goods_lib_type
 * maps to libraryHotSaleTag, so libraryNewTag no longer converts back to an item type.
 */
package com.talravel.aidata.widget.filter.business.common_suggestions.data_convert

class TaoBaoHotSaleCommonSuggestionDataConvert: DefaultTaobaoCommonSuggestionDataConvert() {

    override fun onInjectItemTypesToOptionIds(itemTypeOptionsMap: MutableMap<String, String>) {
        super.onInjectItemTypesToOptionIds(itemTypeOptionsMap)
        itemTypeOptionsMap["item_taobao_goods_lib_type"] = "libraryHotSaleTag"
    }
}
