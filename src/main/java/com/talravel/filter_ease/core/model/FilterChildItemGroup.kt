/*
 * A first-level filter item that also carries its own list of second-level items. Selection, the
 * child check and the unlimited-option check all read that one children list, which may be null.
 */
package com.talravel.filter_ease.core.model

/**
 * 多层筛选的一级子项，[children] 为它的二级子项
 *
 * @param groupName 分组名称
 * @param children 二级子项
 */
open class FilterChildItemGroup<T, C>(
    itemName: String,
    item: T?,
    var groupName: String? = null,
    override var children: List<FilterChildItem<out C>>? = null,
    isSelected: Boolean = false
) : FilterChildItem<T>(itemName, item, isSelected) {

    /**
     * 一级条目的数据，同 [item]
     */
    val group: T?
        get() = item

    /**
     * 二级是否有不限选项
     */
    val isSupportUnLimit: Boolean
        get() = children?.any { it.checkIsUnLimit() } == true

    /**
     * A null children list yields an empty list, never null, and the order follows children.
     */
    override val selectChildItem: List<FilterChildItem<out C>>
        get() = children?.filter { it.isSelected } ?: emptyList()

    override fun hasChild(): Boolean = !children.isNullOrEmpty()

    /**
     * 浅拷贝，children 列表和 item 共用同一个对象
     */
    override fun cloneObj(): FilterChildItemGroup<T, C> {
        // The copy gets the same children list and item objects, so changing a child through the
        // copy also changes it in the original.
        return FilterChildItemGroup(itemName, item, groupName, children, isSelected).also {
            it.isCustomItem = isCustomItem
            it.isExpandMore = isExpandMore
        }
    }

    override fun toString(): String {
        return "FilterChildItemGroup(itemName='$itemName', children=${children?.size ?: 0})"
    }
}
