/*
 * Translates selections from an image-search filter panel into request parameters, and turns
 * stored parameters back into selections. onInjectFilterValueMap declares which parameter keys
 * each filter item type fills. convert then writes the chosen option of a single-level item into
 * resultMap, mostly as "1"/"0"/"" strings but as Booleans for a few items.
 * reversePlaceHolderConvert rebuilds a preselected value for the date range and toggle items, and
 * reverseConvert restores the gender text. Each key and encoding written by convert must match
 * what the reverse methods read, so a change to one side needs the same change on the other.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment.filter.taobao

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class TaoBaoParamsConvert:BaseParamsConvert() {
    /**
     * Each item type is mapped to the parameter names it owns; the upload-time item owns two keys,
     * one for each end of the range.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap.set("item_image_search_mode", listOf("searchType"))
        filterParamsMap.set("item_image_search_upload_time", listOf("startTime","endTime"))
        filterParamsMap.set("item_image_search_gender", listOf("gender"))
        filterParamsMap.set("item_image_search_goods_state", listOf("onShelves"))
        filterParamsMap.set("item_image_search_platform", listOf("shopType"))
        filterParamsMap.set("item_image_search_monitor_state", listOf("monitoringType"))
        filterParamsMap.set("item_image_search_has_match", listOf("collocationFlag"))
        filterParamsMap.set("item_image_search_has_video", listOf("videoUrlFlag"))
        filterParamsMap.set("item_image_search_merge_same_result", listOf("duplicateFilter"))
        filterParamsMap.set("item_image_search_merge_same_shop", listOf("mergeSameShop"))
        filterParamsMap.set("item_image_search_only_brand", listOf("onlyBrand"))
        filterParamsMap.set("item_image_search_only_main_pic", listOf("onlyMainBox"))
        filterParamsMap.set("item_image_search_only_old_pic", listOf(ApiConstants.ONLY_OLD_PIC))
        filterParamsMap.set("item_image_search_only_suit", listOf("inSuit"))
    }

    /**
     * Left empty, so multi-level group selections add nothing to resultMap.
     */
    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {

    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        // Only the first selected child is read, and an item type not listed here leaves resultMap
        // unchanged.
        when (entity.itemType_2) {
            "item_image_search_mode" -> {
                // "搜同款" gives "2" and "搜相似" gives "1"; no selection or any other text still writes
                // an empty string, so the key is always present.
                when (selectChildItem.firstOrNull()?.item as? String) {
                    "搜同款" -> {
                        resultMap["searchType"] = "2"
                    }
                    "搜相似" -> {
                        resultMap["searchType"] = "1"
                    }
                    else -> {
                        resultMap["searchType"] = ""
                    }
                }

            }
            "item_image_search_upload_time" -> {
                // With no selection or a non-DateBean item the method returns before writing, so
                // startTime and endTime are either both set or both absent.
                val text = (selectChildItem.firstOrNull()?.item as? DateBean) ?: return
                resultMap["startTime"] = text.startDate
                resultMap["endTime"] = text.endDate
            }
            "item_image_search_only_suit" -> {
                // The item must equal true exactly: a Boolean true gives "1", while no selection,
                // false or a String "true" all give "0".
                resultMap["inSuit"] =
                    if ((selectChildItem.firstOrNull()?.item  ?: false) == true) "1" else "0"
            }
            "item_image_search_gender" -> {
                // Gender text is stored verbatim, and reverseConvert reads it back through the
                // same key.
                val text = (selectChildItem.firstOrNull()?.item as? String) ?: return
                resultMap["gender"] = text
            }
            "item_image_search_goods_state" -> {
                // The codes do not follow option order: "预售" maps to "3", not "2"; no selection or
                // unknown text writes "".
                when ((selectChildItem.firstOrNull()?.item as? String)) {
                    "在售" -> {
                        resultMap["onShelves"] = "1"
                    }
                    "已下架" -> {
                        resultMap["onShelves"] = "0"
                    }
                    "预售" -> {
                        resultMap["onShelves"] = "3"
                    }
                    else -> {
                        resultMap["onShelves"] = ""
                    }
                }

            }
            "item_image_search_platform" -> {
                // Any value other than the two platform names, including no selection, writes ""
                // under shopType.
                val text = (selectChildItem.firstOrNull()?.item as? String)
                when (text) {
                    "淘宝" -> {
                        resultMap["shopType"] = "1"
                    }
                    "天猫" -> {
                        resultMap["shopType"] = "2"
                    }
                    else -> {
                        resultMap["shopType"] = ""
                    }
                }
            }
            "item_image_search_monitor_state" -> {
                // Nothing is written when no option is selected
                when (selectChildItem.firstOrNull()?.item as? String ?: return) {
                    "未监控" -> {
                        // "未监控" gives "2" and "已监控" gives "1"; other text writes "".
                        resultMap["monitoringType"] = "2"
                    }
                    "已监控" -> {
                        resultMap["monitoringType"] = "1"
                    }
                    else -> {
                        resultMap["monitoringType"] = ""
                    }
                }
            }
            "item_image_search_has_match" -> {
                // No selection writes nothing, but an unrecognised string still writes "" under
                // collocationFlag.
                val flag = (selectChildItem.firstOrNull()?.item as? String) ?: return
                resultMap["collocationFlag"] = when (flag) {
                    "包含" -> {
                        "1"
                    }
                    "不包含" -> {
                        "0"
                    }
                    else -> {
                        ""
                    }
                }

            }
            "item_image_search_has_video" -> {
                val text = (selectChildItem.firstOrNull()?.item as? String) ?: return
                // Unlike has_match, this stores a Boolean rather than a "1"/"0" string; any text
                // other than "包含" gives false.
                resultMap["videoUrlFlag"] = text == "包含"
            }
            "item_image_search_only_brand" -> {
                resultMap["onlyBrand"] =
                    if ((selectChildItem.firstOrNull()?.item  ?: false) == true) "1" else "0"
            }
            "item_image_search_only_main_pic" -> {
                // A Boolean is written here, not a string, so reversePlaceHolderConvert returns
                // the stored onlyMainBox value without mapping it.
                resultMap["onlyMainBox"] =
                    (selectChildItem.firstOrNull()?.item as? Boolean) ?: false
            }
            "item_image_search_only_old_pic" -> {
                resultMap[ApiConstants.ONLY_OLD_PIC] =
                    if ((selectChildItem.firstOrNull()?.item ?: false) == true) "1" else "0"
            }
            "item_image_search_merge_same_result" -> {
                // A Boolean is written, matching the raw duplicateFilter value returned by
                // reversePlaceHolderConvert.
                resultMap["duplicateFilter"] =
                    (selectChildItem.firstOrNull()?.item as? Boolean) ?: false
            }
            "item_image_search_merge_same_shop" -> {
                resultMap["mergeSameShop"] =
                    if ((selectChildItem.firstOrNull()?.item ?: false) == true) "1" else "0"
            }
        }
    }

    /**
     * Returns the value to preselect for entity, or null when the map has nothing that can be
     * mapped back. For the string toggles only "1" and "0" are recognised, so a Boolean stored
     * under those keys yields null.
     */
    override fun reversePlaceHolderConvert(paramsMap: Map<String, Any?>, entity: FilterEntity<*>): Any? {
        return when (entity.itemType_2) {
            "item_image_search_merge_same_result" -> {
                // Returned unchanged, so it is whatever type the map holds.
                paramsMap["duplicateFilter"]
            }
            "item_image_search_only_suit" -> {
                // "1" maps back to true and "0" to false, mirroring the encoding in convert; a
                // missing key gives null.
                when (paramsMap["inSuit"]) {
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
            "item_image_search_merge_same_shop" -> {
                when (paramsMap["mergeSameShop"]) {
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
            "item_image_search_only_brand" -> {
                when (paramsMap["onlyBrand"]) {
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
            "item_image_search_upload_time" -> {
                // A missing key or a null value becomes "". A DateBean is built when at least one
                // bound is present, for example only endTime set gives DateBean("", endTime, "").
                val startTime = paramsMap["startTime"]?.toString() ?: ""
                val endTime = paramsMap["endTime"]?.toString() ?: ""
                if (startTime == "" && endTime == "") {
                    null
                } else {
                    DateBean(startTime, endTime, "")
                }
            }
            "item_image_search_only_main_pic" -> {
                // Returned unchanged, mirroring the Boolean written by convert.
                paramsMap["onlyMainBox"]
            }
            "item_image_search_only_old_pic" -> {
                // Same "1"/"0" mapping as the other string toggles, read from the shared
                // ApiConstants key.
                when (paramsMap[ApiConstants.ONLY_OLD_PIC]) {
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
            else -> {
                // Other item types, such as mode, platform and gender, get no preselected value
                // from this method.
                null
            }
        }
    }

    /**
     * Only gender is restored here, as its text added to resultList; every other item type adds
     * nothing.
     */
    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        when (entity.itemType_2) {
            "item_image_search_gender" -> {
                val gender = paramsMap["gender"]?.toString()
                // A missing or blank gender adds nothing, so an empty value never turns into a
                // selected entry.
                if (gender!=null&& gender.isNotBlank()){
                    resultList.add(gender)
                }
            }
            else -> {

            }
        }

    }
}
