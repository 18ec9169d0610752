/*
 * Child is a tree node that adds an adapter item type and an upward parent link on top of Node,
 * and two Childs are equal when their ids match. A child's parent stays null until attachToChild
 * is called on that child's own parent node.
 */
package com.talravel.aidata.mvp.aidata.shop.view.manager.area.two_level.strategy

import com.chad.library.adapter.base.entity.MultiItemEntity

class Child constructor(
    parentName: String,
    displayName: String,
    id: String = "",
    children: List<Child>? = null,
    isSelected: Boolean = false,
    val type: Int = 0,
    level: Int = -1,
    path: String = "",
    enDisplayName: String = ""
) : Node(
    parentName,
    displayName,
    id,
    children,
    null,
    level,
    isSelected,
    false,
    path,
    enDisplayName
), MultiItemEntity {
    /**
     * Marked transient, so Java serialization skips it. It is only set by the parent node's
     * attachToChild.
     */
    @Transient
    var parent: Child? = null

    /**
     * Links direct children only; each grandchild level needs its own call.
     */
    fun attachToChild() {
        children?.forEach { child ->
            child.parent = this@Child
        }
    }

    /**
     * Searches every descendant depth-first before testing its own id.
     */
    override fun findNode(id: String): Boolean {
        children?.forEach { child ->
            if (child.findNode(id)) {
                return true
            }
        }
        return super.findNode(id)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Child) return false
        // Only id decides equality here, unlike Node's five fields; hashCode below hashes id alone
        // to match.
        return id == other.id
    }

    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + id.hashCode()
        return result
    }

    override fun getItemType(): Int {
        return type
    }

    /**
     * 是否还有未选中或者部分选中的子项
     */
    fun hasUnSelectOrPartSelectChild(): Boolean {
        // True when any child is unselected or only partly selected. Null or empty children give
        // false.
        return children?.firstOrNull { !(it.isSelected && !it.isPartSelected) } != null
    }
}
