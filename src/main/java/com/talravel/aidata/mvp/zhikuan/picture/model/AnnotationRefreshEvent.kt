/*
 * Carries a refresh event's type and IDs. Every field is nullable and defaults to 0 or an empty
 * string.
 */
package com.talravel.aidata.mvp.zhikuan.picture.model

class AnnotationRefreshEvent(
    var type: Int? = 0,
    var inspirationId: String? = "",
    var id: String? = ""
)
