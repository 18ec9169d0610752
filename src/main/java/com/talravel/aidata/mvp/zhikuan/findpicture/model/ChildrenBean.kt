/*
 * Recursive tree node; num, declared in the body, is left out of data-class equals and copy.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.model

data class ChildrenBean(var children: ArrayList<ChildrenBean>? = null, val name: String?, var parentName: String = "") {
    var num = 0
}
