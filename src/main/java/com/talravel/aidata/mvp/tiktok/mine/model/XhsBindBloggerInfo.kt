/*
 * Holds one bound blogger record with its nested profile; every field has a default, so missing
 * values become null or 0, and only followStatus is mutable in place.
 */
package com.talravel.aidata.mvp.tiktok.mine.model

/**
 * 小红书博主信息
 */
data class XhsBindBloggerInfo(
    val bloggerId: String? = null,
    val createdAt: String? = null,
    var followStatus: Int = 0,
    val id: Int = 0,
    val latestCrawlTs: String? = null,
    val nickName: String? = null,
    val reloadSmsStatus: Int = 0,
    val smsStatus: Int = 0,
    val status: Int = 0,
    val updatedAt: String? = null,
    val userId: Int = 0,
    val xhsBloggerInfoDTO: XhsBloggerInfoDTO? = null
) {

    /**
     * No defaults here, so every argument must be given; fansNum and followsNum are nullable
     * strings, while collectedNum and likedNum are numeric Long.
     */
    data class XhsBloggerInfoDTO(
        val avatar: String?,
        val collectedNum: Long,
        val fansNum: String?,
        val followsNum: String?,
        val likedNum: Long,
        val nickName: String?,
        val redId: String?
    )
}
