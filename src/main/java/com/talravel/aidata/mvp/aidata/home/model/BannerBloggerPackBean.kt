/*
 * Holds one banner slot's blogger packs: an optional contentType code plus an optional list of
 * packs, all fields nullable.
 */
package com.talravel.aidata.mvp.aidata.home.model

/**
 * Des: 广告位达人盒子
 */
data class BannerBloggerPackBean(
    val bloggerPackDTOList: List<BloggerPackDTOList>?,
    val contentType: String?
) {

    /**
     * The values are strings, not ints, so any contentType check against this list must compare
     * string forms.
     */
    companion object {
        /**
         * 支持的内容类型
         */
        val supportContentTypes = listOf("0", "1", "2", "3")
    }

    /**
     * One pack entry; its three list fields are typed Any?, so their shape goes unchecked.
     */
    data class BloggerPackDTOList(
        val bloggerAccountList: Any?,
        val bloggerList: Any?,
        val bloggerNum: String?,
        val bloggerUrlList: Any?,
        val coverImgUrl: String?,
        val createdAt: String?,
        val creatorName: String?,
        val id: String?,
        val packName: String?,
        val packType: Int?,
        val packWeight: Int?,
        val recentUpdatedFlag: Int?,
        val status: Int?,
        val updatedAt: String?,
        val visitNum: String?
    )
}
