/*
 * Handles a tap on a child of a two-level multi-select list. It flips the child's state, then
 * recomputes the parent's state (selected, partial or unselected) and the child flagged as the
 * unlimited option. The parent is looked up through the data provider by the child's id and may be
 * null; then only the tapped item changes. Choosing the unlimited child, or filling every other
 * child so that only the unlimited one is left, makes the parent fully selected with just the
 * unlimited child on. Choosing an ordinary child turns the unlimited child off.
 */
package com.talravel.aidata.mvp.aidata.shop.view.manager.area.two_level.strategy

import com.talravel.aidata.mvp.aidata.shop.view.manager.area.two_level.SelectedState
import com.talravel.aidata.mvp.aidata.shop.view.manager.area.two_level.SelectorItem

/**
 * 二级多选
 */
class TwoLevelMultiSelectedStrategy : ISelectedStrategy {
    override fun selected(item: SelectorItem, dataProvider: SelectorDataProvider) {
        val parent = dataProvider.getParentSelectorItemByChildId(item.id)

        if (item.selectedState == SelectedState.UNSELECTED) {
            item.selectedState = SelectedState.SELECTED

            // This is a provisional value; the branches below overwrite it when the group becomes
            // complete.
            parent?.selectedState = SelectedState.PARTIAL_SELECTED
            if (item.isUnLimitItem) {
                parent?.unselectSelf()
                parent?.getChildren { it.isUnLimitItem }?.firstOrNull()?.selectedState = SelectedState.SELECTED
                parent?.selectedState = SelectedState.SELECTED
            } else {
                parent?.getChildren { it.selectedState == SelectedState.UNSELECTED }?.let { list ->
                    if (list.size == 1 && list.first().isUnLimitItem) {
                        // Example: children are unlimited, A and B, with A already on and B now
                        // tapped. Only unlimited stays unselected, so after unselectSelf() it
                        // alone is selected and the parent becomes SELECTED.
                        parent.unselectSelf()
                        list.first().selectedState = SelectedState.SELECTED
                        parent.selectedState = SelectedState.SELECTED
                    } else {
                        parent.getChildren { it.selectedState == SelectedState.SELECTED }?.let { selectedList ->
                            if (selectedList.any { it.isUnLimitItem }) {
                                // An ordinary pick rules out the unlimited option, so any selected
                                // unlimited child is cleared.
                                selectedList.filter { it.isUnLimitItem }.forEach { it.selectedState = SelectedState.UNSELECTED }
                            }
                        }
                    }

                }

            }
        } else {
            item.selectedState = SelectedState.UNSELECTED

            if (item.isUnLimitItem) {
                // Turning off the unlimited child clears the parent through unselectSelf() rather
                // than setting it to partial.
                parent?.unselectSelf()
            } else {
                parent?.selectedState = SelectedState.PARTIAL_SELECTED
                parent?.unLimitChild?.let {
                    if (it.selectedState == SelectedState.SELECTED) {
                        it.selectedState = SelectedState.UNSELECTED
                    }
                }

                // If there is no parent the list is empty, and the parent becomes UNSELECTED once
                // no child is still selected.
                val check = parent?.getChildren { it.selectedState == SelectedState.SELECTED } ?: emptyList()
                if (check.isEmpty()) {
                    parent?.selectedState = SelectedState.UNSELECTED
                }
            }

        }

    }
}
