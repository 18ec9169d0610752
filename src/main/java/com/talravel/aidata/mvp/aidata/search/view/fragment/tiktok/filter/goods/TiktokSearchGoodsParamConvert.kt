/*
 * Converts between the TikTok goods-search filter selections and a flat map of request parameters,
 * in both directions. onInjectFilterValueMap lists the parameter keys that each filter item type
 * owns. convert switches on the entity's itemType_2 and writes the chosen child items into
 * resultMap, either through inherited helpers or through inline label-to-flag mappings.
 * reversePlaceHolderConvert and reverseConvert read a stored parameter map back into a placeholder
 * value or display labels, but only for some item types.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok.filter.goods

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap
import com.talravel.filter_ease.core.model.InputNumberBean
import java.util.Collections

class TiktokSearchGoodsParamConvert : BaseParamsConvert() {
    /**
     * Each entry pairs an item type with the parameter names that convert writes for it. Range
     * types list the minimum key first and the maximum key second, matching the argument order
     * passed to setDateBeanParam and setInputNumberParam below.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap["TikTok_include_time"] =
            listOf("minRecordDate", "maxRecordDate")
        filterParamsMap["TikTok_interval_VOLUME"] =
            listOf("minWindowSaleVolume30day", "maxWindowSaleVolume30day")
        filterParamsMap["TikTok_interval_VIEW_NUM"] =
            listOf("minWindowViewNum30day", "maxWindowViewNum30day")
        filterParamsMap["TikTok_interval_price"] =
            listOf("priceStart", "priceEnd")
        filterParamsMap["TikTok_FROM_AREA"] =
            listOf("shipAddress")
        filterParamsMap["TikTok_IS_IN_DY_TOP_LIST"] =
            listOf("isHotStyleRank")
        filterParamsMap["TikTok_IsDyItemSelected"] =
            listOf("productTag")
        filterParamsMap["TikTok_IS_LIVE_ITEM"] =
            listOf("isLiveItem")
        filterParamsMap["TikTok_IS_VIDEO_ITEM"] =
            listOf("isVideoItem")
        filterParamsMap["TikTok_item_style"] =
            listOf("styleTags")
        filterParamsMap["TikTok_IS_RECOMMEND_STREAMER"] =
            listOf("isRecommend")
        filterParamsMap["TikTok_HAS_OFFICIAL_BRAND"] =
            listOf("isOfficialBrand")

    }

    /**
     * Left empty, so multi-level group selections add no parameters for this filter.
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
        // An unmatched itemType_2 writes nothing. The empty-string cleanup at the end still runs
        // over the whole map, so it also drops "" values written by earlier convert calls for
        // other entities.
        when (entity.itemType_2) {
            "TikTok_include_time" -> {
                setDateBeanParam(
                    selectChildItem,
                    resultMap,
                    "minRecordDate",
                    "maxRecordDate"
                )
            }
            "TikTok_interval_VOLUME" -> {
                setInputNumberParam(
                    selectChildItem,
                    resultMap,
                    "minWindowSaleVolume30day",
                    "maxWindowSaleVolume30day"
                )
            }
            "TikTok_interval_VIEW_NUM" -> {
                setInputNumberParam(
                    selectChildItem,
                    resultMap,
                    "minWindowViewNum30day",
                    "maxWindowViewNum30day"
                )
            }
            "TikTok_interval_price" -> {
                // Only the price range passes the extra true argument. reversePlaceHolderConvert
                // passes true to getSelectedInputBean for the same keys.
                setInputNumberParam(
                    selectChildItem,
                    resultMap,
                    "priceStart",
                    "priceEnd",
                    true
                )
            }
            "TikTok_FROM_AREA" -> {
                setStringParam(
                    selectChildItem,
                    resultMap,
                    "shipAddress"
                )
            }
            "TikTok_IS_IN_DY_TOP_LIST" -> {
                (selectChildItem.firstOrNull()?.item as? String)?.let {
                    // Only the first selected child is read. Its two recognised labels become "1"
                    // or "0", and any other label becomes "", which the cleanup below removes. If
                    // nothing is selected or the item is not a String, the let block is skipped
                    // and any existing isHotStyleRank value stays.
                    resultMap["isHotStyleRank"] =
                        when (it) {
                            "上榜过" -> "1"
                            "未上榜过" -> "0"
                            else -> ""
                        }
                }
            }
            "TikTok_IsDyItemSelected" -> {
                (selectChildItem.firstOrNull()?.item as? String)?.let {
                    // A single label enables the tag as "1". Every other label maps to "" and the
                    // key is then dropped by the cleanup.
                    resultMap["productTag"] = when (it) {
                        "只看精选好物" -> "1"
                        else -> ""
                    }
                }
            }
            "TikTok_IS_LIVE_ITEM" -> {
                (selectChildItem.firstOrNull()?.item as? String)?.let {
                    // The same two-label "1"/"0" mapping is used here and for isVideoItem.
                    resultMap["isLiveItem"] =
                        when (it) {
                            "参与过" -> "1"
                            "未参与过" -> "0"
                            else -> ""
                        }
                }
            }
            "TikTok_IS_VIDEO_ITEM" -> {
                (selectChildItem.firstOrNull()?.item as? String)?.let {
                    resultMap["isVideoItem"] =
                        when (it) {
                            "参与过" -> "1"
                            "未参与过" -> "0"
                            else -> ""
                        }
                }
            }
            "TikTok_item_style" -> {
                setStringParam(
                    selectChildItem,
                    resultMap,
                    "styleTags"
                )
            }
            
            "TikTok_IS_RECOMMEND_STREAMER" -> {
                (selectChildItem.firstOrNull()?.item as? String)?.let {
                    // Like productTag, this is one-sided: only the single recognised label yields
                    // "1".
                    resultMap["isRecommend"] = when (it) {
                        "只看推荐达人" -> "1"
                        else -> ""
                    }
                }
            }
            "TikTok_HAS_OFFICIAL_BRAND"->{
                // Unlike the other flag branches, this one handles the cases directly. An
                // unrecognised label removes the key, while a missing or non-String selection
                // (null) leaves the map unchanged.
                when (selectChildItem.firstOrNull()?.item as? String) {
                    "只看品牌官方" -> resultMap["isOfficialBrand"] = "1"
                    "不看品牌官方" -> resultMap["isOfficialBrand"] = "0"
                    null -> {}
                    else -> resultMap.remove("isOfficialBrand")
                }
            }
        }
        // Params set to an empty string are dropped from the result
        resultMap.values.removeAll(Collections.singleton(""))
    }

    /**
     * Only the date range and the three numeric ranges are rebuilt. Every other item type returns
     * null.
     */
    override fun reversePlaceHolderConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>
    ): Any? {
        return when (entity.itemType_2) {
            "TikTok_include_time" -> {
                val minValue = paramsMap["minRecordDate"] as? String
                val maxValue = paramsMap["maxRecordDate"] as? String
                // The result is null only when both dates are absent or not Strings. A single
                // missing bound becomes "" inside the DateBean.
                if (minValue == null && maxValue == null) {
                    null
                } else
                    DateBean(minValue ?: "", maxValue ?: "", "自定义")
            }
            "TikTok_interval_price" -> {
                getSelectedInputBean(paramsMap, "priceStart", "priceEnd", true)
            }
            "TikTok_interval_VIEW_NUM" -> {
                // Values are parsed via toString, so both a Long and a numeric String work. For
                // example, "500" becomes 500L, while "abc" or a missing key becomes null.
                val minValue = (paramsMap["minWindowViewNum30day"])?.toString()?.toLongOrNull()
                val maxValue = (paramsMap["maxWindowViewNum30day"])?.toString()?.toLongOrNull()
                if (minValue == null && maxValue == null) {
                    null
                } else {
                    // If min is "1000" and max is missing, this returns InputNumberBean with the
                    // fixed label, 1000L and null.
                    InputNumberBean("自定义", minValue, maxValue)
                }
            }
            "TikTok_interval_VOLUME" -> {
                val minValue = (paramsMap["minWindowSaleVolume30day"])?.toString()?.toLongOrNull()
                val maxValue = (paramsMap["maxWindowSaleVolume30day"])?.toString()?.toLongOrNull()
                if (minValue == null && maxValue == null) {
                    null
                } else {
                    InputNumberBean("自定义", minValue, maxValue)
                }
            }

            else -> {
                null
            }
        }
    }

    /**
     * Only the industry item type is handled here. It appends at most one category name to
     * resultList.
     */
    override fun reverseConvert(
        itemType: String,
        paramsMap: Map<String, Any?>,
        resultList: MutableList<String>
    ) {
        when (itemType) {
            "TikTok_item_tiktok_industry" -> {
                val selectedId = paramsMap["rootCategoryId"]?.toString()?:""
                // The first category in mTiktokCategory order whose first element's id equals
                // rootCategoryId as a string is used. If none matches, or its name is null,
                // nothing is added.
                CategoryUtils.mTiktokCategory.filter { it.first?.id == selectedId }.firstOrNull()?.first?.name?.let {
                    resultList.add(it)
                }

            }
        }
    }

}
