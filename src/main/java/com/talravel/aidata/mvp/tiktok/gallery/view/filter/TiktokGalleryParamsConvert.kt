/*
 * Translates the gallery filter panel's selections into request parameters and rebuilds them again
 * from saved parameters. onInjectFilterValueMap registers the request keys each filter item type
 * owns. convert and convertMultiLevel then write single-level and grouped selections into
 * resultMap, and category handling goes to DouyinCategoryFilterCodec first. In the other
 * direction, reversePlaceHolderConvert returns the object to preselect, while the reverseConvert
 * overloads and reverseMultiLevelConvert append display labels. Every branch is keyed on
 * entity.itemType_2 (or itemType), so the key a type writes must match the key its reverse branch
 * reads.
 */
package com.talravel.aidata.mvp.tiktok.gallery.view.filter

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.common.frame.model.TeamGroupBean
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryFilterCodec
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.aidata.widget.filter.base.FilterParamsConvertHelper
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap
import com.talravel.filter_ease.core.model.SelectorFilterEntity

/**
 * reversePlaceHolderConvert, both reverseConvert overloads and reverseMultiLevelConvert pass on to
 * the BaseParamsConvert implementation after or instead of their own branches; convert and
 * convertMultiLevel handle only the item types listed here.
 */
class TiktokGalleryParamsConvert : BaseParamsConvert() {
    /**
     * Interval types list the min key first and the max key second, the same order later passed to
     * setInputNumberParam, getSelectedInputBean and reverseInputNumberConvert; keep these lists in
     * step with the keys convert and convertMultiLevel actually write.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        // The category keys come from the codec rather than being spelled out, so the registered
        // keys follow whatever the codec defines.
        filterParamsMap["TikTok_item_tiktok_industry_category"] = DouyinCategoryFilterCodec.requestKeys
        filterParamsMap["TikTok_interval_FANS_NUM"] = listOf("minFansNum", "maxFansNum")
        filterParamsMap["TikTok_HAS_OFFICIAL_BRAND"] = listOf("hasOfficialBrand")
        filterParamsMap["TikTok_IS_ZHIYI_RECOMMEND"] = listOf("isRecommend")
        filterParamsMap["TikTok_IS_MONITOR_STREAMER"] = listOf("isMonitorStreamer")
        filterParamsMap["TikTok_MONITOR_STREAMER_GROUP"] = listOf("streamerGroupIds")
        filterParamsMap["TikTok_ITEM_PUBLISH_TIME"] = listOf("minPublishTime", "maxPublishTime")
        filterParamsMap["TikTok_IS_VIDEO_ITEM"] = listOf("hasSaleGoods")
        filterParamsMap["TikTok_item_tiktok_industry_category"] =
            DouyinCategoryFilterCodec.requestKeys
        filterParamsMap["TikTok_interval_LIKE_NUM"] = listOf("minLikeNum", "maxLikeNum")
        filterParamsMap["TikTok_interval_COMMENT_NUM"] =
            listOf("minCommentNum", "maxCommentNum")
        filterParamsMap["TikTok_interval_FORWARD_NUM"] =
            listOf("minForwardNum", "maxForwardNum")
        filterParamsMap["TikTok_VIDEO_TYPE"] = listOf("productType")
        filterParamsMap["TikTok_interval_LIKE_FANS_RATIO"] =
            listOf("minLikeFansRatio", "maxLikeFansRatio")
        filterParamsMap["TikTok_IS_PREHEATED_VIDEO"] = listOf("isPreheated")
        filterParamsMap["TikTok_interval_TODAY_LIKE_NUM"] =
            listOf("minLikeNumToday", "maxLikeNumToday")
        // One key only, because just one option sets this flag and every other choice clears it.
        filterParamsMap["TikTok_SMART_FILTER"] = listOf("wiseFilterFlag")
    }

    /**
     * Only the first selected child is read for every type. For choice types an unrecognised label
     * clears the key so an earlier value does not linger; when nothing is selected or the item has
     * the wrong type, the let body is skipped and resultMap keeps its previous value for that key.
     */
    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>,
    ) {
        // When the codec reports it handled the entity, the method returns here, skipping both the
        // when below and the empty-value cleanup at the end.
        if (DouyinCategoryFilterCodec.convert(entity, resultMap)) {
            return
        }
        when (entity.itemType_2) {
            "TikTok_interval_FANS_NUM" -> {
                // Interval filters hand the selected children to the base helper together with the
                // min and max keys for this range.
                setInputNumberParam(selectChildItem, resultMap, "minFansNum", "maxFansNum")
            }

            "TikTok_VIDEO_TYPE" -> {
                (selectChildItem.firstOrNull()?.item as? String?)?.let {
                    // The first label maps to "68" and the second to "-68"; reverseConvert turns
                    // those two values back into the same labels.
                    when (it) {
                        "图文" -> {
                            resultMap["productType"] = "68"
                        }

                        "视频" -> {
                            resultMap["productType"] = "-68"
                        }

                        else -> {
                            resultMap.remove("productType")
                        }
                    }
                }
            }

            "TikTok_HAS_OFFICIAL_BRAND" -> {
                (selectChildItem.firstOrNull()?.item as? String?)?.let {
                    // Unlike the other choice filters, an unmatched label writes "" instead of
                    // removing the key; the cleanup after the when then drops it, so the net
                    // effect is the same. That cleanup removes every "" value in resultMap, not
                    // only this key.
                    resultMap["hasOfficialBrand"] = when (it) {
                        "只看品牌官方" -> {
                            "1"
                        }

                        "不看品牌官方" -> {
                            "0"
                        }

                        else -> {
                            ""
                        }
                    }
                }
            }

            "TikTok_IS_ZHIYI_RECOMMEND" -> {
                (selectChildItem.firstOrNull()?.item as? String?)?.let {
                    // Only one option sets isRecommend; there is no "0" value, so any other label
                    // just clears the key.
                    when (it) {
                        "只看知衣推荐" -> {
                            resultMap["isRecommend"] = "1"
                        }

                        else -> {
                            resultMap.remove("isRecommend")
                        }
                    }
                }
            }

            "TikTok_interval_LIKE_NUM" -> {
                setInputNumberParam(selectChildItem, resultMap, "minLikeNum", "maxLikeNum")
            }

            "TikTok_interval_COMMENT_NUM" -> {
                setInputNumberParam(selectChildItem, resultMap, "minCommentNum", "maxCommentNum")
            }

            "TikTok_interval_FORWARD_NUM" -> {
                setInputNumberParam(selectChildItem, resultMap, "minForwardNum", "maxForwardNum")
            }

            "TikTok_IS_VIDEO_ITEM" -> {
                (selectChildItem.firstOrNull()?.item as? String?)?.let {
                    // Two labels give "1" and "0"; any other label removes hasSaleGoods, which the
                    // cleanup would not catch because nothing is set to "".
                    when (it) {
                        "带货" -> {
                            resultMap["hasSaleGoods"] = "1"
                        }

                        "未带货" -> {
                            resultMap["hasSaleGoods"] = "0"
                        }

                        else -> {
                            resultMap.remove("hasSaleGoods")
                        }
                    }
                }
            }

            "TikTok_IS_MONITOR_STREAMER" -> {
                (selectChildItem.firstOrNull()?.item as? String?)?.let {
                    // Same three-way pattern as the sale-goods filter: one label gives "1", its
                    // opposite "0", anything else clears the key.
                    when (it) {
                        "只看监控达人" -> {
                            resultMap["isMonitorStreamer"] = "1"
                        }

                        "不看监控达人" -> {
                            resultMap["isMonitorStreamer"] = "0"
                        }

                        else -> {
                            resultMap.remove("isMonitorStreamer")
                        }
                    }
                }
            }

            "TikTok_IS_PREHEATED_VIDEO" -> {
                (selectChildItem.firstOrNull()?.item as? String?)?.let {
                    // Same three-way pattern with the isPreheated key.
                    when (it) {
                        "只看预热作品" -> {
                            resultMap["isPreheated"] = "1"
                        }

                        "不看预热作品" -> {
                            resultMap["isPreheated"] = "0"
                        }

                        else -> {
                            resultMap.remove("isPreheated")
                        }
                    }
                }
            }

            "TikTok_interval_LIKE_FANS_RATIO" -> {
                setInputNumberParam(
                    selectChildItem,
                    resultMap,
                    "minLikeFansRatio",
                    "maxLikeFansRatio",
                )
            }

            "TikTok_interval_TODAY_LIKE_NUM" -> {
                setInputNumberParam(
                    selectChildItem,
                    resultMap,
                    "minLikeNumToday",
                    "maxLikeNumToday",
                )
            }

            "TikTok_ITEM_PUBLISH_TIME" -> {
                (selectChildItem.firstOrNull()?.item as? DateBean?)?.let {
                    // Start and end are copied unchanged into the two keys that
                    // reversePlaceHolderConvert and reverseConvert read back; if the item is not a
                    // DateBean, any earlier dates stay in resultMap.
                    resultMap["minPublishTime"] = it.startDate
                    resultMap["maxPublishTime"] = it.endDate
                }
            }

            "TikTok_SMART_FILTER" -> {
                (selectChildItem.firstOrNull()?.item as? String?)?.let {
                    // Like isRecommend, only a single label sets the flag and everything else
                    // removes it.
                    when (it) {
                        "只看识别作品" -> {
                            resultMap["wiseFilterFlag"] = "1"
                        }

                        else -> {
                            resultMap.remove("wiseFilterFlag")
                        }
                    }
                }
            }
        }
        // Drop params that were cleared to an empty value
        resultMap.values.removeAll(setOf(""))
    }

    /**
     * Returns the object the panel should preselect for this entity, or null when nothing can be
     * restored; types not matched here are left to the base class.
     */
    override fun reversePlaceHolderConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
    ): Any? {
        // For the category selector the restored value is also written into the entity's childItem
        // and its dataState set to FINISH, so the entity itself holds the selection, not only the
        // returned value.
        if (DouyinCategoryFilterCodec.isCategorySelector(entity)) {
            val value = DouyinCategoryFilterCodec.restoredValue(paramsMap as Map<String, Any>)
            (entity as SelectorFilterEntity<Any>).childItem = value
            entity.dataState = FilterEntity.DataState.FINISH
            return value
        }
        when (entity.itemType_2) {
            "TikTok_ITEM_PUBLISH_TIME" -> {
                // A missing key and a null value both become "", so a saved range with just one
                // end still restores; for example only minPublishTime present gives
                // DateBean(start, "", "").
                val startDate = paramsMap["minPublishTime"]?.toString() ?: ""
                val endDate = paramsMap["maxPublishTime"]?.toString() ?: ""
                // Null only when both ends are empty, meaning no publish-time range was saved.
                return if (startDate == "" && endDate == "") {
                    null
                } else DateBean(startDate, endDate, "")
            }

            "TikTok_interval_LIKE_FANS_RATIO" -> {
                // Each interval type restores from the same min/max key pair that convert writes
                // for it.
                return getSelectedInputBean(paramsMap, "minLikeFansRatio", "maxLikeFansRatio")
            }

            "TikTok_interval_FORWARD_NUM" -> {
                return getSelectedInputBean(paramsMap, "minForwardNum", "maxForwardNum")
            }

            "TikTok_interval_TODAY_LIKE_NUM" -> {
                return getSelectedInputBean(paramsMap, "minLikeNumToday", "maxLikeNumToday")
            }

            "TikTok_interval_LIKE_NUM" -> {
                return getSelectedInputBean(paramsMap, "minLikeNum", "maxLikeNum")
            }

            "TikTok_interval_COMMENT_NUM" -> {
                return getSelectedInputBean(paramsMap, "minCommentNum", "maxCommentNum")
            }

            "TikTok_interval_FANS_NUM" -> {
                return getSelectedInputBean(paramsMap, "minFansNum", "maxFansNum")
            }
        }
        // Types with no branch above, including the choice filters, fall through to the base
        // implementation.
        return super.reversePlaceHolderConvert(paramsMap, entity)
    }

    /**
     * Handles selections where a parent item carries its own selected children; a type not listed
     * here writes nothing.
     */
    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>,
    ) {
        when (entity.itemType_2) {
            "TikTok_MONITOR_STREAMER_GROUP" -> {
                selectChildItem.firstOrNull()?.let {
                    // The parent item must be a String; only its first selected child is read, and
                    // only when that child holds a TeamGroupBean.
                    if (it.item !is String) return@let
                    it.selectChildItem.firstOrNull()?.let { teamChild ->
                        (teamChild.item as? TeamGroupBean)?.let { teamGroupBean ->
                            val ids = teamGroupBean.groupId
                            // A null groupId leaves any earlier streamerGroupIds untouched; the
                            // trailing true only makes the let yield a non-null value.
                            if (ids != null) {
                                resultMap["streamerGroupIds"] = ids
                            }
                            true
                        }
                    }
                }
            }

            "TikTok_item_tiktok_industry_category" -> {
                selectChildItem.firstOrNull()?.let {
                    // A non-CategoryBean item or a missing first-level id ends the block with
                    // nothing written.
                    val category = it.item as? CategoryBean ?: return@let
                    val firstCategoryId = category.first?.id ?: return@let
                    // rootCategoryId is stored before the second level is examined, so a failed
                    // second-level lookup still leaves the root id in the map.
                    resultMap["rootCategoryId"] = firstCategoryId
                    if (it.selectChildItem.isNotEmpty()) {
                        val second =
                            it.selectChildItem.firstOrNull()?.item as? CategoryBean.Second?
                                ?: return@let
                        val secondCategoryId = second.id ?: return@let
                        // categoryId is added only when it differs from the root; for example
                        // first "10" with second "10" writes just rootCategoryId, while second
                        // "12" writes both keys.
                        if (secondCategoryId != firstCategoryId) {
                            resultMap["categoryId"] = secondCategoryId
                        }
                    }
                    // true keeps the let non-null; a null result returns from the method, which
                    // has no code left to run anyway.
                    true
                } ?: return
            }
        }
    }

    /**
     * Appends display labels for saved params. The choice branches compare the stored value with
     * String constants, so a value held as a number such as Int 1 matches no branch and adds
     * nothing.
     */
    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>,
    ) {
        when (entity.itemType_2) {
            "TikTok_ITEM_PUBLISH_TIME" -> {
                // The date range label is built by the shared helper from the same two keys
                // convert writes.
                FilterParamsConvertHelper.reverseDateBeanConvert(
                    paramsMap,
                    entity,
                    resultList,
                    "minPublishTime",
                    "maxPublishTime",
                )
            }

            "TikTok_interval_FANS_NUM" -> {
                // Interval labels come from the base helper using this type's min/max key pair.
                reverseInputNumberConvert(
                    paramsMap,
                    entity,
                    resultList,
                    "minFansNum",
                    "maxFansNum",
                )
            }

            "TikTok_VIDEO_TYPE" -> {
                // Inverse of the mapping in convert: "68" gives the first label and "-68" the
                // second; any other value adds nothing.
                when (paramsMap["productType"]) {
                    "68" -> {
                        resultList.add("图文")
                    }

                    "-68" -> {
                        resultList.add("视频")
                    }
                }
            }

            "TikTok_HAS_OFFICIAL_BRAND" -> {
                when (paramsMap["hasOfficialBrand"]) {
                    "1" -> {
                        resultList.add("只看品牌官方")
                    }

                    "0" -> {
                        resultList.add("不看品牌官方")
                    }
                }
            }

            "TikTok_IS_ZHIYI_RECOMMEND" -> {
                // Only "1" has a label, which matches convert never writing a "0" for this key.
                when (paramsMap["isRecommend"]) {
                    "1" -> {
                        resultList.add("只看知衣推荐")
                    }
                }
            }

            "TikTok_interval_LIKE_NUM" -> {
                reverseInputNumberConvert(
                    paramsMap,
                    entity,
                    resultList,
                    "minLikeNum",
                    "maxLikeNum",
                )
            }

            "TikTok_interval_COMMENT_NUM" -> {
                reverseInputNumberConvert(
                    paramsMap,
                    entity,
                    resultList,
                    "minCommentNum",
                    "maxCommentNum",
                )
            }

            "TikTok_interval_FORWARD_NUM" -> {
                reverseInputNumberConvert(
                    paramsMap,
                    entity,
                    resultList,
                    "minForwardNum",
                    "maxForwardNum",
                )
            }

            "TikTok_IS_VIDEO_ITEM" -> {
                when (paramsMap["hasSaleGoods"]) {
                    "1" -> {
                        resultList.add("带货")
                    }

                    "0" -> {
                        resultList.add("未带货")
                    }
                }
            }

            "TikTok_IS_MONITOR_STREAMER" -> {
                when (paramsMap["isMonitorStreamer"]) {
                    "1" -> {
                        resultList.add("只看监控达人")
                    }

                    "0" -> {
                        resultList.add("不看监控达人")
                    }
                }
            }

            "TikTok_IS_PREHEATED_VIDEO" -> {
                when (paramsMap["isPreheated"]) {
                    "1" -> {
                        resultList.add("只看预热作品")
                    }

                    "0" -> {
                        resultList.add("不看预热作品")
                    }
                }
            }

            "TikTok_interval_LIKE_FANS_RATIO" -> {
                reverseInputNumberConvert(
                    paramsMap,
                    entity,
                    resultList,
                    "minLikeFansRatio",
                    "maxLikeFansRatio",
                )
            }

            "TikTok_interval_TODAY_LIKE_NUM" -> {
                reverseInputNumberConvert(
                    paramsMap,
                    entity,
                    resultList,
                    "minLikeNumToday",
                    "maxLikeNumToday",
                )
            }

            "TikTok_SMART_FILTER" -> {
                // As with isRecommend, only "1" produces a label.
                when (paramsMap["wiseFilterFlag"]) {
                    "1" -> {
                        resultList.add("只看识别作品")
                    }
                }
            }
        }
        // The base implementation runs for every item type, after any label added above.
        super.reverseConvert(paramsMap, entity, resultList)
    }

    /**
     * Overload keyed by a bare item type instead of an entity; the subtitle type shows the saved
     * title text as its label when it is a String.
     */
    override fun reverseConvert(
        itemType: String,
        paramsMap: Map<String, Any?>,
        resultList: MutableList<String>,
    ) {
        when (itemType) {
            "TikTok_SUB_TITLE" -> {
                (paramsMap["title"] as? String)?.let {
                    resultList.add(it)
                }
            }
        }
        // The base implementation runs after the subtitle check, whatever the item type.
        super.reverseConvert(itemType, paramsMap, resultList)
    }

    /**
     * The label map's key is the root category's industry name; its list holds the translated
     * second-level name or stays empty when only a root was saved.
     */
    override fun reverseMultiLevelConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableMap<String, MutableList<String>>,
    ) {
        when (entity.itemType_2) {
            "TikTok_item_tiktok_industry_category" -> {
                // rootCategoryId is kept untyped and compared with first.id by equality, so a
                // value of another type matches no entry and nothing is added.
                val rootCategoryId = paramsMap["rootCategoryId"]
                val categoryId = paramsMap["categoryId"] as? String
                val category =
                    CategoryUtils.mTiktokCategory.find {
                        it.first?.id == rootCategoryId
                    }
                category?.let {
                    val categoryName = it.industryName
                    // A blank industry name adds no entry, since it would give an unusable key.
                    if (categoryName.isNotBlank()) {
                        // A null, empty or non-String categoryId gives an empty list, matching
                        // convert omitting categoryId when the second level equals the root.
                        resultList[categoryName] = if (categoryId.isNullOrEmpty()) {
                            mutableListOf()
                        } else {
                            // The second-level id is turned into a display name through
                            // CategoryUtils with the "tiktok" source and false as its second
                            // argument.
                            mutableListOf(
                                CategoryUtils.getTransCategoryName(
                                    "tiktok",
                                    false,
                                    categoryId,
                                )
                            )
                        }
                    }
                }
            }
        }
        // The base implementation runs afterwards and may add its own entries to the same map.
        super.reverseMultiLevelConvert(paramsMap, entity, resultList)
    }
}
