/*
 * Keeps a single selection over a list of TagItem. selectItem calls resetSelectState on the whole
 * list and then flags the item at the position. selectById finds the first item with a matching id
 * and passes its index to selectItem.
 */
package com.talravel.aidata.mvp.aidata.home.view.support

import com.talravel.aidata.common.utils.template.resetSelectState

class DataSourceSelectorController {

    var mTagItems: List<TagItem> = emptyList()


    /**
     * 根据position选择条目
     * @param position 列表下标
     */
    fun selectItem(position: Int) {
        mTagItems.resetSelectState()
        getItem(position)?.isSelected = true
    }

    fun getItem(position: Int): TagItem? {
        return mTagItems.getOrNull(position)
    }

    fun selectById(ids: String) {
        val index = mTagItems.indexOfFirst { it.id == ids }
        // An unknown id returns early and leaves the current selection untouched.
        if (index == -1) return
        selectItem(index)
    }

}
