/*
 * Models a tree node with a string value and optional nested children; hasChild is false when
 * children are null or empty.
 */
package com.talravel.aidata.mvp.aidata.piclib.model

import java.util.ArrayList

data class ValueChildrenBean(
        val value: String?,
        val children: ArrayList<ValueChildrenBean>?
) {
    fun hasChild(): Boolean = !children.isNullOrEmpty()
}
