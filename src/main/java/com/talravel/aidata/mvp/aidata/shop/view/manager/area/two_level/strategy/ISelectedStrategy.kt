/*
 * Applies a selection rule to one item, using the provider to reach the other items.
 */
package com.talravel.aidata.mvp.aidata.shop.view.manager.area.two_level.strategy

import com.talravel.aidata.mvp.aidata.shop.view.manager.area.two_level.SelectorItem

fun interface ISelectedStrategy {

    fun selected(item: SelectorItem, dataProvider: SelectorDataProvider)
}
