/*
 * A placeholder entity laid out as TITLE_SELECTOR that holds one typed custom value, with all of
 * its behaviour inherited from PlaceHolderEntity. The top-level function of the same name builds
 * one without a type argument, fixing T to Any.
 */
package com.talravel.filter_ease.core.model

class SelectorFilterEntity<T : Any>(itemType: String,
                              groupName: String,
                              defaultSelectName: String = "不限",
                              childItem: T? = null,
                              affectedRule: AssociateRule = AssociateRule.ALWAYS_SHOW,
                              filterGroupName: String = ""
    ) : PlaceHolderEntity<T>(FilterLayoutType.TITLE_SELECTOR, itemType, groupName, defaultSelectName, childItem, affectedRule, filterGroupName)

/**
 * 不指定数据类型时创建回调选择器筛选项（数据类型为 Any），参数同 [SelectorFilterEntity] 的构造函数
 */
fun SelectorFilterEntity(
    itemType: String,
    groupName: String,
    defaultSelectName: String = "不限",
    childItem: Any? = null,
    affectedRule: AssociateRule = AssociateRule.ALWAYS_SHOW,
    filterGroupName: String = ""
): SelectorFilterEntity<Any> {
    /**
     * The explicit <Any> resolves this call to the class constructor, since this function takes no
     * type arguments and so cannot recurse into itself.
     */
    return SelectorFilterEntity<Any>(itemType, groupName, defaultSelectName, childItem, affectedRule, filterGroupName)
}
