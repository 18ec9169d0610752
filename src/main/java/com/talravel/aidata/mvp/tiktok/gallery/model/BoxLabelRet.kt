/*
 * Describes one labeled box; every field may be null.
 */
package com.talravel.aidata.mvp.tiktok.gallery.model

data class BoxLabelRet (
    val boxId: String?,
    val boxPosition: BoxPosition?,
    val category: String?,
    val labelArray: List<String>?
)
