/*
 * Translates goods analysis filter selections into request parameters and back. The convert
 * methods write into a result map: the category goes through DouyinCategoryFilterCodec or
 * rootCategoryId/categoryId, and the new/old item goes under ApiConstants.NEW_ITEM as "1" or "0".
 * The reverse methods read a saved parameter map back into display labels, root-to-child name
 * groups, or a restored selector value. The two item type strings here must match those used by
 * the register and data fetcher classes.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment.filter.goods.goodsAnalysis

import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryFilterCodec
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap
import com.talravel.filter_ease.core.model.SelectorFilterEntity

class HostDetailGoodsAnalysisParamConvert : BaseParamsConvert() {
    override fun onInjectFilterValueMap(
        filterParamsMap: FilterItemTypeParamsMap
    ) {
        // Registers which request keys each item owns. The category owns the codec's keys, and the
        // new/old item owns only NEW_ITEM.
        filterParamsMap["TikTok_item_tiktok_industry_category"] = DouyinCategoryFilterCodec.requestKeys
        filterParamsMap["TikTok_IS_OLD_OR_NEW_ITEM"] = listOf(ApiConstants.NEW_ITEM)
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        // A true result from the codec ends conversion for this entity. Otherwise the new/old
        // switch below runs.
        if (DouyinCategoryFilterCodec.convert(entity, resultMap)) {
            return
        }
        when (entity.itemType_2) {
            "TikTok_IS_OLD_OR_NEW_ITEM" -> {
                // With no selection or a non-String item, the map is left unchanged. Example: "新品"
                // writes "1" and "老品" writes "0".
                when (selectChildItem.firstOrNull()?.item as? String ?: return) {
                    "新品" -> {
                        resultMap[ApiConstants.NEW_ITEM] = "1"
                    }
                    "老品" -> {
                        resultMap[ApiConstants.NEW_ITEM] = "0"
                    }
                    else -> {
                        // "不限" or any other label clears the key, so an earlier new/old choice is
                        // not carried into the request.
                        resultMap.remove(ApiConstants.NEW_ITEM)
                    }
                }

            }
        }
    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        selectChildItem.forEach { group ->
            when (entity.itemType_2) {
                "TikTok_item_tiktok_industry_category" -> {
                    // Only the first group is read. Its CategoryBean's first entry supplies
                    // rootCategoryId, and a missing entry or id writes nothing.
                    selectChildItem.firstOrNull()?.let { group ->
                        val first = (group.item as? CategoryBean)?.first ?: return@let
                        val rootCategoryId = first.id ?: return@let
                        resultMap["rootCategoryId"] = rootCategoryId
                        group.selectChildItem.firstOrNull()?.let { child ->
                            val selectedItem = child.item as? CategoryBean.Second ?: return@let
                            val categoryId = selectedItem.id ?: return@let
                            // A child with the same id as the root sends only rootCategoryId.
                            // Example: root 5 with child 5 gives rootCategoryId=5 alone, while
                            // child 12 also adds categoryId=12.
                            if (categoryId == rootCategoryId) return@let
                            resultMap["categoryId"] = categoryId
                        }
                    }
                }
            }
        }
    }

    override fun reverseConvert(
        paramsMap: Map<String, *>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>,
    ) {
        val isCategorySelector = DouyinCategoryFilterCodec.isCategorySelector(entity)
        if (isCategorySelector) {
            // The category selector shows the single label "自定义" whenever the codec restores a
            // value from the map, and it skips the base handling.
            if (DouyinCategoryFilterCodec.restoredValue(paramsMap as Map<String, Any>) != null) resultList.add("自定义")
            return
        }
        // Base labels are added first, then the new/old label is appended from NEW_ITEM.
        super.reverseConvert(paramsMap, entity, resultList)
        when (entity.itemType_2) {
            "TikTok_IS_OLD_OR_NEW_ITEM" -> {
                // The value is matched by its string form, so a stored 1 or "1" both yield "新品". A
                // missing key or any other value adds nothing.
                when (paramsMap[ApiConstants.NEW_ITEM]?.toString()) {
                    "1" -> {
                        resultList.add("新品")
                    }
                    "0" -> {
                        resultList.add("老品")
                    }
                }
            }
        }
    }

    override fun reverseMultiLevelConvert(
        paramsMap: Map<String, *>,
        entity: FilterEntity<*>,
        resultList: MutableMap<String, MutableList<String>>
    ) {
        when (entity.itemType_2) {
            "TikTok_item_tiktok_industry_category" -> {
                val rootCategoryId = paramsMap["rootCategoryId"]?.toString()
                val categoryId = paramsMap["categoryId"]?.toString()
                // Looks up the root whose id equals the stored rootCategoryId in the cached tiktok
                // category list. No match, or a blank root name, leaves resultList unchanged.
                CategoryUtils.mTiktokCategory.find { it.first?.id == rootCategoryId }?.let {
                    val rootCategoryName = it.first?.name?.takeIf { name -> name.isNotBlank() } ?: return@let
                    val allSelected = mutableListOf<CategoryBean.Second>()
                    (it.second?.filter { secondItem ->
                        if (categoryId.isNullOrBlank()) return@filter false
                        secondItem.id == categoryId
                    }?.let { selectItem ->
                        allSelected.addAll(selectItem)
                    })
                    // Entries are keyed by the root's display name, and children with null names
                    // are dropped.
                    resultList[rootCategoryName] =
                        allSelected.map { it.name }.filterNotNull().toMutableList()
                }
            }
        }
        // The base handling runs after the category step for every entity type.
        super.reverseMultiLevelConvert(paramsMap, entity, resultList)

    }

    override fun reversePlaceHolderConvert(
        paramsMap: Map<String, *>,
        entity: FilterEntity<*>,
    ): Any? {
        if (DouyinCategoryFilterCodec.isCategorySelector(entity)) {
            // Writes the restored value, which may be null, into the selector and marks it FINISH.
            // The same value is returned to the caller.
            val result = DouyinCategoryFilterCodec.restoredValue(paramsMap as Map<String, Any>)
            (entity as SelectorFilterEntity<Any>).childItem = result
            entity.dataState = FilterEntity.DataState.FINISH
            return result
        }
        // Entities that are not the category selector use the base placeholder restore.
        return super.reversePlaceHolderConvert(paramsMap, entity)
    }
}
