/*
 * Groups an annotation bean with the selected annotation ID, the URL and IDs, and the edit flags.
 * Only isToCreate is optional, and it defaults to false.
 */
package com.talravel.aidata.mvp.zhikuan.picture.model

data class AnnotationDetailBean(
    var bean: PicAnnotationBean,
    var selectAnnotationId: String,
    var mainUrl: String,
    var isHasAuthEdit: Boolean,
    var inspirationId: String,
    var entityId: String,
    var targetId: String,
    var isToEdit: Boolean,
    var isToCreate:Boolean?=false
    )
