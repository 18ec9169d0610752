/*
 * Decides which filter entities are shown and which need their data requested. processList2 walks
 * the entities in dependency order and evaluates each rule against selected values read through a
 * RuleValueReader, which only sees entities already found visible. It also sets or clears the
 * data-dirty and change flags on the entities. associateChangedByUpdateFilterItemValue flags the
 * entities tied to a changed item, reruns processList2, and then marks newly shown entities
 * without data for requesting.
 */
package com.talravel.filter_ease.core.support

import com.talravel.filter_ease.core.base.impl.IParamsConvert
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.AssociateRuleGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterOpStrategy
import com.talravel.filter_ease.core.model.GroupStrategy
import com.talravel.filter_ease.core.model.PlaceHolderEntity
import com.talravel.filter_ease.core.model.TopologicalSort

/**
 * 处理筛选项之间的关联规则：计算哪些筛选项需要展示、哪些需要重新请求数据
 */
object AssociateHelper {

    /**
     * 关联规则要求刷新筛选项数据时回调
     */
    interface OnAssociateChangeCallback {
        /**
         * @param updateItems 影响 affectedItem 的筛选项
         * @param affectedItem 需要刷新数据的筛选项
         */
        fun onRefreshData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>)
    }

    /**
     * 按关联规则处理整个列表：返回需要展示的筛选项（保持原有顺序），
     * 需要请求数据的筛选项被标记为 [FilterEntity.isDataDirty]
     *
     * @param originList 全部筛选项
     * @param requestParams 外部传入的参数，外部规则从这里反向转换出选中值
     * @param isRequestParamsChanged 外部参数是否有变化，有变化时受外部规则影响的筛选项按变化处理
     */
    fun processList2(
        originList: List<FilterEntity<*>>,
        requestParams: Map<String, Any>,
        paramsConvert: IParamsConvert,
        isRequestParamsChanged: Boolean
    ): List<FilterEntity<*>> {
        val innerItemTypes = originList.map { it.itemType }.toSet()
        val visibleSet = mutableSetOf<FilterEntity<*>>()
        // The reader and the loop share visibleSet, which fills as the loop runs. An inner entity
        // therefore reads as unselected unless it was made visible earlier in the sorted order.
        val valueReader = RuleValueReader(originList, visibleSet, requestParams, paramsConvert)

        // 被依赖的筛选项先处理，依赖它的筛选项才能拿到它是否展示
        TopologicalSort.process(originList).forEach { entity ->
            val rule = entity.affectedRule
            // These entities are shown unconditionally and their change flags are cleared each
            // pass.
            if (rule === AssociateRule.ALWAYS_SHOW || rule.itemTypeList.isEmpty()) {
                visibleSet.add(entity)
                // 首次展示且没有数据的筛选项需要请求数据，占位筛选项自己处理
                if (entity.dataState == FilterEntity.DataState.INITER && entity !is PlaceHolderEntity<*>) {
                    markDataDirty(entity)
                }
                entity.isDependentInternalRuleChanged = false
                entity.isOuterParamsChanged = false
                return@forEach
            }

            val isMatch = isRuleMatch(rule, valueReader)
            val strategy = getRealOpStrategy(rule)
            // Only the two FILTER_VISIBLE strategies hide an entity whose rule does not match;
            // every other strategy keeps it shown.
            val isVisible = when (strategy) {
                FilterOpStrategy.FILTER_VISIBLE,
                FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA -> isMatch
                else -> true
            }
            if (!isVisible) {
                // 隐藏时保留变化标记，等再次展示时刷新
                return@forEach
            }
            visibleSet.add(entity)

            // A rule type not found in originList is an outer one, read from requestParams. Outer
            // parameter changes count only for entities that have such a type.
            val hasOuterRule = rule.itemTypeList.any { it !in innerItemTypes }
            val isChanged = entity.isDependentInternalRuleChanged ||
                    (hasOuterRule && (entity.isOuterParamsChanged || isRequestParamsChanged))
            // An entity still in INITER is always refreshed. A changed one is refreshed only when
            // its strategy refreshes data and its rule matches.
            val needRefresh = when {
                entity.dataState == FilterEntity.DataState.INITER -> true
                isChanged && strategy.shouldDataRefresh() -> isMatch
                else -> false
            }
            if (needRefresh) {
                markDataDirty(entity)
            }
            // The flags stay set only when the strategy refreshes data but the rule does not match
            // yet. E.g. changed, refresh strategy, isMatch false gives needRefresh false and keeps
            // the flags for a later match.
            if (needRefresh || !strategy.shouldDataRefresh() || isMatch) {
                entity.isDependentInternalRuleChanged = false
                entity.isOuterParamsChanged = false
            }
        }
        return originList.filter { it in visibleSet }
    }

    /**
     * 筛选项 [updateItem] 的选中值变化后重新计算关联：受它影响的筛选项按变化处理
     *
     * @param showList 当前展示的筛选项
     * @return 需要展示的筛选项
     */
    fun associateChangedByUpdateFilterItemValue(
        updateItem: FilterEntity<*>,
        originList: List<FilterEntity<*>>,
        showList: List<FilterEntity<*>>,
        requestParams: Map<String, Any>,
        paramsConvert: IParamsConvert
    ): List<FilterEntity<*>> {
        // Every other entity whose rule names updateItem's type is flagged as changed before the
        // list is recomputed.
        originList.filter {
            it !== updateItem && it.isAssociateBy(updateItem.itemType)
        }.forEach {
            it.isDependentInternalRuleChanged = true
        }
        // Outer parameters are treated as unchanged here, so only internal rule changes drive
        // refreshes.
        val list = processList2(originList, requestParams, paramsConvert, false)
        // 新展示出来且还没有数据的筛选项需要请求数据
        list.filter { it !in showList && it.hasNoData() && it.dataState != FilterEntity.DataState.REQUESTING }
            .filter { it !is PlaceHolderEntity<*> }
            .forEach { markDataDirty(it) }
        return list
    }

    /**
     * An entity already in REQUESTING is left unmarked.
     */
    private fun markDataDirty(entity: FilterEntity<*>) {
        if (entity.dataState != FilterEntity.DataState.REQUESTING) {
            entity.isDataDirty = true
        }
    }

    private fun getRealOpStrategy(rule: AssociateRule): FilterOpStrategy {
        return if (rule is AssociateRuleGroup) rule.getRealOpStrategy() else rule.opStrategy
    }

    /**
     * A group combines its sub-rules with AND or OR, and isReverse inverts the result; an empty
     * group matches. A leaf with a blank itemType matches, e.g. OR of [false, true] with isReverse
     * gives false.
     */
    private fun isRuleMatch(rule: AssociateRule, valueReader: RuleValueReader): Boolean {
        if (rule is AssociateRuleGroup) {
            if (rule.rules.isEmpty()) return true
            val match = when (rule.groupStrategy) {
                GroupStrategy.AND -> rule.rules.all { isRuleMatch(it, valueReader) }
                GroupStrategy.OR -> rule.rules.any { isRuleMatch(it, valueReader) }
            }
            return if (rule.isReverse) !match else match
        }
        if (rule.itemType.isBlank()) return true
        val value = valueReader.read(rule.itemType)
        return rule.isMatch(value.first, value.second)
    }

    /**
     * 读取关联筛选项的选中值：筛选器内部的从筛选项读取（未展示的视为未选中），
     * 外部的从外部参数反向转换
     */
    private class RuleValueReader(
        private val originList: List<FilterEntity<*>>,
        private val visibleSet: Set<FilterEntity<*>>,
        private val requestParams: Map<String, Any>,
        private val paramsConvert: IParamsConvert
    ) {
        private val outerCache = mutableMapOf<String, Pair<List<String>, Map<String, List<String>>>>()

        fun read(itemType: String): Pair<List<String>, Map<String, List<String>>> {
            val entity = originList.firstOrNull { it.itemType == itemType }
            if (entity != null) {
                // A hidden inner entity counts as having nothing selected.
                if (entity !in visibleSet) {
                    return Pair(emptyList(), emptyMap())
                }
                val selectItems = entity.selectChildItem
                // Single level gives the selected names. Multi level gives the first-level names
                // as the list and maps each one to its selected second-level names.
                if (!entity.hasMultiLevel()) {
                    return Pair(selectItems.map { it.itemName }, emptyMap())
                }
                val levelMap = LinkedHashMap<String, List<String>>()
                selectItems.forEach { parent ->
                    levelMap[parent.itemName] = parent.selectChildItem.map { it.itemName }
                }
                return Pair(levelMap.keys.toList(), levelMap)
            }
            // Outer values are converted once per type per reader, so once per processList2 call.
            // The list holds the flat values followed by the multi-level keys.
            return outerCache.getOrPut(itemType) {
                val resultList = mutableListOf<String>()
                paramsConvert.reverseConvert(itemType, requestParams, resultList)
                val resultMap = LinkedHashMap<String, MutableList<String>>()
                paramsConvert.reverseMultiLevelConvert(itemType, requestParams, resultMap)
                Pair(resultList + resultMap.keys, resultMap)
            }
        }
    }
}
