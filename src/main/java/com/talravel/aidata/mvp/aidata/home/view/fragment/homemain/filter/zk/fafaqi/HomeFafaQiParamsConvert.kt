/*
 * Turns this screen's filter selections into request parameters and reads some back.
 * onInjectFilterValueMap records which parameter keys each item type owns. convert and
 * convertMultiLevel first run the base conversion, then write the category, brand type and brand
 * tonality keys, replacing any value the base put under the same key. reverseConvert restores only
 * the gender item from an incoming params map.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.fafaqi

import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseParamsConvert
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class HomeFafaQiParamsConvert : ZkBaseParamsConvert() {
    companion object {
        /**
         * Each constant is both the registered key for its item type and the key written into
         * resultMap, so the two uses must match.
         */
        private const val CATEGORY_DATAS = "category_datas"
        private const val BRAND_TYPE_LIST = "brandTypeList"
    }

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        super.onInjectFilterValueMap(filterParamsMap)

        // 品类
        filterParamsMap["ZhiKuan_item_category"] = listOf(CATEGORY_DATAS)
        filterParamsMap["ZhiKuan_item_brand_type"] = listOf(BRAND_TYPE_LIST)
        filterParamsMap["zhikuan_item_brand_tonality"] = listOf(ApiConstants.BRAND_STYLE_LIST)

    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        super.convert(entity, selectChildItem, resultMap)
        when (entity.itemType_2) {
            "ZhiKuan_item_brand_type" -> {
                // Keeps only String payloads that are not blank. For example, payloads "A", 5 and
                // " " give ["A"], because the non-String value becomes "" and is filtered out with
                // the blank one.
                resultMap[BRAND_TYPE_LIST] = selectChildItem
                    .map { (it.item as? String) ?: "" }.filter { it.isNotBlank() }
            }
            "zhikuan_item_brand_tonality" -> {
                // Sends display names rather than payloads, with no blank filtering. An empty
                // selection gives an empty list.
                resultMap[ApiConstants.BRAND_STYLE_LIST] = selectChildItem.map { it.itemName }

            }
        }
    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        // Category is registered with a two-level layout, so its grouped selection arrives here
        // instead of in convert.
        super.convertMultiLevel(entity, selectChildItem, resultMap)
        when (entity.itemType_2) {
            "ZhiKuan_item_category" -> {
                // The grouped selection becomes a map through the inherited
                // convertSelectCategoryToMap.
                resultMap[CATEGORY_DATAS] = convertSelectCategoryToMap(selectChildItem)
            }
        }
    }

    /**
     * No super call, so item types other than gender add nothing to resultList.
     */
    override fun reverseConvert(
        itemType: String,
        paramsMap: Map<String, Any?>,
        resultList: MutableList<String>

    ) {
        when (itemType) {
            "ZhiKuan_item_gender" -> {
                (paramsMap["gender"]?.toString() ?: "").also {
                    // A missing or null gender turns into "", and the blank check then drops it,
                    // so resultList never gets an empty entry.
                    if (it.isNotBlank()) {
                        resultList.add(it)
                    }
                }
            }
        }
    }
}
