/*
 * Translates the TikTok host-search filter panel's selections into a flat map of request
 * parameters, and rebuilds panel state from such a map. onInjectFilterValueMap ties each filter
 * type key to the parameter names that filter owns. convert handles single-level selections by
 * switching on itemType_2, and convertMultiLevel handles the nested area picker. Each branch
 * writes into or removes from the shared resultMap, which gathers parameters across filters, and
 * convert ends by dropping any entry whose value is an empty string. reverseConvert and
 * reversePlaceHolderConvert work in the other direction, restoring only the style tag and the
 * fan-count range.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok.filter.host

import com.talravel.aidata.mvp.tiktok.monitor.model.TiktokFromAreaBean
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap
import com.talravel.filter_ease.core.model.InputNumberBean

/**
 * Converts the TikTok host search filter selections into request params and back.
 */
class TiktokSearchHostParamConvert : BaseParamsConvert() {
    /**
     * Each type key is bound to the exact parameter names its filter produces: the range and area
     * filters own two names each, and the rest own one.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap.set("TikTok_item_style", listOf("styleTag"))
        filterParamsMap.set("TikTok_interval_FANS_NUM", listOf("fansLower", "fansHigher"))
        filterParamsMap.set("TikTok_HOST_AREA", listOf("province", "city"))
        filterParamsMap.set("TikTok_HOST_GENDER", listOf("gender"))
        filterParamsMap.set("TikTok_IS_ZHIYI_RECOMMEND", listOf("isRecommend"))
        filterParamsMap.set("TikTok_FROM_AREA", listOf("fansProvince"))
        filterParamsMap.set("TikTok_FANS_GENDER", listOf("fansGender"))
        filterParamsMap.set("TikTok_FANS_AGE", listOf("fansAgeName"))
        filterParamsMap.set("TikTok_HAS_OFFICIAL_BRAND", listOf("hasOfficialBrand"))
        filterParamsMap.set("TikTok_IS_LIVE_ITEM", listOf("hasGoodsLive"))
        filterParamsMap.set("TikTok_IS_VIDEO_ITEM", listOf("hasGoodsProduct"))
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        // Only itemType_2 picks the branch. An unlisted type writes nothing, though the
        // empty-value sweep at the end still runs over the whole map.
        when (entity.itemType_2) {
            "TikTok_HOST_GENDER" -> {
                (entity.selectChildItem.firstOrNull()?.item as? String)?.run {
                    // return@run leaves the block before the assignment, so "不限" deletes gender
                    // instead of setting it. "男" sends "1", and any other string sends "2".
                    resultMap["gender"] = when (this) {
                        "不限" -> {
                            resultMap.remove("gender")
                            return@run
                        }
                        "男" -> {
                            "1"
                        }
                        else -> {
                            "2"
                        }
                    }
                }
            }
            "TikTok_IS_ZHIYI_RECOMMEND" -> {
                (entity.selectChildItem.firstOrNull()?.item as? String)?.run {
                    // An empty selection removes isRecommend, while any non-empty string, whatever
                    // its text, sends "1".
                    resultMap["isRecommend"] = when (this) {
                        "" -> {
                            resultMap.remove("isRecommend")
                            return@run
                        }
                        else -> {
                            "1"
                        }
                    }
                }
            }
            "TikTok_interval_FANS_NUM" -> {
                setInputNumberParam(selectChildItem, resultMap, "fansLower", "fansHigher")
            }
            "TikTok_item_style" -> {
                val style = selectChildItem.firstOrNull()?.item as? String
                // A null, blank or "不限" selection clears styleTag, so picking "不限" after a real
                // style also drops the earlier value.
                if (style.isNullOrBlank() || style == "不限") {
                    resultMap.remove("styleTag")
                } else {
                    resultMap["styleTag"] = style
                }
            }
            "TikTok_FROM_AREA" -> {
                setStringParam(selectChildItem, resultMap, "fansProvince")
            }
            "TikTok_FANS_GENDER" -> {
                (entity.selectChildItem.firstOrNull()?.item as? String)?.let {
                    if (it == "不限") {
                        resultMap.remove("fansGender")
                    } else {
                        // Only "男性粉丝更多" maps to "1", and every other option that is not "不限" maps
                        // to "0".
                        resultMap["fansGender"] = if (it == "男性粉丝更多") {
                            "1"
                        } else {
                            "0"
                        }
                    }
                }
            }
            "TikTok_FANS_AGE" -> {
                setStringParam(selectChildItem, resultMap, "fansAgeName")
            }
            "TikTok_HAS_OFFICIAL_BRAND" -> {
                (entity.selectChildItem.firstOrNull()?.item as? String)?.run {
                    when (this) {
                        "只看品牌官方" -> {
                            resultMap["hasOfficialBrand"] = "1"
                        }
                        "不看品牌官方" -> {
                            resultMap["hasOfficialBrand"] = "0"
                        }
                        else -> {
                            // Any option other than the two explicit ones clears the key instead
                            // of sending a value.
                            resultMap.remove("hasOfficialBrand")
                        }
                    }
                }
            }
            "TikTok_IS_LIVE_ITEM" -> {
                (selectChildItem.firstOrNull()?.item as? String)?.run {
                    // An unmatched option stores "", which the sweep at the end of convert then
                    // removes, so the key is left out of the request.
                    resultMap["hasGoodsLive"] = when (this) {
                        "有直播带货" -> {
                            "1"
                        }
                        "无直播带货" -> {
                            "0"
                        }
                        else -> {
                            ""
                        }
                    }
                }
            }
            "TikTok_IS_VIDEO_ITEM" -> {
                (selectChildItem.firstOrNull()?.item as? String)?.run {
                    resultMap["hasGoodsProduct"] = when (this) {
                        "有作品带货" -> {
                            "1"
                        }
                        "无作品带货" -> {
                            "0"
                        }
                        else -> {
                            ""
                        }
                    }
                }
            }
        }
        // empty values mean "no restriction" and are not sent
        resultMap.values.removeAll(setOf(""))
    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        // Groups are written in order, so when several are selected the last one's province wins.
        // City is set only when a group has a first child string; otherwise any earlier city
        // stays.
        selectChildItem.forEach {
            if (entity.itemType_2 == "TikTok_HOST_AREA") {
                (it.item as? TiktokFromAreaBean)?.apply {
                    // A null province is stored as "", and this method has no empty-value sweep,
                    // so the empty entry stays in the map.
                    resultMap["province"] = province ?: ""
                    (it.selectChildItem.firstOrNull()?.item as? String)?.let { city ->
                        resultMap["city"] = city
                    }
                }
            }
        }
    }

    override fun reverseConvert(paramsMap: Map<String, *>, entity: FilterEntity<*>, resultList: MutableList<String>) {
        // Only the style filter is restored here, and other types add nothing to resultList.
        when (entity.itemType_2) {
            "TikTok_item_style" -> {
                reverseStringConvert(paramsMap, resultList, "styleTag")
            }
        }
    }

    override fun reversePlaceHolderConvert(paramsMap: Map<String, *>, entity: FilterEntity<*>): Any? {
        return when (entity.itemType_2) {
            "TikTok_interval_FANS_NUM" -> {
                // as? Long yields null for a value of any other type, so an Int 1000 counts as
                // absent. With fansLower = 1000L and no fansHigher, the result is
                // InputNumberBean("自定义", 1000, null).
                val min = paramsMap["fansLower"] as? Long
                val max = paramsMap["fansHigher"] as? Long
                if (min == null && max == null) {
                    null
                } else {
                    InputNumberBean("自定义", min, max)
                }
            }
            else -> {
                null
            }
        }
    }

}
