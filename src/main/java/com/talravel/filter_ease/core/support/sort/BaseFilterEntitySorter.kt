/*
 * Sorts filter entities in place by the position of the first rule whose itemType or alternative
 * list matches each entity's itemType_2. Subclasses fill the rule list in onInflateSortList, and
 * inflateSortList must run before sort, or every lookup returns -1 and the order is left
 * unchanged.
 */
package com.talravel.filter_ease.core.support.sort

import com.talravel.filter_ease.core.model.FilterEntity

import java.util.Collections

/**
 * 排序器基类
 */
abstract class BaseFilterEntitySorter {

    /**
     * A rule's position in this list is its sort priority. The list is kept across calls, so each
     * inflateSortList appends to what is already there.
     */
    private val mSortRuleList = mutableListOf<FilterEntitySortRule>()

    /**
     * 初始化排序列表
     */
    fun inflateSortList(){
        onInflateSortList(mSortRuleList)
    }

    /**
     * 排序
     * @param originList 待排序列表
     */
    fun sort(originList: List<FilterEntity<*>>) {
        Collections.sort(originList) { item1, item2 ->
            val index1 = getIndexByItemType(item1.itemType_2)
            val index2 = getIndexByItemType(item2.itemType_2)
            // 未匹配到规则的排在后面
            val result = if (index1 != -1 && index2 != -1) index1 - index2 else index2 - index1
            result
        }
    }

    /**
     * 获取index
     */
    private fun getIndexByItemType(itemType:String):Int{
        // The first matching rule wins, so an itemType listed under two rules takes the earlier
        // index.
        mSortRuleList.forEachIndexed { index, filterEntitySortRule ->
            if(filterEntitySortRule.itemType == itemType || filterEntitySortRule.alternativeItemTypeList.contains(itemType))
                return index
        }
        return -1
    }

    /**
     * 初始化排序规则
     * @param ruleList 规则List
     */
    protected abstract fun onInflateSortList(ruleList:MutableList<FilterEntitySortRule>)
}
