/*
 * Indexes a tree of SelectorItem by id, maps each child id to its parent id, and keeps the
 * top-level list as given. setNewData clears all three stores before rebuilding, so lookups
 * reflect only the latest data. Selection resets write straight into the indexed items.
 */
package com.talravel.aidata.mvp.aidata.shop.view.manager.area.two_level.strategy

import com.talravel.aidata.mvp.aidata.shop.view.manager.area.two_level.SelectedState
import com.talravel.aidata.mvp.aidata.shop.view.manager.area.two_level.SelectorItem

/**
 * 负责存储所有的Item，获取某个item，获取某个item的父Item
 */
class SelectorDataProvider(data: List<SelectorItem>) {

    private val mIdToItem = mutableMapOf<String, SelectorItem>()
    private val mChildIdToParentId = mutableMapOf<String, String>()
    private val mOriginItems = mutableListOf<SelectorItem>()

    init {
        setNewData(data)
    }

    fun setNewData(data: List<SelectorItem>) {
        mIdToItem.clear()
        mChildIdToParentId.clear()
        mOriginItems.clear()
        buildHashMapping(data)
    }

    private fun buildHashMapping(data: List<SelectorItem>) {
        // Walks breadth-first with a queue. A blank-id item is neither indexed nor expanded, so
        // its whole subtree is left out. When an id repeats, the item visited later overwrites the
        // earlier one in both maps.
        mOriginItems.addAll(data)
        // 根据树状结构构建一个id->node的hash映射
        val deque = ArrayDeque<SelectorItem>()
        deque.addAll(data)
        while (deque.isNotEmpty()) {
            val item = deque.removeFirst()
            // id为空的节点跳过
            if (item.id.isBlank()) {
                continue
            }
            mIdToItem[item.id] = item
            // 构建child -> parent 映射
            item.children?.forEach { child ->
                // id为空的子节点跳过
                if (child.id.isBlank()) {
                    return@forEach
                }
                mChildIdToParentId[child.id] = item.id
            }
            deque.addAll(item.children ?: emptyList())
        }
    }

    fun getSelectorItem(id: String): SelectorItem? {
        return mIdToItem[id]
    }

    fun getParentSelectorItemByChildId(id: String): SelectorItem? {
        // An unmapped child id yields null, because blank ids are never indexed.
        return getSelectorItem(mChildIdToParentId[id] ?: "")
    }

    fun getChildren(parentId: String): List<SelectorItem>? {
        return getSelectorItem(parentId)?.children
    }

    /**
     * Returns the live backing map, so later setNewData calls show through it.
     */
    fun getIdToItem(): Map<String, SelectorItem> {
        return mIdToItem
    }

    fun getChildIdToParentId(): Map<String, String> {
        return mChildIdToParentId
    }

    /**
     * Same map as getIdToItem.
     */
    fun getAllItems(): Map<String, SelectorItem> {
        return mIdToItem
    }

    fun resetAllSelectedItem() {
        mIdToItem.values.forEach {
            // Only items reached during indexing are reset.
            it.selectedState = SelectedState.UNSELECTED
        }
    }

    fun getOriginItems(): List<SelectorItem> {
        return mOriginItems
    }
}
