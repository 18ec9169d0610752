package com.talravel.aidata.mvp.zhikuan.inspiration.model

/**
 * One picture of a post's gallery, by its position in the gallery.
 */
data class BlogGalleryBean(
    var imageGroupEntityId: String? = null,
    var index: Int? = null,
    var url: String? = null,
    var platformId: String? = null
)
