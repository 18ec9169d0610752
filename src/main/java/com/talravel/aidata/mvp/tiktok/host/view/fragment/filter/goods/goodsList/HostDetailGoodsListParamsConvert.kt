/*
 * Turns the host-detail goods-list filter selections into request parameters, and turns saved
 * parameters back into filter state. onInjectFilterValueMap lists the request keys owned by each
 * item type. convert and convertMultiLevel write the chosen options into resultMap, and the
 * category filter goes to DouyinCategoryFilterCodec first. The reverse methods rebuild labels, a
 * category-name map or a selector placeholder from a saved map, so each label/code pair in convert
 * must stay in step with reverseConvert.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment.filter.goods.goodsList

import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryFilterCodec
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap
import com.talravel.filter_ease.core.model.SelectorFilterEntity

class HostDetailGoodsListParamsConvert : BaseParamsConvert() {
    /**
     * Links each filter item type to the request keys it fills; the category item takes its key
     * list from the codec instead of a fixed name.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        //分类
        filterParamsMap["TikTok_item_tiktok_industry_category"] =
            DouyinCategoryFilterCodec.requestKeys
        //货品来源
        filterParamsMap["TikTok_ITEM_RESOURCE"] = listOf("goodsType")
        filterParamsMap["TikTok_IS_LIVE_ITEM"] = listOf("isLiveItem")
        filterParamsMap["TikTok_IS_VIDEO_ITEM"] = listOf("isVideoItem")
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        // When the codec reports that it handled this entity, the rest of the mapping is skipped.
        if (DouyinCategoryFilterCodec.convert(entity, resultMap)) {
            return
        }
        when (entity.itemType_2) {
            "TikTok_ITEM_RESOURCE" -> {
                // Only the first selected child is read. With no selection or a non-String item
                // the whole method returns and writes nothing, while an unrecognised label writes
                // an empty string.
                val goodsType = when (selectChildItem.firstOrNull()?.item as? String ?: return) {
                    "抖音" -> "100"
                    "淘宝" -> "101"
                    else -> ""
                }
                resultMap["goodsType"] = goodsType
            }

            "TikTok_IS_LIVE_ITEM" -> {
                // Same single-choice rule: "参与过" becomes "1", "未参与过" becomes "0", and anything
                // else becomes an empty string.
                val value = when (selectChildItem.firstOrNull()?.item as? String ?: return) {
                    "参与过" -> "1"
                    "未参与过" -> "0"
                    else -> ""
                }
                resultMap["isLiveItem"] = value
            }

            "TikTok_IS_VIDEO_ITEM" -> {
                val value = when (selectChildItem.firstOrNull()?.item as? String ?: return) {
                    "参与过" -> "1"
                    "未参与过" -> "0"
                    else -> ""
                }
                resultMap["isVideoItem"] = value
            }
        }
    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        // Every pass reads the first group of selectChildItem, and return@forEach ends only the
        // current pass, not the method.
        selectChildItem.forEach {
            when (entity.itemType_2) {
                "TikTok_item_tiktok_industry_category" -> {
                    val first =
                        selectChildItem.firstOrNull()?.item as? CategoryBean ?: return@forEach
                    val rootId = first.first?.id ?: return@forEach
                    resultMap["rootCategoryId"] = rootId
                    val categoryId =
                        selectChildItem.firstOrNull()?.selectChildItem?.firstOrNull()?.item as? CategoryBean.Second
                            ?: return@forEach
                    // categoryId is written only when it differs from the root. For example, root
                    // "12" with child "12" gives only rootCategoryId, while child "34" gives both
                    // keys.
                    categoryId.id?.let { if (it != rootId) resultMap["categoryId"] = it }
                }
            }
        }
    }

    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        super.reverseConvert(paramsMap, entity, resultList)
        when (entity.itemType_2) {
            "TikTok_ITEM_RESOURCE" -> {
                val data = when (paramsMap["goodsType"]?.toString()) {
                    "100" -> "抖音"
                    "101" -> "淘宝"
                    else -> null
                }
                // Missing or unknown codes map to null and add nothing, so an empty string written
                // by convert is never restored as a label.
                data?.let { resultList.add(it) }
            }

            "TikTok_IS_LIVE_ITEM" -> {
                val data = when (paramsMap["isLiveItem"]?.toString()) {
                    "1" -> "参与过"
                    "0" -> "未参与过"
                    else -> null
                }
                data?.let { resultList.add(it) }
            }

            "TikTok_IS_VIDEO_ITEM" -> {
                val data = when (paramsMap["isVideoItem"]?.toString()) {
                    "1" -> "参与过"
                    "0" -> "未参与过"
                    else -> null
                }
                data?.let { resultList.add(it) }
            }

            "TikTok_item_tiktok_industry_category" -> {
                val data = DouyinCategoryFilterCodec.restoredValue(paramsMap)
                // A fixed "自定义" label is added whenever the codec can restore a category value;
                // the value itself is rebuilt in reversePlaceHolderConvert.
                if (data != null) resultList.add("自定义")
            }
        }
    }

    override fun reverseMultiLevelConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableMap<String, MutableList<String>>
    ) {
        super.reverseMultiLevelConvert(paramsMap, entity, resultList)
        when (entity.itemType_2) {
            "TikTok_item_tiktok_industry_category" -> {
                // rootId stays untyped and is compared by equality with first.id, so it must have
                // the same type as the stored ids to match.
                val rootId = paramsMap["rootCategoryId"]
                val categoryId = paramsMap["categoryId"] as? String
                val category = CategoryUtils.mTiktokCategory.find { it.first?.id == rootId }
                    ?: return
                // Results are keyed by the first-level industry name. A blank name adds nothing,
                // and a missing or empty categoryId gives an empty second-level list.
                category.industryName.let {
                    if (it.isNotBlank()) {
                        val secondName = if (categoryId.isNullOrEmpty()) {
                            arrayListOf()
                        } else {
                            CategoryUtils.getTransCategoryName("tiktok", false, categoryId)
                                .let { arrayListOf(it) }
                        }
                        resultList[it] = secondName
                    }
                }
            }
        }
    }

    override fun reversePlaceHolderConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>
    ): Any? {
        // For the category selector, the restored value becomes the entity's childItem and the
        // entity is marked FINISH, so the caller gets a ready value instead of the base
        // placeholder.
        if (DouyinCategoryFilterCodec.isCategorySelector(entity)) {
            val value = DouyinCategoryFilterCodec.restoredValue(paramsMap)
            (entity as SelectorFilterEntity<Any>).childItem = value
            entity.dataState = FilterEntity.DataState.FINISH
            return value
        }
        return super.reversePlaceHolderConvert(paramsMap, entity)
    }
}
