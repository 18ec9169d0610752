/*
 * Holds an optional type plus an optional list of shortcut entries, each with nullable display and
 * link fields.
 */
package com.talravel.aidata.mvp.aidata.home.model

data class ShortCutBean(
    val shortcutList: ArrayList<Shortcut>?,
    val type: String?
) {
    data class Shortcut(
        val id: Int? = null,
        val rank: Int? = null,
        val remark: String? = null,
        val srcUrl: String? = null,
        val subTitle: String?,
        val title: String?
    )
}
