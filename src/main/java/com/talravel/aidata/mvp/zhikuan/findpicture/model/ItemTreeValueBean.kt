/*
 * Holds a filter tree node: its code and its child entries.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.model

data class ItemTreeValueBean(
        var children: ArrayList<ChildrenBean>?,
        val code: String?
)
