package com.talravel.filter_ease.core.model

/**
 * Uses the TITLE_SELECTOR layout; all selection behaviour comes from PlaceHolderEntity.
 */
class SelectorFilterEntity<T : Any>(itemType: String,
                              groupName: String,
                              defaultSelectName: String = "不限",
                              childItem: T? = null,
                              affectedRule: AssociateRule = AssociateRule.ALWAYS_SHOW,
                              filterGroupName: String = ""
    ) : PlaceHolderEntity<T>(FilterLayoutType.TITLE_SELECTOR, itemType, groupName, defaultSelectName, childItem, affectedRule, filterGroupName)
