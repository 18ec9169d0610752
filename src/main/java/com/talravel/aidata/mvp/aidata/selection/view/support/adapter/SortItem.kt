/*
 * Holds one sort option for the sort bar: its label, its kind, and a value that stores either a
 * direction or a chosen sub-option. index records the item's position from the adapter's last
 * setNewData call, so a hidden item can be put back in the same place.
 */
package com.talravel.aidata.mvp.aidata.selection.view.support.adapter

import com.talravel.aidata.common.utils.template.ISelectable

class SortItem(
    var name: String, val type: Int = TYPE_OTHER_SORT, var value: String = "",
    override var isSelected: Boolean = false
) : ISelectable {
    /**
     * Stays -1 until SortItemListAdapter.setNewData assigns the position.
     */
    var index: Int = -1

    /**
     * 将状态重置
     * */
    fun resetState() {
        // Clears only value; isSelected is left unchanged.
        value = ""
    }

    companion object {

        //其他排序选项
        const val TYPE_OTHER_SORT = 1

        //收藏数
        const val TYPE_COLLECT = 2

        //销量
        const val TYPE_SALE_NUM = 3

        //销售额
        const val TYPE_SALE_AMOUNT = 4

        //价格
        const val TYPE_PRICE = 5

        //今日浏览量
        const val TYPE_VIEW_TODAY = 6

        //今日销量
        const val TYPE_SALE_TODAY = 7

        //主播
        const val TYPE_HOST = 8
    }

}
