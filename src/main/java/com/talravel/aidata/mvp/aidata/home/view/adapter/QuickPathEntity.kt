/*
 * Holds one quick-access path with a name, content and an Int type that is compared against the
 * companion constants.
 */
package com.talravel.aidata.mvp.aidata.home.view.adapter

data class QuickPathEntity(val type: Int, var pathName: String = "", var content: String = "") {

    companion object {
        //最近访问
        const val TYPE_LAST = 0

        //常用路径
        const val TYPE_FREQUENTLY = 1
    }
}
