package com.talravel.aidata.utils.template

import com.talravel.aidata.common.utils.template.ISelectable
import com.talravel.aidata.common.utils.template.singleSelect as commonSingleSelect

/** Selects the item at [position] of [list] and unselects all others. */
fun <T : ISelectable> singleSelect(list: List<T>, position: Int) = commonSingleSelect(list, position)
