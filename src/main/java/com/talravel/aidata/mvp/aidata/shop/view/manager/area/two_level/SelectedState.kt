package com.talravel.aidata.mvp.aidata.shop.view.manager.area.two_level

/**
 * Selection state of a [SelectorItem]: a parent is PARTIAL_SELECTED while only some of its
 * children are selected.
 */
enum class SelectedState {
    UNSELECTED,
    PARTIAL_SELECTED,
    SELECTED
}
