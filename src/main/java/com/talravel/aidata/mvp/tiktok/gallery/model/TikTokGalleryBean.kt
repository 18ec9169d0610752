/*
 * Immutable page of results: page number, size and counts, with a nullable item list, nullable
 * param and nullable boundary id.
 */
package com.talravel.aidata.mvp.tiktok.gallery.model

data class TikTokGalleryBean(
    val boundaryId: String?,
    val currentPageNo: Long,
    val needCount: Boolean,
    val pageSize: Long,
    val param: Param?,
    val resultCount: Long,
    val resultList: List<TikTokGalleryItem>?,
    val start: Long,
    val totalPageCount: Long,
    val totallPageCount: Long
)
