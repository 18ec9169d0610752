package com.talravel.aidata.common.utils.template

/**
 * An item of a list in which items are picked.
 */
interface ISelectable {
    var isSelected: Boolean
}
