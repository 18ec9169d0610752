/*
 * Single selection: clears every indexed item's state, then marks only the given item selected.
 */
package com.talravel.aidata.mvp.aidata.shop.view.manager.area.two_level.strategy

import com.talravel.aidata.mvp.aidata.shop.view.manager.area.two_level.SelectedState
import com.talravel.aidata.mvp.aidata.shop.view.manager.area.two_level.SelectorItem

class SingleSelectedStrategy : ISelectedStrategy {
    override fun selected(item: SelectorItem, dataProvider: SelectorDataProvider) {
        dataProvider.resetAllSelectedItem()
        item.selectedState = SelectedState.SELECTED
    }
}
