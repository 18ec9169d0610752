/*
 * Turns the selections of a TikTok host filter panel into request parameters, and rebuilds some
 * selections from saved parameters. onInjectFilterValueMap pairs each filter item type with the
 * parameter keys it writes. convert handles single-choice, toggle and range items.
 * convertMultiLevel handles the two-level host area picker. reversePlaceHolderConvert restores the
 * category selector and five range inputs. The converters share only the caller's resultMap, which
 * they change in place: a selection either sets its keys or removes them, so a cleared choice
 * drops out of the request instead of keeping a stale value.
 */
package com.talravel.aidata.mvp.aidata.lib.view.fragment.tiktok.host.filter

import com.talravel.aidata.mvp.aidata.lib.model.MCNBean
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryFilterCodec
import com.talravel.aidata.mvp.tiktok.monitor.model.TiktokFromAreaBean
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.aidata.widget.filter.base.FilterParamsConvertHelper
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap
import com.talravel.filter_ease.core.model.SelectorFilterEntity

/**
 * Mapping of TikTok host filter items to request parameters, built on BaseParamsConvert; the class
 * keeps no state of its own.
 */
class TiktokHostLibParamsConvert : BaseParamsConvert() {


    /**
     * Each list names the keys one item type writes, and the names match the keys used in convert
     * and convertMultiLevel. Range items list their lower key first and their upper key second.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        // The category item's keys come from DouyinCategoryFilterCodec, which also does the
        // category conversion at the top of convert.
        filterParamsMap["TikTok_item_tiktok_industry_category"] =
            DouyinCategoryFilterCodec.requestKeys
        // These two keys are written by convertMultiLevel, not by convert.
        filterParamsMap["TikTok_HOST_AREA"] = listOf("province", "city")
        filterParamsMap["TikTok_HOST_GENDER"] = listOf("gender")
        filterParamsMap["TikTok_MCN"] = listOf("mcnId")
        filterParamsMap["TikTok_EXCLUDE_GOV_MEDIA"] = listOf("excludeGovMedia")
        filterParamsMap["TikTok_IS_ZHIYI_RECOMMEND"] = listOf("isRecommend")
        filterParamsMap["TikTok_interval_RELATE_SHOP_NUM"] =
            listOf("coopShopNumMin", "coopShopNumMax")
        filterParamsMap["TikTok_interval_RELATE_CATEGORY_NUM"] =
            listOf("coopCateNumMin", "coopCateNumMax")
        filterParamsMap["TikTok_HOST_SCORE"] = listOf("minScore", "maxScore")
        filterParamsMap["TikTok_HAS_ITEM_SHOP_WINDOW"] = listOf("withLubanEntry")
        filterParamsMap["TikTok_interval_FANS_NUM"] = listOf("fansLower", "fansHigher")
        filterParamsMap["TikTok_FROM_AREA"] = listOf("fansLocation")
        filterParamsMap["TikTok_FANS_GENDER"] = listOf("fansGenderName")
        filterParamsMap["TikTok_FANS_AGE"] = listOf("fansAgeName")
        filterParamsMap["TikTok_interval_AVERAGE_PRICE"] =
            listOf("pricePerCustMin", "pricePerCustMax")
        filterParamsMap["TikTok_interval_LIVE_NUM"] =
            listOf("liveNumMin", "liveNumMax")
        filterParamsMap["TikTok_interval_LIVE_VOLUME_NUM"] =
            listOf("minLiveSaleVolume", "maxLiveSaleVolume")
        filterParamsMap["TikTok_interval_LIVE_SALE_AMOUNT"] =
            listOf("minLiveSaleAmount", "maxLiveSaleAmount")
        filterParamsMap["TikTok_HAS_OFFICIAL_BRAND"] = listOf("hasOfficialBrand")
        filterParamsMap["TikTok_IS_COOP_SHOP_USER"] = listOf("isCoopShopUser")
        filterParamsMap["TikTok_LOW_FANS_HOT_SALE"] = listOf("lowFansHotSale")
        filterParamsMap["TikTok_interval_VIDEO_NUM"] =
            listOf("productNumMin", "productNumMax")
        filterParamsMap["TikTok_interval_LIKE_NUM"] =
            listOf("likeNumMin", "likeNumMax")
        filterParamsMap["TikTok_interval_COMMENT_NUM"] =
            listOf("commentNumMin", "commentNumMax")
        filterParamsMap["TikTok_interval_FORWARD_NUM"] =
            listOf("forwardNumMin", "forwardNumMax")
        filterParamsMap["TikTok_LOW_FANS_HOT_LIKE"] = listOf("lowFansHotLike")
    }

    /**
     * Only the first selected child of most items is read, and any item value of an unexpected
     * type is ignored, so an existing entry for that key stays unchanged. Label matching is exact
     * string equality, so a label that differs even slightly falls into the else branch.
     */
    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        // The category codec gets the first chance at every entity. When it returns true, the
        // entity counts as handled, and the empty-value sweep at the end of this method is skipped
        // too.
        if (DouyinCategoryFilterCodec.convert(entity, resultMap)) return
        // Range items go to setInputNumberParam with their min/max key pair. The average price and
        // live sale amount ranges pass an extra true flag; the other ranges use the default. Any
        // item type not listed here only runs into the final sweep.
        when (entity.itemType_2) {
            "TikTok_interval_AVERAGE_PRICE" -> setInputNumberParam(
                selectChildItem, resultMap, "pricePerCustMin", "pricePerCustMax", true
            )

            "TikTok_interval_LIVE_NUM" -> setInputNumberParam(
                selectChildItem, resultMap, "liveNumMin", "liveNumMax"
            )

            "TikTok_interval_LIVE_VOLUME_NUM" -> setInputNumberParam(
                selectChildItem, resultMap, "minLiveSaleVolume", "maxLiveSaleVolume"
            )

            "TikTok_interval_LIVE_SALE_AMOUNT" -> setInputNumberParam(
                selectChildItem, resultMap, "minLiveSaleAmount", "maxLiveSaleAmount", true
            )

            "TikTok_interval_FANS_NUM" -> setInputNumberParam(
                selectChildItem, resultMap,
                "fansLower", "fansHigher"
            )

            "TikTok_interval_RELATE_CATEGORY_NUM" -> setInputNumberParam(
                selectChildItem,
                resultMap,
                "coopCateNumMin",
                "coopCateNumMax"
            )

            "TikTok_interval_RELATE_SHOP_NUM" -> setInputNumberParam(
                selectChildItem, resultMap, "coopShopNumMin", "coopShopNumMax"
            )

            "TikTok_interval_VIDEO_NUM" -> setInputNumberParam(
                selectChildItem,
                resultMap,
                "productNumMin",
                "productNumMax"
            )

            "TikTok_interval_LIKE_NUM" -> setInputNumberParam(
                selectChildItem, resultMap, "likeNumMin", "likeNumMax"
            )

            "TikTok_interval_COMMENT_NUM" -> setInputNumberParam(
                selectChildItem, resultMap, "commentNumMin", "commentNumMax"
            )

            "TikTok_interval_FORWARD_NUM" -> setInputNumberParam(
                selectChildItem, resultMap, "forwardNumMin", "forwardNumMax"
            )
            //网红性别
            "TikTok_HOST_GENDER" -> {
                // This branch reads the entity's own selectChildItem, not the list passed in as a
                // parameter. Most branches below do the same.
                entity.selectChildItem.firstOrNull()?.item?.let {
                    if (it is String) {
                        when (it) {
                            "不限" -> {
                                // "不限" (no limit) removes the key, so gender is left out of the
                                // request.
                                resultMap.remove("gender")
                            }

                            "男" -> {
                                resultMap["gender"] = "1"
                            }

                            else -> {
                                // Any label other than "不限" or "男" maps to "2". For example, "女"
                                // gives gender = "2".
                                resultMap["gender"] = "2"
                            }
                        }
                    }
                }
            }
            //MCN
            "TikTok_MCN" -> {

                // An MCNBean with an empty mcnId stands for no MCN and removes the key. Any other
                // id is stored as it is.
                entity.selectChildItem.firstOrNull()?.item?.let {
                    if (it is MCNBean) {
                        if (it.mcnId == "") {
                            resultMap.remove("mcnId")
                        } else {
                            resultMap["mcnId"] = it.mcnId
                        }
                    }
                }

            }
            //是否剔除政府类账号
            "TikTok_EXCLUDE_GOV_MEDIA" -> {
                // Only an empty label clears the flag. The text of any non-empty label does not
                // matter, and each one sends excludeGovMedia = "1".
                entity.selectChildItem.firstOrNull()?.item?.let {
                    if (it is String) {
                        if (it == "") {
                            resultMap.remove("excludeGovMedia")
                        } else {
                            resultMap["excludeGovMedia"] = "1"
                        }
                    }
                }
            }
            //仅看推荐达人
            "TikTok_IS_ZHIYI_RECOMMEND" -> {
                // Same rule as the government-media toggle: an empty label clears the flag, and
                // any other label sets isRecommend = "1".
                entity.selectChildItem.firstOrNull()?.item?.let {
                    if (it is String) {
                        if (it == "") {
                            resultMap.remove("isRecommend")
                        } else {
                            resultMap["isRecommend"] = "1"
                        }
                    }
                }
            }
            //达人评分
            "TikTok_HOST_SCORE" -> {
                // The score range goes through FilterParamsConvertHelper.setPriceBeanParam, not
                // setInputNumberParam, and it uses the passed-in selectChildItem list.
                FilterParamsConvertHelper.setPriceBeanParam(
                    selectChildItem,
                    resultMap,
                    "minScore",
                    "maxScore"
                )
            }
            //是否开通抖音橱窗
            "TikTok_HAS_ITEM_SHOP_WINDOW" -> {
                // Three states: "已开通" sends "1", "未开通" sends "0", and any other label (such as a
                // no-limit option) removes the key.
                entity.selectChildItem.firstOrNull()?.item?.let {
                    if (it is String) {
                        if (it == "已开通") {
                            resultMap["withLubanEntry"] = "1"
                        } else if (it == "未开通") {
                            resultMap["withLubanEntry"] = "0"
                        } else {
                            resultMap.remove("withLubanEntry")
                        }
                    }
                }
            }
            //是否品牌官方
            "TikTok_HAS_OFFICIAL_BRAND" -> {
                // Same three-state pattern: only-official sends "1", exclude-official sends "0",
                // and anything else removes the key.
                entity.selectChildItem.firstOrNull()?.item?.let {
                    if (it is String) {
                        if (it == "只看品牌官方") {
                            resultMap["hasOfficialBrand"] = "1"
                        } else if (it == "不看品牌官方") {
                            resultMap["hasOfficialBrand"] = "0"
                        } else {
                            resultMap.remove("hasOfficialBrand")
                        }
                    }
                }
            }
            //是否店播号
            "TikTok_IS_COOP_SHOP_USER" -> {
                // Same three-state pattern for shop-broadcast accounts: "1", "0", or the key is
                // removed.
                entity.selectChildItem.firstOrNull()?.item?.let {
                    if (it is String) {
                        if (it == "只看店播号") {
                            resultMap["isCoopShopUser"] = "1"
                        } else if (it == "不看店播号") {
                            resultMap["isCoopShopUser"] = "0"
                        } else {
                            resultMap.remove("isCoopShopUser")
                        }
                    }
                }
            }
            //低粉爆赞
            "TikTok_LOW_FANS_HOT_LIKE" -> {
                // Unlike its neighbours, this branch reads the selectChildItem parameter, not
                // entity.selectChildItem. Only the exact "只看低粉爆赞" label sets the flag; any other
                // label clears it.
                selectChildItem.firstOrNull()?.item?.let {
                    if (it is String) {
                        if (it == "只看低粉爆赞") {
                            resultMap["lowFansHotLike"] = "1"
                        } else {
                            resultMap.remove("lowFansHotLike")
                        }
                    }
                }
            }
            //低粉热卖
            "TikTok_LOW_FANS_HOT_SALE" -> {
                // A two-state toggle: the exact label sets lowFansHotSale = "1", and anything else
                // removes the key.
                entity.selectChildItem.firstOrNull()?.item?.let {
                    if (it is String) {
                        if (it == "只看低粉热卖") {
                            resultMap["lowFansHotSale"] = "1"
                        } else {
                            resultMap.remove("lowFansHotSale")
                        }
                    }
                }
            }


            //粉丝性别
            "TikTok_FANS_GENDER" -> {
                // The parameter carries a Chinese gender word, not a code. For example, "男性粉丝更多"
                // sends "男", and every other non-"不限" label sends "女".
                entity.selectChildItem.firstOrNull()?.item?.let {
                    if (it is String) {
                        when (it) {
                            "不限" -> {
                                resultMap.remove("fansGenderName")
                            }

                            "男性粉丝更多" -> {
                                resultMap["fansGenderName"] = "男"
                            }

                            else -> {
                                resultMap["fansGenderName"] = "女"
                            }
                        }
                    }
                }
            }
            //粉丝年龄
            "TikTok_FANS_AGE" -> {
                // Every age label except "不限" is sent exactly as it appears in the panel.
                entity.selectChildItem.firstOrNull()?.item?.let {
                    if (it is String) {
                        when (it) {
                            "不限" -> {
                                resultMap.remove("fansAgeName")
                            }

                            else -> {
                                resultMap["fansAgeName"] = it
                            }
                        }
                    }
                }
            }
            //粉丝所在地
            "TikTok_FROM_AREA" -> {
                // Every location label except "不限" is copied into fansLocation as it is.
                entity.selectChildItem.firstOrNull()?.item?.let {
                    if (it is String) {
                        when (it) {
                            "不限" -> {
                                resultMap.remove("fansLocation")
                            }

                            else -> {
                                resultMap["fansLocation"] = it
                            }
                        }
                    }
                }
            }
            else -> {}
        }
        // Removing through the values view deletes every map entry whose value is the empty
        // string, including entries written before this call. For example, {gender="1", mcnId=""}
        // becomes {gender="1"}. This sweep does not run after the early category return or inside
        // convertMultiLevel.
        resultMap.values.removeAll(setOf(""))
    }

    /**
     * Only the host area type is handled. Each selected group is a province whose children are
     * cities.
     */
    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        // Every group writes to the same two keys, so with several groups the last one wins. A
        // city set by an earlier group stays if a later group has no city.
        selectChildItem.forEach {
            when (entity.itemType_2) {
                //达人所在地
                "TikTok_HOST_AREA" -> {
                    // Group items that are not TiktokFromAreaBean are skipped without touching the
                    // map.
                    it.item?.let { bean ->
                        if (bean is TiktokFromAreaBean) {
                            // A null province is stored as "", and no sweep removes it in this
                            // method.
                            resultMap["province"] = bean.province ?: ""
                            // When no city is selected, return@let leaves only this group's let
                            // block. Province is then set, and any city already in the map is left
                            // as it was.
                            val childSelect = it.selectChildItem.firstOrNull()
                            childSelect ?: return@let
                            childSelect.item?.let { item ->
                                if (item is String) {
                                    // Only String city items are stored. Any other type leaves
                                    // city untouched.
                                    resultMap["city"] = item
                                }
                            }
                        }
                    }
                }
                else -> {

                }
            }
        }
    }

    /**
     * 公共处理逻辑，转换占位符参数反向的恢复选中值
     */
    override fun reversePlaceHolderConvert(
        paramsMap: Map<String, *>,
        entity: FilterEntity<*>
    ): Any? {
        // The category selector is rebuilt by the codec from the whole parameter map and set
        // straight onto the entity as its child item. dataState becomes FINISH, and the same bean
        // is returned as the restored selection.
        if (DouyinCategoryFilterCodec.isCategorySelector(entity)) {
            // Both this cast and the SelectorFilterEntity cast are unchecked. A map with
            // non-String keys or an entity of another class would only fail later, where its
            // values are used.
            val bean = DouyinCategoryFilterCodec.restoredValue(paramsMap as Map<String, Any>)
            (entity as SelectorFilterEntity<Any>).childItem = bean
            entity.dataState = FilterEntity.DataState.FINISH
            return bean
        }
        // Only five range items can be restored here, each from the same min/max keys convert
        // writes. Every other type, including the toggles and the other ranges, returns null.
        return when (entity.itemType_2) {
            "TikTok_interval_AVERAGE_PRICE" -> {
                // The price range passes true, matching the flag convert uses for
                // pricePerCustMin/Max, so the values are read back the same way they were written.
                getSelectedInputBean(
                    paramsMap,
                    "pricePerCustMin",
                    "pricePerCustMax",
                    true
                )
            }
            "TikTok_interval_FANS_NUM" -> {
                getSelectedInputBean(
                    paramsMap,
                    "fansLower",
                    "fansHigher"
                )
            }
            "TikTok_interval_RELATE_SHOP_NUM" -> {
                getSelectedInputBean(
                    paramsMap,
                    "coopShopNumMin",
                    "coopShopNumMax"
                )
            }
            "TikTok_interval_VIDEO_NUM" -> {
                getSelectedInputBean(
                    paramsMap,
                    "productNumMin",
                    "productNumMax"
                )
            }
            "TikTok_interval_RELATE_CATEGORY_NUM" -> {
                getSelectedInputBean(
                    paramsMap,
                    "coopCateNumMin",
                    "coopCateNumMax"
                )
            }
            else -> null
        }
    }
}
