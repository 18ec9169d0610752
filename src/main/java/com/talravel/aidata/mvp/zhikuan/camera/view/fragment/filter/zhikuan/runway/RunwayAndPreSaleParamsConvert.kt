/*
 * Translates between the filter panel's selections and a request parameter map for the runway and
 * pre-sale search, in both directions. onInjectFilterValueMap pairs each itemType_2 key with the
 * request key it writes. convert turns the first selected child of an item into a value in
 * resultMap. reverseConvert and reversePlaceHolderConvert read a saved map back into label text
 * for the choice rows and a Boolean state for the switches. Only the first selected child is ever
 * read, so every item is handled as single-select.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment.filter.zhikuan.runway

import com.talravel.aidata.mvp.zhikuan.camera.model.Platform
import com.talravel.aidata.mvp.zhikuan.camera.view.manager.CameraPlatformHelper
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class RunwayAndPreSaleParamsConvert : BaseParamsConvert() {

    /**
     * Each entry pairs one item key with the single request key that convert writes for it, e.g.
     * item_image_search_gender with gender.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap.set("item_image_search_mode", listOf("searchType"))
        filterParamsMap.set(
            "item_image_search_platform",
            listOf("platformIdList")
        )
        filterParamsMap.set("item_image_search_gender", listOf("gender"))
        filterParamsMap.set(
            "item_image_search_merge_same_result",
            listOf("duplicateFilter")
        )
        filterParamsMap.set(
            "item_image_search_only_main_pic",
            listOf("onlyMainBox")
        )
        filterParamsMap.set(
            "item_image_search_only_brand",
            listOf("onlyBrand")
        )
        filterParamsMap.set(
            "item_image_search_merge_same_posts",
            listOf("mergeBlogStatus")
        )
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>,
    ) {
        // Switches use two encodings: duplicateFilter and onlyMainBox take a Boolean, while
        // mergeBlogStatus and onlyBrand take "1" or "0". reversePlaceHolderConvert mirrors this
        // split.
        when (entity.itemType_2) {

            // 合并相同结果
            "item_image_search_merge_same_result" -> {
                // A missing selection or a non-Boolean item yields false rather than leaving the
                // key out.
                resultMap["duplicateFilter"] =
                    (selectChildItem.firstOrNull()?.item as? Boolean) ?: false
            }

            // 合并相同帖子
            "item_image_search_merge_same_posts" -> {
                // Only an item equal to true gives "1"; null, false or a non-Boolean gives "0".
                resultMap["mergeBlogStatus"] =
                    if ((selectChildItem.firstOrNull()?.item as? Boolean) == true) "1" else "0"
            }

            // 只看品牌
            "item_image_search_only_brand" -> {
                resultMap["onlyBrand"] =
                    if ((selectChildItem.firstOrNull()?.item as? Boolean) == true) "1" else "0"
            }

            // 只看主款式
            "item_image_search_only_main_pic" -> {
                resultMap["onlyMainBox"] = (selectChildItem.firstOrNull()?.item as? Boolean) ?: false
            }

            "item_image_search_mode" -> {
                // The labels come from the fetcher's list: 搜同款 maps to "2", 搜相似 to "1", and 不限 or
                // no selection to an empty string, so this branch always writes searchType.
                resultMap["searchType"] =
                    when (selectChildItem.firstOrNull()?.item as? String) {
                        "搜同款" -> "2"
                        "搜相似" -> "1"
                        else -> ""
                    }
            }
            "item_image_search_gender" -> {
                (selectChildItem.firstOrNull()?.item as? String)?.let {
                    // The chosen label is sent as is, 不限 included. With no selection, gender is
                    // not written at all.
                    resultMap["gender"] =it
                }
            }
            "item_image_search_platform" -> {
                (selectChildItem.firstOrNull()?.item as? Platform)?.let {
                    // Only the chosen Platform's name is passed on, with -1001 and a list holding
                    // 46, and whatever the helper returns is stored as platformIdList.
                    resultMap["platformIdList"] = CameraPlatformHelper.getPlatformByPlatformName(-1001, it.name, listOf(46))
                }
            }
        }
    }

    /**
     * No group selections are converted, and this override writes nothing to resultMap.
     */
    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>,
    ) {
    }

    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>,
    ) {
        when (entity.itemType_2) {
            "item_image_search_gender" -> {
                // Gender is restored as its label text. A null or blank value adds nothing.
                paramsMap["gender"]?.toString()?.let { if (it.isNotBlank()) resultList.add(it) }

            }
            "item_image_search_platform" ->{
                // 仅选中单个平台时回显平台名
                (paramsMap["platformIdList"] as? List<*>)?.let {
                    // A first element that is not an Int also adds nothing. For example, [3] looks
                    // up the name for id 3 under -1003, the same code the fetcher lists from,
                    // while [3, 5] shows nothing.
                    if(it.size == 1){
                        (it.firstOrNull() as? Int)?.let { platformId ->
                            val str = CameraPlatformHelper.getPlatformNameById(-1003, platformId)
                            // A null or blank name from the lookup is skipped.
                            if (!str.isNullOrBlank()){
                                resultList.add(str)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun reversePlaceHolderConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
    ): Any? {
        // Each switch gets back a Boolean or null. Boolean keys pass through unchanged. The string
        // keys map "1" to true, "0" to false, and anything else, including a missing key, to null.
        return when (entity.itemType_2) {
            "item_image_search_merge_same_result" -> paramsMap["duplicateFilter"]

            "item_image_search_only_brand" -> {
                // Matching is against the strings that convert writes, so an Int 1 here would fall
                // to null.
                when(paramsMap["onlyBrand"]){
                    "1" -> true
                    "0" -> false
                    else -> null
                }
            }

            "item_image_search_merge_same_posts" -> {
                when(paramsMap["mergeBlogStatus"]){
                    "1" -> true
                    "0" -> false
                    else -> null
                }
            }

            "item_image_search_only_main_pic" -> paramsMap["onlyMainBox"]

            else -> null
        }
    }
}
