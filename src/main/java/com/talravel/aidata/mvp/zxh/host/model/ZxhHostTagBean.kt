/*
 * Holds a tag title with its type, one of the TYPE_ constants in the companion, and uses
 * TYPE_STYLE when no type is given.
 */
package com.talravel.aidata.mvp.zxh.host.model

data class ZxhHostTagBean(val title: String, val type: String = TYPE_STYLE) {
    companion object {
        const val TYPE_STYLE = "TYPE_STYLE"
        const val TYPE_RED_OV = "TYPE_RED_OV"
        const val TYPE_CATEGORY = "TYPE_CATEGORY"
        const val TYPE_BRAND = "TYPE_BRAND"
        const val TYPE_PROFESSION = "TYPE_PROFESSION"
        const val TYPE_LOCATION = "TYPE_LOCATION"
        const val TYPE_LEVEL_NAME = "TYPE_LEVEL_NAME"
    }
}
