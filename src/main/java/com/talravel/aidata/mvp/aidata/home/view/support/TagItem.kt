/*
 * Selectable tag with a fixed id and an editable title, whose selection flag fulfils ISelectable.
 */
package com.talravel.aidata.mvp.aidata.home.view.support

import com.talravel.aidata.common.utils.template.ISelectable

data class TagItem(
    val id: String,
    var title: String,
    override var isSelected: Boolean = false
) : ISelectable
