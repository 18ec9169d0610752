/*
 * Holds one blogger ranking row. Counts arrive as nullable strings, while incrementNum and
 * linkRelativeRatio must be present. Hot posts nest as pairs of an id and an image URL.
 */
package com.talravel.aidata.mvp.zhikuan.top.model

data class XhsBloggerTopBean(
    val blogNum: String?,
    val bloggerId: String?,
    val fansNum: String?,
    val headImg: String?,
    val hotBlogInfoList: List<HotBlogInfo>?,
    val incrementNum: Long,
    val linkRelativeRatio: Double,
    val nickname: String?,
    val sumTags: List<String>?,
    val totalBlogNum: String?
) {
    data class HotBlogInfo(
        val blogId: String?,
        val mainUrl: String?
    )
}
