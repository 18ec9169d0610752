/*
 * Translates between the selections of a goods ranking filter and a flat request parameter map, in
 * both directions. The forward methods, convert and convertMultiLevel, write keys such as
 * minPrice, propertyString, groupId and recordStatus into resultMap, choosing the case by the
 * entity's itemType_2. The reverse methods read a params map back into display names or
 * placeholder values so the filter can show its current state. onInjectFilterValueMap declares
 * which keys each item type owns, and the registered converters add market type, rank type, chain
 * ratio and a local recorded-goods toggle. Each reverseConvert and reverseMultiLevelConvert
 * override runs the base version before adding its own entries.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment.filter.goods

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.model.TeamGroupBean
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.ext.checkIsUnLimit
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.aidata.widget.filter.base.FilterParamsConvertHelper
import com.talravel.aidata.widget.filter.business.params_covert.TaoBaoFilterItemConvert
import com.talravel.filter_ease.core.mapper.params_covert.BaseFilterItemParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap
import com.talravel.filter_ease.core.model.PlaceHolderEntity

class TopGoodsItemParamsConvert : BaseParamsConvert() {

    /**
     * The base registrations run first, then four converters are appended in this order.
     */
    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getMarketTypeFilterParamsConvert())
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getRankTypeFilterParamsConvert())
        filterItemParamsConvertList.add(getOnlyRecordedGoodsParamsConvert())
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getChainRatioFilterParamsConvert())
    }

    /**
     * Builds an anonymous converter that ties a single on/off selection to the recordStatus
     * request key, forward and in reverse.
     */
    private fun getOnlyRecordedGoodsParamsConvert(): BaseFilterItemParamsConvert {
        return object : BaseFilterItemParamsConvert() {
            override fun getFilterItemType(): String = "item_taobao_only_recorded_goods"

            override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
                // Declares recordStatus as the only key owned by this item type.
                filterParamsMap[getFilterItemType()] = listOf("recordStatus")
            }

            override fun convert(
                entity: FilterEntity<*>,
                selectChildItem: List<FilterChildItem<*>>,
                resultMap: MutableMap<String, Any>
            ) {
                // Only a first child whose item is the Boolean true sets the flag. An empty
                // selection, or any other value, removes the key, so switching the toggle off
                // leaves no recordStatus behind.
                if (selectChildItem.firstOrNull()?.item == true) {
                    resultMap["recordStatus"] = "1"
                } else {
                    resultMap.remove("recordStatus")
                }
            }

            override fun reverseConvert(
                paramsMap: Map<String, *>,
                entity: FilterEntity<*>,
                resultList: MutableList<String>
            ) {
                // A name is shown only when the flag reads as set and the entity is a
                // PlaceHolderEntity, whose customSelectItemName is the text added.
                if (isOnlyRecordedGoodsSelected(paramsMap["recordStatus"]) && entity is PlaceHolderEntity) {
                    resultList.add(entity.customSelectItemName)
                }
            }

            override fun reversePlaceHolderConvert(
                paramsMap: Map<String, *>,
                entity: FilterEntity<*>
            ): Any? {
                // Returns a Boolean as the placeholder state, so a stored "1" restores the toggle
                // as true.
                return isOnlyRecordedGoodsSelected(paramsMap["recordStatus"])
            }
        }
    }

    private fun isOnlyRecordedGoodsSelected(value: Any?): Boolean {
        // Accepts the Boolean true or anything whose string form is "1". For example, Int 1 and
        // "1" both pass, while the string "true" and null fail.
        return value == true || value?.toString() == "1"
    }

    /**
     * Maps each locally handled item type to the request keys it fills, with ranges using a
     * min/max pair.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap["item_taobao_interval_volume"] =
            listOf("minSaleVolume", "maxSaleVolume")
        filterParamsMap["item_taobao_interval_price"] = listOf("minPrice", "maxPrice")
        filterParamsMap["item_taobao_goods_style"] = listOf("propertyString")
        filterParamsMap["item_taobao_competing_shop_grouping"] = listOf("groupId")
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        // Item types not listed here leave resultMap untouched.
        when (entity.itemType_2) {
            "item_taobao_interval_volume" -> {
                // Volume and price share the same range helper, and only price passes the
                // multiply-by-100 flag.
                setInputNumberParam(selectChildItem, resultMap, "minSaleVolume", "maxSaleVolume")
            }

            "item_taobao_interval_price" -> {
                setInputNumberParam(
                    selectChildItem,
                    resultMap,
                    "minPrice",
                    "maxPrice",
                    isNeedMultiplyBy100 = true
                )
            }

            "item_taobao_goods_style" -> {
                // Only a String item is written. An empty selection or a non-String item leaves
                // resultMap as it was, without removing an earlier propertyString.
                selectChildItem.firstOrNull()?.item?.let {
                    if (it is String) {
                        resultMap["propertyString"] = it
                    }
                }
            }
        }
    }

    /**
     * Handles grouped, two-level selections, of which only competing-shop grouping is read here.
     */
    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        // The helper takes the selected TeamGroupBean entries and stores the result under groupId.
        if (entity.itemType_2 == "item_taobao_competing_shop_grouping") {
            FilterParamsConvertHelper.setGroupBeanParam(selectChildItem, resultMap, "groupId")
        }
    }

    override fun reverseMultiLevelConvert(
        paramsMap: Map<String, *>,
        entity: FilterEntity<*>,
        resultList: MutableMap<String, MutableList<String>>
    ) {
        super.reverseMultiLevelConvert(paramsMap, entity, resultList)
        if (entity.itemType_2 == "item_taobao_competing_shop_grouping") {
            // This return leaves the whole method, because it sits inside an inline let, so
            // nothing is added when no groupId is stored.
            paramsMap.getStringValue("groupId").let { groupId ->
                if (groupId.isEmpty()) {
                    return
                }
                (entity.childItems as? List<FilterChildItemGroup<*, *>>)?.let { childItems ->
                    childItems.forEach {
                        // Searches every group for the child whose TeamGroupBean has the stored
                        // groupId. Each match maps the group's itemName to a one-element list
                        // holding the child's own itemName.
                        it.children?.let { children ->
                            children.find { select ->
                                select.item is TeamGroupBean && (select.item as TeamGroupBean).groupId == groupId
                            }?.apply {
                                // Inside apply, itemName refers to the matched child, while
                                // it.itemName is the enclosing group.
                                resultList[it.itemName] = mutableListOf(itemName)
                            }
                        }
                    }
                }
            }
        }

    }

    override fun reverseConvert(
        paramsMap: Map<String, *>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        super.reverseConvert(paramsMap, entity, resultList)
        when (entity.itemType_2) {
            "item_taobao_interval_volume" ->
                reverseInputNumberConvert(
                    paramsMap,
                    entity,
                    resultList,
                    "minSaleVolume",
                    "maxSaleVolume"
                )

            "item_taobao_interval_price" ->
                reverseInputNumberConvert(
                    paramsMap,
                    entity,
                    resultList,
                    "minPrice",
                    "maxPrice",
                    isNeedMultiplyBy100 = true
                )

            "item_taobao_goods_style" -> {
                (paramsMap["propertyString"]?.toString() ?: "").let {
                    // A missing key becomes "", and blank values are skipped, so no empty label is
                    // shown.
                    if (it.isNotBlank()) {
                        resultList.add(it)
                    }
                }
            }
        }
    }

    override fun reversePlaceHolderConvert(
        paramsMap: Map<String, *>,
        entity: FilterEntity<*>
    ): Any? =
        when (entity.itemType_2) {
            "item_taobao_interval_price" -> {
                // Range placeholders are rebuilt from the min/max keys. Price reads the same keys
                // as volume, without the multiply flag used when converting.
                getSelectedInputBean(paramsMap, "minPrice", "maxPrice")
            }

            "item_taobao_interval_volume" -> {
                getSelectedInputBean(paramsMap, "minSaleVolume", "maxSaleVolume")
            }

            else -> {
                // Every other item type has no placeholder value from this class.
                null
            }
        }


    /**
     * This overload is keyed by an item type string rather than an entity.
     */
    override fun reverseConvert(
        itemType: String,
        paramsMap: Map<String, *>,
        resultList: MutableList<String>
    ) {
        super.reverseConvert(itemType, paramsMap, resultList)
        // The top type name is restored from the title parameter.
        when (itemType) {
            "item_taobao_top_type" -> reverseStringConvert(paramsMap, resultList, "title")
        }
    }

    override fun reverseMultiLevelConvert(
        itemType: String,
        paramsMap: Map<String, *>,
        resultList: MutableMap<String, MutableList<String>>
    ) {
        super.reverseMultiLevelConvert(itemType, paramsMap, resultList)
        when (itemType) {
            "item_taobao_industry_taobao_category" -> {
                //因为不知道行业，所以需要根据一级类目反查一下行业
                val rootCategoryId = paramsMap.get("rootCategoryId")?.toString() ?: ""
                // categoryId holds comma-separated ids. For example, "12,34" splits into
                // ["12","34"], and a missing value becomes "", which splits into [""].
                val parentCategoryIds = paramsMap.get("categoryId")?.toString() ?: ""
                // The first element of the looked-up pair serves as the key. When the root id is
                // unknown, the names are stored under the empty string.
                val searchIndustryNameHint =
                    CategoryUtils.getIndustryAndCategoryNameById(rootCategoryId)?.first
                        ?: ""
                val ids = parentCategoryIds.split(",")
                // Names for which checkIsUnLimit is true are dropped before the list is stored
                // under the industry name.
                resultList[searchIndustryNameHint] =
                    CategoryUtils.getCategoryNameListByIds(
                        ids,
                        rootCategoryId,
                        "taobao"
                    ).filterNot { it.checkIsUnLimit() }
                        .toMutableList()

            }
        }
    }
}
