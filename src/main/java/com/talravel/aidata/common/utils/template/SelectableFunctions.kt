package com.talravel.aidata.common.utils.template

/**
 * [getSelectItem] of list.
 */
fun <T : ISelectable> getSelectItem(list: List<T>): List<T> = list.getSelectItem()

/**
 * [getSelectPosition] of list.
 */
fun <T : ISelectable> getSelectPosition(list: List<T>): Int = list.getSelectPosition()

/**
 * [singleSelect] on list.
 */
fun <T : ISelectable> singleSelect(list: List<T>, position: Int) = list.singleSelect(position)

/**
 * [resetSelectState] on list.
 */
fun <T : ISelectable> resetSelectState(list: List<T>) = list.resetSelectState()
