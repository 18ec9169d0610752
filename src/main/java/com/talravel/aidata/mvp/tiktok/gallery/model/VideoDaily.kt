/*
 * Per-date engagement counters, held in TikTokGalleryItem.videoDailyList.
 */
package com.talravel.aidata.mvp.tiktok.gallery.model

data class VideoDaily(
        val commentNum: Long,
        val date: String,
        val forwardNum: Long,
        val likeNum: Long,
        val playNum: Long,
        val shareNum: Long
)
