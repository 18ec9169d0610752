package com.talravel.aidata.common.utils.template

import android.view.View

/**
 * The picked items, in list order.
 */
fun <T : ISelectable> List<T>.getSelectItem(): List<T> = filter { it.isSelected }

/**
 * The position of the first picked item, -1 when none is picked.
 */
fun <T : ISelectable> List<T>.getSelectPosition(): Int = indexOfFirst { it.isSelected }

/**
 * Picks the item at position and unpicks all others; a position outside the list unpicks all.
 */
fun <T : ISelectable> List<T>.singleSelect(position: Int) {
    forEachIndexed { index, item -> item.isSelected = index == position }
}

/**
 * Unpicks every item.
 */
fun <T : ISelectable> List<T>.resetSelectState() {
    forEach { it.isSelected = false }
}

/**
 * Sets the selected state of each view (null views are skipped).
 */
fun selectStateChange(isSelected: Boolean, vararg views: View?) {
    views.forEach { it?.isSelected = isSelected }
}

/**
 * Sets the enabled state of each view (null views are skipped).
 */
fun enableStateChange(isEnable: Boolean, vararg views: View?) {
    views.forEach { it?.isEnabled = isEnable }
}

/**
 * Shows each view, or hides it (GONE) (null views are skipped).
 */
fun visibleStateChange(isVisible: Boolean, vararg views: View?) {
    val visibility = if (isVisible) View.VISIBLE else View.GONE
    views.forEach { it?.visibility = visibility }
}
