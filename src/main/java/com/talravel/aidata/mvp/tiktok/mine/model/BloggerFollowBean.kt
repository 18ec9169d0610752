/*
 * Data holder for one blogger, with mutable subscribe and follow fields that callers can change in
 * place.
 */
package com.talravel.aidata.mvp.tiktok.mine.model

data class BloggerFollowBean(
    val blogNum: Long,
    var bloggerId: String?,
    val fansNum: Long,
    val followNum: Long,
    val fullName: String?,
    val headImg: String?,
    val includedFlag: Boolean,
    val latestBlogPubTime: String?,
    val nickName: String?,
    var subscribe: Int,
    var followAvatarUrl: String?,
    var followId: String?,
    var followNickName: String?
){
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it, and copy resets it
     * to false.
     */
    var isSelected: Boolean = false
}
