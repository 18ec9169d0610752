/*
 * Translates between the inspiration drawer's selections and a request parameter map.
 * onInjectFilterValueMap declares the parameter name each item key owns. convert writes the chosen
 * child items into resultMap. reverseConvert and reversePlaceHolderConvert read a saved map back
 * into labels or switch states so the drawer can be restored. Only the first selected child of any
 * item is used.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment.filter.zhikuan.inspiration

import com.talravel.aidata.mvp.zhikuan.camera.model.Platform
import com.talravel.aidata.mvp.zhikuan.camera.view.manager.CameraPlatformHelper
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class InspirationParamsConvert : BaseParamsConvert() {

    /**
     * Each key owns a single parameter name. These names must agree with the ones written in
     * convert and read in the reverse methods.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap["item_image_search_platform"] =
            listOf("platformIdList")

        filterParamsMap["item_image_search_gender"] =
            listOf("gender")

        filterParamsMap["item_image_search_merge_same_result"] =
            listOf("duplicateFilter")

        filterParamsMap["item_image_search_only_main_pic"] =
            listOf("onlyMainBox")

        filterParamsMap["item_image_search_only_suit"] =
            listOf("inSuit")
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            "item_image_search_platform" -> {
                (selectChildItem.firstOrNull()?.item as? Platform)?.let {
                    val platform = CameraPlatformHelper.getPlatformByPlatformName(
                        -1001,
                        it.name
                    )
                    resultMap["platformIdList"] = platform
                }
            }

            "item_image_search_gender" -> {
                (selectChildItem.firstOrNull()?.item as? String)?.let {
                    // The gender label shown in the grid is sent as text. With no selection,
                    // gender is left out.
                    resultMap["gender"] = it
                }
            }

            "item_image_search_merge_same_result" -> {
                // Switches always write a value. With no selection, or a payload that is not a
                // Boolean, false is sent.
                val value =
                    (selectChildItem.firstOrNull()?.item as? Boolean) ?: false
                resultMap["duplicateFilter"] = value
            }

            "item_image_search_only_main_pic" -> {
                val value =
                    (selectChildItem.firstOrNull()?.item as? Boolean) ?: false
                resultMap["onlyMainBox"] = value
            }

            "item_image_search_only_suit" -> {
                val value =
                    (selectChildItem.firstOrNull()?.item as? Boolean) ?: false
                // Unlike the other two switches, this one is sent as a string: true becomes "1"
                // and false becomes "0".
                resultMap["inSuit"] = if (value) "1" else "0"
            }
        }
    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
    }

    /**
     * Gives the stored state of the three switches. Keys other than these return null.
     */
    override fun reversePlaceHolderConvert(
        paramsMap: Map<String, *>,
        entity: FilterEntity<*>
    ): Any? {
        when (entity.itemType_2) {
            "item_image_search_merge_same_result" -> {
                // The value is returned raw, so an absent key gives null.
                return paramsMap["duplicateFilter"]
            }

            "item_image_search_only_main_pic" -> {
                return paramsMap["onlyMainBox"]
            }

            "item_image_search_only_suit" -> {
                // Decodes the string written by convert. Any value other than "1" or "0",
                // including an absent one, gives null.
                return when (paramsMap["inSuit"]) {
                    "1" -> {
                        true
                    }

                    "0" -> {
                        false
                    }

                    else -> {
                        null
                    }
                }
            }
        }

        return null
    }

    /**
     * Rebuilds display labels from a saved map. Gender adds its stored text unless it is blank.
     */
    override fun reverseConvert(
        paramsMap: Map<String, *>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        when (entity.itemType_2) {
            "item_image_search_gender" -> {
                paramsMap["gender"]?.toString()?.let {
                    if (it.isNotBlank()) {
                        resultList.add(it)
                    }
                }
            }

            "item_image_search_platform" -> {
                (paramsMap["platformIdList"] as? List<*>)?.let {
                    // A platform name is restored only from a list holding exactly one Int whose
                    // id resolves to a non-blank name. For example, [3] can give one label, but
                    // [3, 5] or an empty list gives none.
                    if (it.size == 1) {
                        (it.firstOrNull() as? Int)?.let { platformId ->
                            val platformName = CameraPlatformHelper.getPlatformNameById(
                                -1001,
                                platformId
                            )
                            if (!platformName.isNullOrBlank()) {
                                resultList.add(platformName)
                            }
                        }
                    }
                }
            }
        }
    }


}
