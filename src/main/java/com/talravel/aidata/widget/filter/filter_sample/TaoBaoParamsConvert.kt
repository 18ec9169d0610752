/*
 * Translates between the filter widget's selections and a flat request-parameter map, branching in
 * every method on the entity's itemType_2. convert and convertMultiLevel write values for selected
 * items into resultMap under fixed keys. onInjectFilterValueMap declares which keys each item type
 * owns. reverseConvert and reversePlaceHolderConvert read those same keys back to rebuild display
 * names or selection values. A key renamed in one method must be renamed in all of them, or the
 * round trip from selection to params and back loses that filter.
 */
package com.talravel.aidata.widget.filter.filter_sample

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap
import com.talravel.filter_ease.core.model.InputNumberBean

class TaoBaoParamsConvert : BaseParamsConvert() {
    /**
     * Every child of one entity goes through the same branch, because the branch depends only on
     * entity.itemType_2. When several children are selected, each writes the same keys, so the
     * last child in the list wins. Unknown item types leave resultMap untouched.
     */
    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any?>
    ) {
        selectChildItem.forEach { childItem ->
            when {
                entity.itemType_2 == "ZhiKuan_item_gender" -> {
                    (childItem.item as? CategoryBean.First)?.also { category ->
                        resultMap["性别"] = category.id ?: ""
                    }
                }
                entity.itemType_2 == "item_image_search_notes_type" -> {
                    (childItem.item as? String)?.also { category ->
                        resultMap["笔记类型"] = category
                    }
                }
                entity.itemType_2 == "item_image_search_only_brand" -> {
                    (childItem.item as? Boolean).also { only ->
                        resultMap[entity.groupName] =
                            if (only == true) {
                                "1"
                            } else {
                                "0"
                            }
                    }
                }
                entity.itemType_2 == "item_image_search_only_main_pic" -> {
                    (childItem.item as? Boolean).also { only ->
                        resultMap[entity.groupName] =
                            if (only == true) {
                                "1"
                            } else {
                                "0"
                            }
                    }
                }
                entity.itemType_2 == "item_brand" -> {
                    //都转换为String类型
                    resultMap[entity.groupName] = if (childItem.item is String) {
                        (childItem.item as String?).toString()
                    } else {
                        ""
                    }
                }
                entity.itemType_2 == "item_date" -> {
                    //都转换为String类型
                    if (childItem.item is DateBean) {
                        resultMap["startDate"] = (childItem.item as DateBean).startDate ?: ""
                        resultMap["endDate"] = (childItem.item as DateBean).endDate
                    }
                }
                entity.itemType_2 == "item_brand2" -> {
                    //都转换为String类型
                    if (childItem.item is String) {
                        resultMap["brandList"] = (childItem.item as String?).toString()
                    }
                }
                entity.itemType_2 == "item_image_search_include_time" -> {
                    //都转换为String类型
                    if (childItem.item is DateBean) {
                        resultMap["startTime"] = (childItem.item as DateBean).startDate ?: ""
                        resultMap["endTime"] = (childItem.item as DateBean).endDate
                    }
                }
                entity.itemType_2 == "min_max_price" -> {
                    // Numbers are stored as they are, not converted to String. Only a missing side
                    // becomes "". For example, min 10 and max null give minPrice=10 and
                    // maxPrice="".
                    if ((childItem.item is InputNumberBean)) {
                        resultMap["minPrice"] =
                            ((childItem.item as InputNumberBean).minNumber ?: "")
                        resultMap["maxPrice"] =
                            ((childItem.item as InputNumberBean).maxNumber ?: "")
                    }
                }
                entity.itemType_2 == "MIN_MAX_SALE_AMOUNT" -> {
                    // Same rule as the price branch, using the sale-amount keys.
                    if ((childItem.item is InputNumberBean)) {
                        resultMap["minSaleAmount"] =
                            ((childItem.item as InputNumberBean).minNumber ?: "")
                        resultMap["maxSaleAmount"] =
                            ((childItem.item as InputNumberBean).maxNumber ?: "")
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Only the item_industry type is handled. rootCategoryId comes from the first-level item.
     * categoryId comes only from the first selected second-level child, and any further children
     * are ignored. If the first level is not a CategoryBean.First, neither key is written.
     */
    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any?>
    ) {
        selectChildItem.forEach { childItem ->
            when {
                entity.itemType_2 == "item_industry" -> {
                    (childItem.item as? CategoryBean.First)?.also { first ->
                        resultMap["rootCategoryId"] = first.id ?: ""
                        childItem.selectChildItem.firstOrNull()?.also { second ->
                            (second.item as? CategoryBean.Second)?.also { second1 ->
                                resultMap["categoryId"] = second1.id ?: ""
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each entry pairs an item type with the parameter keys it owns. These keys match the ones
     * convert writes and the reverse methods read, so a new branch in convert needs a matching
     * entry here.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap.set(
            "ZhiKuan_item_gender",
            listOf(
                "性别",
            )
        )
        filterParamsMap.set(
            "item_image_search_notes_type",
            listOf(
                "笔记类型",
            )
        )
        filterParamsMap.set(
            "item_image_search_only_brand",
            listOf(
                "item_image_search_only_brand",
            )
        )
        filterParamsMap.set(
            "item_image_search_only_main_pic",
            listOf(
                "item_image_search_only_main_pic",
            )
        )
        filterParamsMap.set(
            "item_brand",
            listOf(
                "item_brand",
            )
        )
        filterParamsMap.set(
            "item_date",
            listOf(
                "startDate",
                "endDate",
            )
        )
        filterParamsMap.set(
            "item_image_search_include_time",
            listOf(
                "startTime",
                "endTime",
            )
        )

        filterParamsMap.set(
            "item_brand2",
            listOf(
                "brandList",
            )
        )

        filterParamsMap.set(
            "min_max_price",
            listOf(
                "minPrice",
                "maxPrice",
            )
        )

        filterParamsMap.set(
            "MIN_MAX_SALE_AMOUNT",
            listOf(
                "minSaleAmount",
                "maxSaleAmount",
            )
        )
    }

    /**
     * Appends display names for the stored params to resultList. Only four item types add
     * anything.
     */
    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String?>
    ) {
        if (entity.itemType_2 == "ZhiKuan_item_gender") {
            // Every child whose First id equals the stored value is added. The comparison uses ==,
            // so a value of another type matches nothing, and the result may be zero or several
            // names.
            val rootCategoryId = paramsMap["性别"]
            val toList =
                entity.childItems.filter { (it.item as? CategoryBean.First)?.id == rootCategoryId }
                    .map { it.itemName }
            resultList.addAll(toList)
        } else if (entity.itemType_2 == "item_brand2") {
            val v = paramsMap["brandList"]
            // Always appends exactly one entry, "" when brandList is absent.
            resultList.add(v?.toString() ?: "")
        } else if (entity.itemType_2 == "item_image_search_include_time") {
            val startTime = paramsMap["startTime"]
            val endTime = paramsMap["endTime"]
            // Picks the first preset child whose DateBean matches both start and end. If no child
            // matches, or its itemName is null, nothing is appended.
            val found = entity.childItems.find {
                (it.item as? DateBean)?.let { dateBean ->
                    dateBean.startDate == startTime && dateBean.endDate == endTime
                } ?: false
            } ?: return
            val itemName = found.itemName ?: return
            resultList.add(itemName)
        } else if (entity.itemType_2 == "min_max_price") {
            val minPrice = paramsMap["minPrice"]
            val maxPrice = paramsMap["maxPrice"]
            // Looks for a preset child with equal min and max. If found, its name is added, with
            // "" for a null name. Otherwise the elvis branch runs, where also's receiver is this
            // converter and is used only for the side effect. That branch adds customChildItem's
            // name, or "" if it is missing, so one entry is always appended.
            val found = entity.childItems.find {
                (it.item as? InputNumberBean)?.let { dateBean ->
                    dateBean.minNumber == minPrice && dateBean.maxNumber == maxPrice
                } ?: false
            }

            found?.also { last ->
                resultList.add(last.itemName ?: "")
            } ?: also {
                val itemName =
                    entity.customChildItem?.let { it.itemName ?: "" } ?: ""
                resultList.add(itemName)
            }

        }
    }

    /**
     * Rebuilds the value object that preselects the entity's item from the params. null means
     * there is nothing to restore.
     */
    override fun reversePlaceHolderConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>
    ): Any? {
        return when {
            entity.itemType_2 == "item_date" -> {
                val startTime = paramsMap["startDate"]?.toString() ?: ""
                val endTime = paramsMap["endDate"]?.toString() ?: ""
                // The result is null only when both sides are absent or empty. If one side is
                // present, the DateBean is built with the other side as "".
                if (startTime == "" && endTime == "") {
                    null
                } else {
                    DateBean(startTime, endTime, "")
                }
            }
            entity.itemType_2 == "item_brand" -> {
                paramsMap[entity.groupName]
            }
            entity.itemType_2 == "item_image_search_only_brand" -> {
                // Only the exact strings "1" and "0" map to booleans, mirroring what convert
                // writes. Any other value, including a Boolean, gives null.
                when (paramsMap[entity.groupName]) {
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
            entity.itemType_2 == "item_image_search_include_time" -> {
                val startTime = paramsMap["startTime"]?.toString() ?: ""
                val endTime = paramsMap["endTime"]?.toString() ?: ""
                if (startTime == "" && endTime == "") {
                    null
                } else {
                    DateBean(startTime, endTime, "")
                }
            }
            entity.itemType_2 == "item_brand2" -> {
                // Returns the stored value as a string, or null when the key is absent.
                paramsMap["brandList"]?.toString()
            }
            entity.itemType_2 == "MIN_MAX_SALE_AMOUNT" -> {
                // toLongOrNull turns a non-numeric or missing value into null for that side. For
                // example, "100" and "abc" give InputNumberBean("自定义", 100, null). Only when both
                // sides fail is null returned.
                val minLong = paramsMap["minSaleAmount"]?.toString()?.toLongOrNull()
                val maxLong = paramsMap["maxSaleAmount"]?.toString()?.toLongOrNull()
                if (minLong == null && maxLong == null) {
                    null
                } else {
                    InputNumberBean("自定义", minLong, maxLong)
                }
            }
            entity.itemType_2 == "item_image_search_only_main_pic" -> {
                when (paramsMap[entity.groupName]) {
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
            entity.itemType_2 == "min_max_price" -> {
                // Same parsing as the sale-amount branch, reading minPrice and maxPrice. The label
                // passed to InputNumberBean is always the same fixed string.
                val minLong = paramsMap["minPrice"]?.toString()?.toLongOrNull()
                val maxLong = paramsMap["maxPrice"]?.toString()?.toLongOrNull()
                if (minLong == null && maxLong == null) {
                    null
                } else {
                    InputNumberBean("自定义", minLong, maxLong)
                }
            }
            else -> {
                // Types without a branch here, such as gender, note type and item_industry,
                // restore no value.
                null
            }
        }
    }
}
