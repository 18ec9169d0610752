package com.talravel.aidata.utils.template

import android.view.View
import com.talravel.aidata.common.utils.template.ISelectable
import com.talravel.aidata.common.utils.template.getSelectPosition as commonGetSelectPosition
import com.talravel.aidata.common.utils.template.resetSelectState as commonResetSelectState
import com.talravel.aidata.common.utils.template.singleSelect as commonSingleSelect
import com.talravel.aidata.common.utils.template.visibleStateChange as commonVisibleStateChange

/*
 * The selection helpers of com.talravel.aidata.common.utils.template under this package's name.
 */

/** The position of the first selected item, -1 when none is selected. */
fun <T : ISelectable> List<T>.getSelectPosition(): Int = commonGetSelectPosition()

/** Selects the item at [position] and unselects all others. */
fun <T : ISelectable> List<T>.singleSelect(position: Int) = commonSingleSelect(position)

/** Unselects every item. */
fun <T : ISelectable> List<T>.resetSelectState() = commonResetSelectState()

/** Shows ([isVisible]) or hides (GONE) every view given. */
fun visibleStateChange(isVisible: Boolean, vararg views: View?) = commonVisibleStateChange(isVisible, *views)
