/*
 * Makes the filter model types from com.talravel.filter_ease.core.model reachable under this
 * package, each alias naming the core class of the same name, so code importing from here uses
 * those exact classes.
 */
package com.talravel.aidata.widget.filter.model

/**
 * 筛选模型的旧包名，实现在 com.talravel.filter_ease.core.model
 */
typealias FilterEntity<T> = com.talravel.filter_ease.core.model.FilterEntity<T>
typealias FilterLayoutType = com.talravel.filter_ease.core.model.FilterLayoutType
typealias FilterChildItem<T> = com.talravel.filter_ease.core.model.FilterChildItem<T>
/**
 * Type parameters pass straight through, so FilterChildItemGroup<A, B> here is the same type as
 * the core class with A and B.
 */
typealias FilterChildItemGroup<T, C> = com.talravel.filter_ease.core.model.FilterChildItemGroup<T, C>
typealias AssociateRule = com.talravel.filter_ease.core.model.AssociateRule
typealias PaddingFilterEntity = com.talravel.filter_ease.core.model.PaddingFilterEntity
typealias SwitchFilterEntity = com.talravel.filter_ease.core.model.SwitchFilterEntity
typealias SelectorFilterEntity<T> = com.talravel.filter_ease.core.model.SelectorFilterEntity<T>
typealias PlaceHolderEntity<T> = com.talravel.filter_ease.core.model.PlaceHolderEntity<T>
typealias GroupNameFilterEntity = com.talravel.filter_ease.core.model.GroupNameFilterEntity
typealias InputNumberBean = com.talravel.filter_ease.core.model.InputNumberBean
typealias UIOptionBean = com.talravel.filter_ease.core.model.UIOptionBean
