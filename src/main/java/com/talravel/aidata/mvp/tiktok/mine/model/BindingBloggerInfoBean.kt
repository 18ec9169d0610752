/*
 * Nullable holder around one optional blogger record; every nested field is nullable, so readers
 * must handle absent values at both levels.
 */
package com.talravel.aidata.mvp.tiktok.mine.model

data class BindingBloggerInfoBean(
    val blogger_info: BloggerInfo?
) {
    /**
     * latest_blog_pub_time is an Int here, while BloggerFollowBean keeps its counterpart as a
     * String.
     */
    data class BloggerInfo(
        val account: String?,
        val biography: String?,
        val blog_num: Int?,
        val blogger_id: String?,
        val follow_num: Int?,
        val followed_num: Int?,
        val full_name: String?,
        val ins_avatar_url: String?,
        val is_private: Boolean?,
        val is_valid: Boolean?,
        val is_verified: Boolean?,
        val latest_blog_pub_time: Int?,
        val pic_oss_url: String?,
        val status: Int?
    )
}
