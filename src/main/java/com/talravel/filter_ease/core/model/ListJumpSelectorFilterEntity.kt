/*
 * Keeps a string filter whose selection may include names that are not in childItems; those names
 * are held as selected clones in a private extra list. updateSelectByNameCollection lets the base
 * class mark matching child items first, then marks or creates extras for the leftover names. The
 * count and selected-item getters merge both lists, and setRecommendList looks names up in both.
 */
package com.talravel.filter_ease.core.model

import com.talravel.aidata.common.utils.template.getSelectItem
import com.talravel.aidata.common.utils.template.resetSelectState
import com.talravel.filter_ease.core.support.ext.checkIsUnLimit

/**
 * 生成跳转列表选择的筛选条件
 */
class ListJumpSelectorFilterEntity(itemType: String,
                                   groupName: String,
                                   childItems: List<FilterChildItem<String>> = emptyList(),
                                   defaultSelectName: String = "不限",
                                   displayName: String = defaultSelectName,
                                   affectedRule: AssociateRule = AssociateRule.ALWAYS_SHOW,
                                   isRecord: Boolean = false,
                                   uiOption: UIOptionBean = UIOptionBean(),
                                   filterGroupName: String = ""
) : FilterEntity<String>(FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_AND_JUMP_SELECTOR, itemType,
    groupName, childItems, defaultSelectName, displayName = displayName, affectedRule = affectedRule,
    isRecord = isRecord, uiOption = uiOption, filterGroupName = filterGroupName) {
    /**
     * 列表没有，需要通过跳转选中的项
     */
    private val mExtraList = mutableListOf<FilterChildItem<String>>()
    override fun getSelectChildItemNum(): Int {
        return mExtraList.filter { it.isSelected }.size + childItems.getSelectItem().size
    }

    override fun getSelectChildItem(): List<FilterChildItem<String>> {
        val list = mutableListOf<FilterChildItem<String>>()
        list.addAll(super.getSelectChildItem())
        list.addAll(mExtraList.filter { it.isSelected })
        return list
    }

    override fun updateSelectByNameCollection(newValue: Any?, isReset: Boolean) {
        super.updateSelectByNameCollection(newValue, isReset)
        // If newValue is not a List, only the base update happens and the extras keep their
        // current state.
        val results = (newValue as? List<String>)?.toMutableList() ?: return

        // These are the requested names the base selection did not match. For example, a request
        // of [A, X] with only A in childItems leaves {X}.
        val diff = results.subtract(super.getSelectChildItem().map { it.itemName }.toSet())
        // All extras are unselected before re-marking, so names dropped from the request lose
        // their selection. This runs before the template check, so extras are cleared even when
        // childItems is empty.
        mExtraList.resetSelectState()
        val template = childItems.firstOrNull() ?: return
        for (it in diff) {
            // Names that pass checkIsUnLimit are never stored as extras.
            if (it.checkIsUnLimit()) continue
            // 跳转后需要添加到extraList
            val item = getExtraListItemByName(it)
            // Reusing a matching extra keeps a single entry per name.
            if (item != null) {
                item.isSelected = true
                continue
            }
            // The name, item and selection are overwritten on the template's clone.
            val clone:FilterChildItem<String> = template.cloneObj()
            clone.itemName = it
            clone.item = it
            clone.isSelected = true
            mExtraList += clone

        }
    }

    private fun getExtraListItemByName(name:String):FilterChildItem<String>? {
        return mExtraList.firstOrNull { it.itemName == name }
    }

    override fun setRecommendList(recordList: List<String>) {
        mRecommendList.clear()
        if (recordList.isEmpty()) return
        recordList.forEach {
            // childItems are searched first, then the extras.
            val item = childItems.firstOrNull { item ->
                item.itemName == it
            }?: mExtraList.firstOrNull { item ->
                item.itemName == it
            }
            if (item == null) {
                // An unknown name is only stored as an extra here. It reaches mRecommendList on a
                // later call that finds it.
                mExtraList += FilterChildItem(it, it)
            }
            item?.run { mRecommendList += this }
        }
    }
}
