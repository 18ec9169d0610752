/*
 * Bundles a list of pictures with a start index and inspiration details as one mutable event
 * payload.
 */
package com.talravel.aidata.mvp.zhikuan.picture.model

import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean

/**
 * Not a data class, so equality is by identity; isOfficeInspiration defaults to false rather than
 * null.
 */
class PictureDetailPageDataEvent(
    var data: List<BasePictureBean>? = null,
    var index: Int? = null,
    var inspirationId: String? = null,
    var isOfficeInspiration:Boolean? = false,
    var authList: ArrayList<String>? = null,
)
