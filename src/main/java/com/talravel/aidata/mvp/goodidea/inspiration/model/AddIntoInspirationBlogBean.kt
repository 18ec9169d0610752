/*
 * Mutable holder for a blog entry; only blogId and platformId must be given, and the other ids
 * default to null.
 */
package com.talravel.aidata.mvp.goodidea.inspiration.model

data class AddIntoInspirationBlogBean(
    var blogId: String,
    var platformId: Int,
    var mainUrl: String? = null,
    var sitePlatformId: Int? = null,
    var generateBlogId: String? = null,
    var inspirationId: String? = null//灵感集id
)
