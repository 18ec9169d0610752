/*
 * Describes one page of a picture detail view: image size, URL, box labels and index, plus item
 * data held in vars that callers may reassign.
 */
package com.talravel.aidata.mvp.zhikuan.picture.model

import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean

/**
 * Every field defaults to null, so a page can be built from any subset.
 */
data class PictureDetailPageBean(
    val height: Int? = null,
    val labels:List<PictureDetailBean.BoxLabelRet>? = null,
    val url: String? = null,
    val width: Int? = null,
    val index: Int? = null,
    val imageGroupEntityId: String? = null,
    var platformId: Int? = null,
    var itemDataDTO: BasePictureBean.ItemDataDTO? = null,
    var itemExpandInfo: PictureDetailBean.ItemExpandInfo? = null,
    var inspirationId: String? = null
)
