/*
 * Base for filters that hold one custom value instead of a choice list: the sole child item is
 * named "自定义" and wraps childItem. Setting childItem copies the value into that item. It then
 * selects the item, or clears the selection when the value is null, and sets dataState to FINISH
 * or INITER.
 */
package com.talravel.filter_ease.core.model

import com.talravel.aidata.common.utils.template.resetSelectState
import com.talravel.aidata.common.utils.template.singleSelect

/**
 *
 * 前缀名称（多选）+后缀名(自定义)
 *
 */
abstract class PlaceHolderEntity<T : Any>(layoutType: FilterLayoutType,
                            itemType: String,
                            groupName: String,
                            defaultSelectName: String = "不限",
                            childItem: T? = null,
                            affectedRule: AssociateRule = AssociateRule.ALWAYS_SHOW,
                            filterGroupName: String = ""
) : FilterEntity<T>(layoutType, itemType, groupName,
    listOf(FilterChildItem("自定义", childItem, isCustom = true)), defaultSelectName,
    affectedRule = affectedRule, filterGroupName = filterGroupName) {
    open var childItem: T? = childItem
        set(value) {
            field = value
            //选中后需要更新childItem
            childItems.firstOrNull()?.item = value


            // With null, the name falls back to defaultSelectName, so the item stays selected only
            // when that default is "自定义".
            updateSelectByNameCollection(if (field == null) null else listOf(
                customSelectItemName))
            dataState = if (field == null) FilterEntity.DataState.INITER else FilterEntity.DataState.FINISH
        }

    init {
        // A property initializer bypasses the setter, so this assignment routes the constructor
        // value through it.
        this.childItem = childItem
    }

    override fun updateSelectByNameCollection(newValue: Any?, isReset: Boolean) {
        // Takes the first requested name or defaultSelectName. isReset is ignored, and the base
        // implementation is not called.
        val itemName = (newValue as? List<String>)?.firstOrNull()?:defaultSelectName
        val isHitCustom =  childItems.any { it.itemName == itemName }
        childItems.resetSelectState()

        if (isHitCustom) {
            childItems.singleSelect(0)
        }
    }

    val customSelectItemName: String
        get() = "自定义"
}
