package com.talravel.aidata.mvp.aidata.shop.view.manager.area.two_level

import com.talravel.aidata.mvp.aidata.shop.view.manager.area.two_level.strategy.ISelectedStrategy
import com.talravel.aidata.mvp.aidata.shop.view.manager.area.two_level.strategy.SelectorDataProvider

/**
 * Holds the items of a selector and applies the selection strategy when an item is picked.
 */
class SelectorManager(data: List<SelectorItem>, private val strategy: ISelectedStrategy) {

    val dataProvider = SelectorDataProvider(data)

    fun setNewData(data: List<SelectorItem>) {
        dataProvider.setNewData(data)
    }

    fun getItems(): List<SelectorItem> = dataProvider.getOriginItems()

    fun select(item: SelectorItem) {
        strategy.selected(item, dataProvider)
    }

    fun reset() {
        dataProvider.resetAllSelectedItem()
    }

    /**
     * First-level id to the ids of its selected children. A first level selected as a whole (or
     * through its “不限” child) maps to an empty list; unselected ones are left out.
     */
    fun getSelectedIds(): Map<String, List<String>> {
        val result = linkedMapOf<String, List<String>>()
        getItems().forEach { first ->
            when (first.selectedState) {
                SelectedState.SELECTED -> result[first.id] = emptyList()
                SelectedState.PARTIAL_SELECTED -> {
                    val selectedChildren = first.getChildren {
                        it.selectedState == SelectedState.SELECTED && !it.isUnLimitItem
                    } ?: emptyList()
                    if (selectedChildren.isEmpty()) {
                        result[first.id] = emptyList()
                    } else {
                        result[first.id] = selectedChildren.map { it.id }
                    }
                }
                SelectedState.UNSELECTED -> {}
            }
        }
        return result
    }

    /**
     * Restores a selection made by [getSelectedIds]; ids that are no longer present are ignored.
     */
    fun setSelectedIds(ids: Map<String, List<String>>) {
        reset()
        ids.forEach { (firstId, childIds) ->
            val first = dataProvider.getSelectorItem(firstId) ?: return@forEach
            if (childIds.isEmpty()) {
                first.selectedState = SelectedState.SELECTED
                first.unLimitChild?.selectedState = SelectedState.SELECTED
            } else {
                childIds.forEach { childId ->
                    dataProvider.getSelectorItem(childId)?.selectedState = SelectedState.SELECTED
                }
                first.selectedState = SelectedState.PARTIAL_SELECTED
            }
        }
    }
}
