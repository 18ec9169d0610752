/*
 * Node is a selectable tree node with display name, id, level and path, and its children are Child
 * instances. Selection is held in two flags that setSelectState keeps consistent. Recursive
 * methods walk children to clear or check every descendant, count leaves, find a node by a path of
 * ids, or test for an id.
 */
package com.talravel.aidata.mvp.aidata.shop.view.manager.area.two_level.strategy

import com.talravel.aidata.common.utils.template.ISelectable
import com.talravel.filter_ease.core.support.ext.checkIsUnLimit

open class Node constructor(
    var parentName: String = "",
    var displayName: String,
    var id: String = displayName,
    var children: List<Child>? = null,
    var children2: List<Node>? = null,
    var level: Int = -1,
    override var isSelected: Boolean = false,
    var isPartSelected: Boolean = false,
    var path: String = "",
    var enDisplayName: String = ""
) : ISelectable {
    var isShowNextLevel = false

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other !is Node) {
            return false
        }
        if (other === this) {
            return true
        }
        // Compares parentName, displayName, id, level and enDisplayName only; selection flags and
        // children are ignored, and hashCode mixes the same five fields.
        return other.parentName == parentName
                && other.displayName == displayName
                && other.id == id
                && other.level == level
                && enDisplayName == other.enDisplayName
    }

    override fun hashCode(): Int {
        var result = parentName.hashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + level
        result = 31 * result + enDisplayName.hashCode()
        return result
    }

    fun setSelectState(state: State) {
        // Clearing both flags first keeps them exclusive, so at most one is true afterwards.
        isSelected = false
        isPartSelected = false
        when (state) {
            State.CHECKED -> {
                isSelected = true
            }
            State.PARTIALLY_CHECKED -> {
                isPartSelected = true
            }
            State.UNCHECKED -> {
            }
        }
    }

    /**
     * 重置所有子节点的选择状态
     */
    fun resetAllChildSelectedState() {
        // Visits every descendant depth-first; this node's own flags are left unchanged.
        children?.forEach { child ->
            child.setSelectState(State.UNCHECKED)
            child.resetAllChildSelectedState()
        }
    }

    /**
     * 选择所有子节点
     */
    fun selectAllChild() {
        // Marks every descendant checked, leaving this node's own flags as they were.
        children?.forEach { child ->
            child.setSelectState(State.CHECKED)
            child.selectAllChild()
        }
    }

    fun getSelectChildItem() =
        children?.filter { it.isSelected || it.isPartSelected }

    fun isUnLimitItem(): Boolean = displayName.checkIsUnLimit()
    open fun getLeafChildItemCount(): Int {
        // A node with no children counts as one leaf, unless it is an unlimited entry, which falls
        // through and counts zero.
        if ((children.isNullOrEmpty()) && !isUnLimitItem()) {
            //没有子节点
            return 1
        }
        //有子节点
        if (children?.size == 1 && children!!.first().isUnLimitItem() && level == -1) {
            //只有一个不限子节点且level为-1时，当前节点也算一个叶子节点
            return 1
        }
        // Otherwise sums the children's leaf counts. For example, a leaf child plus a child with
        // two leaves gives 1 + 2 = 3.
        var result = 0
        children?.forEach {
            result += it.getLeafChildItemCount()
        }
        return result
    }

    /**
     * 通过递归查找选中Id对应的叶子节点
     */
    fun findSelectLeafNode(selectIds: List<String>, currentLevel: Int): Node? {
        // currentLevel is 1-based, so level 1 matches selectIds[0]. With ids ["a","b"], node "a"
        // at level 1 returns the first child that matches "b" at level 2. A mismatch or an
        // out-of-range level gives null.
        if (id == selectIds.getOrNull(currentLevel - 1)) {
            if (currentLevel == selectIds.size) {
                return this
            } else {
                children?.forEach { child ->
                    child.findSelectLeafNode(selectIds, currentLevel + 1)?.run {
                        return this
                    }
                }
            }
        }
        return null
    }

    /**
     * 查找path上是否存在id
     */
    open fun findNode(id: String): Boolean {
        // Base case compares only its own id; subclasses extend the search to descendants.
        return this.id == id
    }
}
