/*
 * Design info passed to the detail view: name, image counts, recent blogs, platform and an
 * optional colour record. platformId and colorMapDO stay mutable.
 */
package com.talravel.aidata.mvp.zhikuan.design.model

import com.talravel.aidata.mvp.zhikuan.trend.view.model.LastBlog

data class DesignInfoBean(
    val lastBlogList: List<LastBlog>?,
    val lastImgNum: Int?,
    val name: String?,
    var platformId: Int,
    val rootName: String?,
    var colorMapDO: ColorMapDO?,
    val sourceTime: String?,
    val totalImgNum: String?
) {

    /**
     * Colour record nested in the design info; every field is nullable.
     */
    data class ColorMapDO(
        val color: String?,
        val colorLevel: Int?,
        val colorNumber: String?,
        val enName: String?,
        val id: Int?,
        val name: String?,
        val rootColorId: Int?,
        val sort: Int?,
        val status: Int?
    )
}
