/*
 * Orders the entities by repeatedly scanning for the earliest pending entity that has no unplaced
 * dependencies. Each placed entity's itemType is then removed from every other entity's remaining
 * set.
 */
package com.talravel.filter_ease.core.model

/**
 * 按关联规则对筛选项做拓扑排序：被依赖的筛选项排在依赖它的筛选项之前
 */
object TopologicalSort {

    /**
     * 返回排序后的新列表，并把排序后的位置写入 [FilterEntity.processOrder]。
     * 只考虑列表内部筛选项之间的依赖；没有依赖关系的筛选项保持原有顺序，
     * 循环依赖中剩下的筛选项按原有顺序排在最后
     */
    fun process(list: List<FilterEntity<*>>): List<FilterEntity<*>> {
        // Only dependencies on types inside this list are kept, and an entity's own type is
        // dropped, so neither can block placement.
        val innerItemTypes = list.map { it.itemType }.toSet()
        // 每个筛选项还没有排好的依赖项
        val remainDependencies = list.associateWith { entity ->
            entity.affectedRule.itemTypeList
                .filter { it in innerItemTypes && it != entity.itemType }
                .toMutableSet()
        }
        val result = mutableListOf<FilterEntity<*>>()
        val pending = list.toMutableList()
        while (pending.isNotEmpty()) {
            // Taking the first ready entity keeps the original order where possible, e.g. [A needs
            // B, B, C] gives B, A, C. The break happens only when every pending entity waits on
            // another one, as in a cycle.
            val ready = pending.firstOrNull { remainDependencies[it]?.isEmpty() != false } ?: break
            pending.remove(ready)
            result.add(ready)
            remainDependencies.values.forEach { it.remove(ready.itemType) }
        }
        result.addAll(pending)
        result.forEachIndexed { index, entity ->
            entity.processOrder = index
        }
        return result
    }
}
