package com.talravel.aidata.mvp.aidata.shop.view.manager.area.two_level

import com.talravel.aidata.mvp.aidata.shop.view.manager.area.two_level.strategy.isUnLimitId

/**
 * One entry of a two-level selector. A child whose id is an unlimited id stands for “不限” of its
 * parent.
 */
class SelectorItem(
    val id: String,
    val name: String?,
    var children: List<SelectorItem>? = null,
    var selectedState: SelectedState = SelectedState.UNSELECTED
) {

    val isUnLimitItem: Boolean
        get() = id.isUnLimitId()

    /**
     * The “不限” child, or null when the item has none.
     */
    val unLimitChild: SelectorItem?
        get() = children?.firstOrNull { it.isUnLimitItem }

    /**
     * The children matching predicate; null when the item has no children.
     */
    fun getChildren(predicate: (SelectorItem) -> Boolean): List<SelectorItem>? {
        return children?.filter(predicate)
    }

    /**
     * Unselects this item and all of its children.
     */
    fun unselectSelf() {
        selectedState = SelectedState.UNSELECTED
        children?.forEach { it.unselectSelf() }
    }
}
