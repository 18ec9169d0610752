package com.talravel.aidata.mvp.zhikuan.camera.model

/**
 * A Douyin video found by a picture search. The first entry of the list may be a header that only
 * carries mBean, the recognised box whose design labels it shows.
 */
data class CameraTiktokGalleryBean(
    var videoId: String? = null,
    var title: String? = null,
    var coverUrl: String? = null,
    var streamerName: String? = null,
    var douYinDTO: DouYinDTO? = null,
    var mBean: ImgBoxBean? = null
) {
    /** The video's interaction counts. */
    data class DouYinDTO(
        var likeNum: String? = null,
        var commentNum: String? = null,
        var collectNum: String? = null,
        var forwardNum: String? = null
    )
}
