/*
 * FirstItem is a top-level node with an empty parent name. Its id defaults to empty for an
 * unlimited entry and to the display name otherwise, and findNode searches every child subtree
 * before its own id.
 */
package com.talravel.aidata.mvp.aidata.shop.view.manager.area.two_level.strategy

import com.talravel.filter_ease.core.support.ext.checkIsUnLimit

class FirstItem constructor(
    displayName: String,
    id: String = if (displayName.checkIsUnLimit()) "" else displayName,
    children: List<Child>? = null,
    var isChildMultiSelect: Boolean = true,
    isSelected: Boolean = false,
    enDisplayName: String = ""
) : Node(
    "",
    displayName,
    id,
    children,
    null,
    isSelected = isSelected,
    enDisplayName = enDisplayName
) {

    /**
     * True only when children exist and at least one is selected or partly selected.
     */
    fun isChildHasSelect() = getSelectChildItem()?.isNotEmpty() == true

    override fun findNode(id: String): Boolean {
        children?.forEach { child ->
            if (child.findNode(id)) {
                return true
            }
        }
        return super.findNode(id)
    }
}
