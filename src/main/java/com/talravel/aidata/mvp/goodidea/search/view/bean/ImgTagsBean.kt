/*
 * Image tag record: name, id, first character and image count.
 */
package com.talravel.aidata.mvp.goodidea.search.view.bean

data class ImgTagsBean(
    val firstChar: String,
    val imgCount: Int,
    val tagId: Int,
    val tagName: String
)
