package com.talravel.aidata.mvp.aidata.shop.model

/**
 * Only type is non-null. isSelected is mutable and part of equals/hashCode, so toggling it changes
 * equality.
 */
data class GroupTypeBean(
    var name: String?,
    var type: String,
    var groupId: String?,
    var isSelected: Boolean = false
) {
    /** The same flag as isSelected, under the name the monitor presenter uses. */
    var selected: Boolean
        get() = isSelected
        @JvmName("setSelectedValue") set(value) {
            isSelected = value
        }
}
