/*
 * Builds the selected ids, as lists of ids, from a data provider.
 */
package com.talravel.aidata.mvp.aidata.shop.view.manager.area.two_level.strategy

/**
 * 选择的id生成策略
 */
fun interface ISelectedIdsGenerateStrategy {
    fun getSelectedItems(dataProvider: SelectorDataProvider): List<List<String>>
}
