/*
 * Turns the selections of the TikTok shop monitor filter into request parameters, and turns a
 * saved parameter map back into display text or restored selections. onInjectFilterValueMap tells
 * the framework which request keys belong to each filter item type, and the other overrides branch
 * on entity.itemType_2 using those same keys. convert, reverseConvert and
 * reversePlaceHolderConvert first let DouyinCategoryFilterCodec claim the category selector and
 * return early when it does. Category ids from the multi-level selector are handled separately,
 * under "categoryIdList".
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.shop.impl

import com.talravel.aidata.common.frame.model.DateBean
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

open class MonitorTiktokShopHotParamsConvert : BaseParamsConvert() {

    /**
     * The sales date pair is registered through updateParamsForceCount, while every other item
     * here uses plain set; the new-listing subclass differs from this class only in that choice
     * for the listing date.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        /**
         * 销售日期
         *   sortStartDate：销售开始日期
         *   sortEndDate：销售结束日期
         */
        filterParamsMap.updateParamsForceCount(
            "TikTok_ITEM_DATA_TIME",
            listOf("sortStartDate", "sortEndDate")
        )
        filterParamsMap.set(
            "TikTok_include_time",
            listOf("minFirstRecordDate", "maxFirstRecordDate")
        )
        filterParamsMap.set(
            "TikTok_item_tiktok_industry_category",
            DouyinCategoryFilterCodec.requestKeys
        )
        filterParamsMap.set(
            "TikTok_FROM_AREA",
            listOf("shipAddress")
        )
        filterParamsMap.set(
            "TikTok_IS_IN_DY_TOP_LIST",
            listOf("isHotStyleRank")
        )
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        // The codec returns true when it has handled the entity, so the when block is skipped for
        // the category selector.
        if (DouyinCategoryFilterCodec.convert(entity, resultMap)) {
            return
        }
        when (entity.itemType_2) {
            "TikTok_IS_IN_DY_TOP_LIST" -> { // 是否上榜
                // Only the first selected child is read; if nothing is selected or the item is not
                // a String, no key is written.
                val isHotStyleRank = selectChildItem.firstOrNull()?.item as? String ?: return
                // Example: "上榜过" sends "1" and "未上榜过" sends "0"; any other label writes an empty
                // string rather than leaving the key out.
                resultMap["isHotStyleRank"] = when (isHotStyleRank) {
                    "上榜过" -> "1"
                    "未上榜过" -> "0"
                    else -> ""
                }

            }

            "TikTok_include_time" -> {
                setDateBeanParam(
                    selectChildItem,
                    resultMap,
                    "minFirstRecordDate",
                    "maxFirstRecordDate"
                )
                // After the date range is written, the helper also records the chosen date type
                // under "zy_include_time".
                FilterParamsConvertHelper.setDateType(selectChildItem, resultMap, "zy_include_time")
            }

            "TikTok_ITEM_DATA_TIME" -> {
                setDateBeanParam(
                    selectChildItem,
                    resultMap,
                    "sortStartDate",
                    "sortEndDate"
                )
                FilterParamsConvertHelper.setDateType(
                    selectChildItem,
                    resultMap,
                    "zy_statistics_time"
                )
            }

            "TikTok_FROM_AREA" -> {
                setStringParam(selectChildItem, resultMap, "shipAddress")
            }
        }
    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            "TikTok_item_tiktok_industry_category" -> {//类目
                // Each selected first-level group contributes its own id, and groups without a
                // CategoryBean item or a first id are skipped.
                selectChildItem.forEach { item ->
                    val selectLgId = (item.item as? CategoryBean)?.first?.id ?: return@forEach
                    item.selectChildItem.forEach { child ->
                        val categoryId = (child.item as? CategoryBean.Second)?.id ?: return@forEach
                        // A child whose id equals its parent's id is skipped, so only second-level
                        // ids are sent; parent "10" with children "10", "11" gives "11".
                        if (categoryId == selectLgId) return@forEach
                        // The list is created on the first qualifying id, so the key stays absent
                        // when nothing qualifies, and later groups add to the same list.
                        if (resultMap["categoryIdList"] == null) {
                            resultMap["categoryIdList"] = arrayListOf<String>()
                        }
                        (resultMap["categoryIdList"] as? ArrayList<String>)?.add(categoryId)
                    }

                }
            }

            else -> {}
        }
    }

    override fun reverseMultiLevelConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableMap<String, MutableList<String>>
    ) {
        when (entity.itemType_2) {
            "TikTok_item_tiktok_industry_category" -> {//类目

                // A missing or non-ArrayList value becomes an empty list, so no category matches.
                val categoryIdList = paramsMap["categoryIdList"] as? ArrayList<*> ?: arrayListOf<Any?>()
                // parentItemName outlives each loop pass, but childList is refilled only in the
                // branch that also resets it, so an entry is written only for a category with at
                // least one matched, non-null child name.
                var parentItemName = ""

                CategoryUtils.mTiktokCategory.forEach { categoryBean ->
                    val childList = arrayListOf<String>()
                    if (categoryBean.second?.any {
                            categoryIdList.contains(
                                it.id
                            )
                        } == true) {
                        parentItemName = categoryBean.first?.name ?: ""
                        categoryBean.second?.filter {
                            categoryIdList.contains(
                                it.id
                            )
                        }?.forEach {
                            // Children with a null name are left out.
                            childList.add(it.name ?: return@forEach)
                        }
                    }

                    if (parentItemName.isNotEmpty() && childList.isNotEmpty()) {
                        // Entries are keyed by parent name, so a later category with the same name
                        // replaces an earlier one.
                        resultList[parentItemName] = childList
                    }
                }

            }

            else -> {}
        }

        // The base class runs after the category handling for every item type.
        super.reverseMultiLevelConvert(paramsMap, entity, resultList)
    }

    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        if (DouyinCategoryFilterCodec.isCategorySelector(entity)) {
            // Any restored category shows as the single label "自定义"; the method returns either
            // way, so no other branch runs for the selector.
            if (DouyinCategoryFilterCodec.restoredValue(paramsMap as Map<String, Any>) != null) {
                resultList.add("自定义")
            }
            return
        }
        when (entity.itemType_2) {
            "TikTok_IS_IN_DY_TOP_LIST" -> { // 是否上榜
                // Only "1" and "0" map back to labels; the empty string that convert writes for
                // other labels, or a missing key, adds nothing.
                val result = when (paramsMap["isHotStyleRank"]?.toString()) {
                    "1" -> {
                        "上榜过"
                    }

                    "0" -> {
                        "未上榜过"
                    }

                    else -> {
                        null
                    }
                }
                result ?: return
                resultList.add(result)
            }

            "TikTok_include_time" -> { // 上架日期

                // Uses the same key pair that convert writes for this item.
                FilterParamsConvertHelper.reverseDateBeanConvert(
                    paramsMap,
                    entity,
                    resultList,
                    "minFirstRecordDate",
                    "maxFirstRecordDate"
                )
            }

            "TikTok_ITEM_DATA_TIME" -> { // 销售日期
                FilterParamsConvertHelper.reverseDateBeanConvert(
                    paramsMap,
                    entity,
                    resultList,
                    "sortStartDate",
                    "sortEndDate"
                )
            }

            "TikTok_FROM_AREA" -> { // 发货地
                reverseStringConvert(paramsMap, resultList, "shipAddress")
            }


        }
    }

    override fun reversePlaceHolderConvert(
        paramsMap: Map<String, *>,
        entity: FilterEntity<*>
    ): Any? {
        if (DouyinCategoryFilterCodec.isCategorySelector(entity)) {
            // The restored value is put on the entity as its childItem, even when it is null, and
            // the state is set to FINISH before the value is returned.
            return DouyinCategoryFilterCodec.restoredValue(paramsMap as Map<String, Any>).also { category ->
                (entity as SelectorFilterEntity<Any>).childItem = category
                entity.dataState = FilterEntity.DataState.FINISH
            }
        }
        when (entity.itemType_2) {
            "TikTok_include_time" -> { //上架日期

                val minFirstRecordDate = paramsMap["minFirstRecordDate"]?.toString() ?: ""
                val maxFirstRecordDate = paramsMap["maxFirstRecordDate"]?.toString() ?: ""
                // The date is rebuilt only if at least one side is present; the missing side stays
                // "" and the third DateBean field is always "".
                if (minFirstRecordDate == "" && maxFirstRecordDate == "") return null
                return DateBean(minFirstRecordDate, maxFirstRecordDate, "")
            }

            "TikTok_ITEM_DATA_TIME" -> { // 销售日期
                val sortStartDate = paramsMap["sortStartDate"]?.toString() ?: ""
                val sortEndDate = paramsMap["sortEndDate"]?.toString() ?: ""
                if (sortStartDate == "" && sortEndDate == "") return null
                return DateBean(sortStartDate, sortEndDate, "")
            }

            else -> return super.reversePlaceHolderConvert(paramsMap, entity)

        }

    }
}
