package com.talravel.aidata.mvp.zhikuan.picture.model

/**
 * The annotations of one picture (mainUrl) of a post collected into an inspiration.
 */
data class PicAnnotationBean(
    var mainUrl: String? = null,
    var targetId: String? = null,
    var baseBlogAnnotationDTOList: List<BaseBlogAnnotationDTO>? = null
) {
    /**
     * One annotation: its text and an optional picture, placed at (positionX, positionY), fractions
     * of the picture's width and height. targetId is the collected post, entityId the picture's
     * entity in the inspiration.
     */
    data class BaseBlogAnnotationDTO(
        var id: String? = null,
        var entityId: String? = null,
        var targetId: String? = null,
        var content: String? = null,
        var annotationImgUrl: String? = null,
        var positionX: Float? = null,
        var positionY: Float? = null,
        var creatorName: String? = null,
        var createdAt: String? = null
    )
}
