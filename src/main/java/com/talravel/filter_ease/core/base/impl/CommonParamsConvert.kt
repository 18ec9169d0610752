/*
 * Base for parameter converters: it holds one FilterItemTypeParamsMap, filled by the subclass
 * through onInjectFilterValueMap when initConfig runs, and adds helpers that write selected child
 * items into a request map and read such a map back into selected names. Reverse conversion by
 * entity forwards to the itemType overload with entity.itemType_2, so a subclass usually overrides
 * only that overload. The number helpers multiply by 100 on write and divide by 100 on read, so
 * both directions must be called with the same isNeedMultiplyBy100.
 */
package com.talravel.filter_ease.core.base.impl

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap
import com.talravel.filter_ease.core.model.InputNumberBean
import com.talravel.filter_ease.core.support.ext.checkIsUnLimit
import kotlin.math.roundToLong

/**
 * 参数转换器的公共实现：持有 itemType 到参数名的映射，反向转换默认按 itemType 处理，
 * 并提供字符串、日期（[DateBean]）、数值区间（[InputNumberBean]）等常用参数的正反向转换
 */
abstract class CommonParamsConvert : IParamsConvert {

    /**
     * Filled here only through onInjectFilterValueMap, which runs on initConfig or
     * buildFilterItemTypeParamsMap; calling either twice injects again into the same map.
     */
    private val mFilterItemTypeParamsMap = FilterItemTypeParamsMap()

    /**
     * 注入本转换器负责的 itemType 及其对应的参数名
     */
    abstract fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap)

    override fun initConfig() {
        buildFilterItemTypeParamsMap()
    }

    override fun getFilterItemTypeParamsMap(): FilterItemTypeParamsMap {
        return mFilterItemTypeParamsMap
    }

    /**
     * Registers no item converters by default.
     */
    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
    }

    override fun buildFilterItemTypeParamsMap() {
        onInjectFilterValueMap(mFilterItemTypeParamsMap)
    }

    /**
     * Does nothing by default; the entity overload below calls it, so overriding this one is
     * enough to support reverse conversion.
     */
    override fun reverseConvert(itemType: String, paramsMap: Map<String, *>, resultList: MutableList<String>) {
    }

    override fun reverseConvert(paramsMap: Map<String, *>, entity: FilterEntity<*>, resultList: MutableList<String>) {
        reverseConvert(entity.itemType_2, paramsMap, resultList)
    }

    /**
     * Same default as the single-level reverse: a no-op reached from the entity overload.
     */
    override fun reverseMultiLevelConvert(
        itemType: String,
        paramsMap: Map<String, *>,
        resultList: MutableMap<String, MutableList<String>>
    ) {
    }

    override fun reverseMultiLevelConvert(
        paramsMap: Map<String, *>,
        entity: FilterEntity<*>,
        resultList: MutableMap<String, MutableList<String>>
    ) {
        reverseMultiLevelConvert(entity.itemType_2, paramsMap, resultList)
    }

    /**
     * Gives no placeholder value unless a subclass overrides this.
     */
    override fun reversePlaceHolderConvert(paramsMap: Map<String, *>, entity: FilterEntity<*>): Any? {
        return null
    }

    /**
     * 把选中的数值区间写入参数，没有的边界不写入（并移除旧值）
     * @param isNeedMultiplyBy100 接口参数是否为筛选值的100倍（例如元转分）
     */
    fun setInputNumberParam(
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>,
        minKey: String,
        maxKey: String,
        isNeedMultiplyBy100: Boolean = false
    ) {
        // Only the first child that is not the unlimited option counts; with none, or when its
        // item is not an InputNumberBean, the map is left untouched and keeps any earlier bounds.
        val child = selectChildItem.firstOrNull { !it.checkIsUnLimit() } ?: return
        val bean = child.item as? InputNumberBean ?: return
        val min = bean.minNumber
        val max = bean.maxNumber
        // A missing bound removes its key so a stale bound does not stay; e.g. min 50, max null
        // with the flag writes minKey=5000 and removes maxKey.
        if (min == null) {
            resultMap.remove(minKey)
        } else {
            resultMap[minKey] = if (isNeedMultiplyBy100) min * 100 else min
        }
        if (max == null) {
            resultMap.remove(maxKey)
        } else {
            resultMap[maxKey] = if (isNeedMultiplyBy100) max * 100 else max
        }
    }

    /**
     * 从参数中还原出数值区间，两个边界都没有时返回 null
     */
    fun getSelectedInputBean(
        paramsMap: Map<String, *>,
        minKey: String,
        maxKey: String,
        isNeedMultiplyBy100: Boolean = false
    ): InputNumberBean? {
        // Each bound parses on its own, so a map holding only maxKey yields a bean whose minimum
        // is null.
        val min = parseNumber(paramsMap[minKey], isNeedMultiplyBy100)
        val max = parseNumber(paramsMap[maxKey], isNeedMultiplyBy100)
        if (min == null && max == null) return null
        return InputNumberBean(FilterEntity.TYPE_CHILD_ITEM_PLACEHOLDER, min, max)
    }

    /**
     * The JvmName keeps this extension from clashing on the JVM with the member overload, which
     * has the same parameter list.
     */
    @JvmName("getSelectedInputBeanFromParams")
    fun Map<String, *>.getSelectedInputBean(
        minKey: String,
        maxKey: String,
        isNeedMultiplyBy100: Boolean = false
    ): InputNumberBean? {
        return getSelectedInputBean(this, minKey, maxKey, isNeedMultiplyBy100)
    }

    /**
     * 从参数中还原出选中的子项名称：与已有区间选项相同时选中该选项，否则选中“自定义”
     */
    fun reverseInputNumberConvert(
        paramsMap: Map<String, *>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>,
        minKey: String,
        maxKey: String,
        isNeedMultiplyBy100: Boolean = false
    ) {
        // Nothing is added when neither bound is in the map.
        val bean = getSelectedInputBean(paramsMap, minKey, maxKey, isNeedMultiplyBy100) ?: return
        // Both bounds are compared exactly, nulls included, and the custom child is skipped, so a
        // preset range 0..100 is chosen only for params giving exactly 0 and 100; any other range
        // selects the placeholder name.
        val sameItem = entity.childItems.firstOrNull { child ->
            val item = child.item as? InputNumberBean
            item != null && !child.isCustomItem && item.minNumber == bean.minNumber && item.maxNumber == bean.maxNumber
        }
        resultList.add(sameItem?.itemName ?: FilterEntity.TYPE_CHILD_ITEM_PLACEHOLDER)
    }

    /**
     * 选中的第一个（非不限）条目的值写入参数：条目数据是字符串时用它，否则用条目名称
     */
    fun setStringParam(selectChildItem: List<FilterChildItem<*>>, resultMap: MutableMap<String, Any>, key: String) {
        // Unlike setInputNumberParam, having no usable selection removes the key.
        val child = selectChildItem.firstOrNull { !it.checkIsUnLimit() }
        if (child == null) {
            resultMap.remove(key)
            return
        }
        // A String item wins over the display name, so an item holding an id sends that id.
        resultMap[key] = child.item as? String ?: child.itemName
    }

    /**
     * 选中的（非不限）条目的值列表写入参数：条目数据是字符串时用它，否则用条目名称
     */
    fun setMultiStringParam(selectChildItem: List<FilterChildItem<*>>, resultMap: MutableMap<String, Any>, key: String) {
        // Always writes the key, as an empty list when nothing usable is selected; blank values
        // are dropped after mapping.
        resultMap[key] = selectChildItem.filter { !it.checkIsUnLimit() }
            .map { it.item as? String ?: it.itemName }
            .filter { it.isNotBlank() }
    }

    /**
     * 选中的日期（[DateBean]）的起止日期写入参数，没有日期时移除这两个参数
     */
    fun setDateBeanParam(
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>,
        startKey: String,
        endKey: String
    ) {
        // Takes the first selected item without skipping the unlimited option; an empty selection
        // or a non-DateBean item clears both keys.
        val dateBean = selectChildItem.firstOrNull()?.item as? DateBean
        if (dateBean == null) {
            resultMap.remove(startKey)
            resultMap.remove(endKey)
            return
        }
        resultMap[startKey] = dateBean.startDate
        resultMap[endKey] = dateBean.endDate
    }

    /**
     * 参数中的字符串值作为选中的条目名称，空值不处理
     */
    fun reverseStringConvert(paramsMap: Map<String, *>, resultList: MutableList<String>, key: String) {
        // Uses toString, so a numeric value becomes its text; null or blank values add nothing.
        val value = paramsMap[key]?.toString() ?: return
        if (value.isNotBlank()) {
            resultList.add(value)
        }
    }

    /**
     * 参数中的字符串列表作为选中的条目名称，单个字符串时按一个值处理
     */
    fun reverseMultiStringConvert(paramsMap: Map<String, *>, resultList: MutableList<String>, key: String) {
        // Collections and arrays add each non-blank element; any other non-null value counts as a
        // single name.
        when (val value = paramsMap[key]) {
            is Collection<*> -> value.mapNotNull { it?.toString() }.filter { it.isNotBlank() }.forEach { resultList.add(it) }
            is Array<*> -> value.mapNotNull { it?.toString() }.filter { it.isNotBlank() }.forEach { resultList.add(it) }
            null -> {
            }
            else -> value.toString().takeIf { it.isNotBlank() }?.let { resultList.add(it) }
        }
    }

    /**
     * 多级选中值转换成 一级名称 to 选中的二级名称列表
     */
    fun convertSelectCategoryToMap(selectChildItems: List<FilterChildItemGroup<*, *>>): Map<String, List<String>> {
        // associate keeps the last group when two groups share an itemName.
        return selectChildItems.associate { group ->
            group.itemName to group.selectChildItem.map { it.itemName }
        }
    }

    /**
     * Returns null for missing, empty, unparseable or unlimited text; with the flag, "1999"
     * becomes 19.99 and rounds to 20, with ties rounding up.
     */
    private fun parseNumber(value: Any?, isNeedMultiplyBy100: Boolean): Long? {
        val text = value?.toString()?.trim() ?: return null
        if (text.isEmpty() || text.checkIsUnLimit()) return null
        val number = text.toDoubleOrNull() ?: return null
        return if (isNeedMultiplyBy100) (number / 100).roundToLong() else number.roundToLong()
    }
}
