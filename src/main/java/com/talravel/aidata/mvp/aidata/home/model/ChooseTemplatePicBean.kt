/*
 * Describes a template picture by size, URL and group id; only platformId can be reassigned after
 * construction.
 */
package com.talravel.aidata.mvp.aidata.home.model

data class ChooseTemplatePicBean (
    val height: Int?,
    val imageGroupEntityId: String?,
    val picUrl: String?,
    var platformId:Int?,
    val width: Int?
)
