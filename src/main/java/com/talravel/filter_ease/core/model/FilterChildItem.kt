/*
 * Selectable option of a filter item carrying optional business data; its name serves both for
 * display and for matching selections. The companion builds and splits names made unique by
 * appending an id after a separator, and the unlimited check is derived from the name each time.
 * Subclasses with levels override children, selectChildItem and hasChild.
 */
package com.talravel.filter_ease.core.model

import com.talravel.aidata.common.utils.template.ISelectable
import com.talravel.filter_ease.core.support.constants.Constants
import com.talravel.filter_ease.core.support.ext.checkIsUnLimit

/**
 * 筛选条目的子项（单层选项），item 为业务数据
 *
 * @param itemName 显示（也是选中匹配用）的名称
 * @param item 子项携带的业务数据
 * @param isSelected 是否选中
 * @param isCustom 是否为“自定义”占位子项
 * @param isExpandMore 是否为“展开更多”按钮
 */
open class FilterChildItem<T>(
    var itemName: String,
    var item: T?,
    isSelected: Boolean = false,
    isCustom: Boolean = false,
    var isExpandMore: Boolean = false
) : ISelectable {

    companion object {
        /**
         * 重名子项的改名：原名 + 分隔标记 + id（或序号）
         */
        fun renameItemName(itemName: String, itemId: String): String {
            // Example: name A and id 12 give A, the separator, then 12; splitRenameItemName turns
            // that back into A and 12.
            return itemName + FilterEntity.SIGNER_RENAME_SAME_NAME + itemId
        }

        /**
         * 拆开 [renameItemName] 生成的名称，返回原名（[Constants.KEY_ITEM_NAME]）和 id（[Constants.KEY_ID]）；
         * 没有分隔标记时原名为整个名称，id 为空
         */
        fun splitRenameItemName(itemName: String): Map<String, String> {
            // Splits at the first separator, so any later separator stays inside the id; a name
            // without one yields its full text and an empty id.
            val index = itemName.indexOf(FilterEntity.SIGNER_RENAME_SAME_NAME)
            return if (index == -1) {
                mapOf(Constants.KEY_ITEM_NAME to itemName, Constants.KEY_ID to "")
            } else {
                mapOf(
                    Constants.KEY_ITEM_NAME to itemName.substring(0, index),
                    Constants.KEY_ID to itemName.substring(index + FilterEntity.SIGNER_RENAME_SAME_NAME.length)
                )
            }
        }
    }

    /**
     * Starts from the constructor value and is changed only by direct assignment.
     */
    override var isSelected: Boolean = isSelected

    /**
     * 是否为“自定义”子项（日期、数值区间等需要用户输入的选项）
     */
    var isCustomItem: Boolean = isCustom

    /**
     * 是否为不限（全部）选项
     */
    val isUnLimit: Boolean
        get() = checkIsUnLimit()

    /**
     * 下一级子项，单层子项没有
     */
    open val children: List<FilterChildItem<*>>?
        get() = null

    /**
     * 下一级中选中的子项，单层子项为空
     */
    open val selectChildItem: List<FilterChildItem<*>>
        get() = emptyList()

    /**
     * Single-level items report no children; levelled subclasses override this together with
     * children.
     */
    open fun hasChild(): Boolean = false

    /**
     * Recomputed from itemName on every call, so renaming an item can change whether it counts as
     * unlimited.
     */
    fun checkIsUnLimit(): Boolean = itemName.checkIsUnLimit()

    fun checkIsShowMore(): Boolean = isExpandMore

    /**
     * 浅拷贝，item 共用同一个对象
     */
    open fun cloneObj(): FilterChildItem<T> {
        // Builds a base FilterChildItem even on a subclass that does not override it, so subclass
        // state and children are not carried over.
        return FilterChildItem(itemName, item, isSelected, isCustomItem, isExpandMore)
    }

    override fun toString(): String {
        return "FilterChildItem(itemName='$itemName', isSelected=$isSelected)"
    }
}
