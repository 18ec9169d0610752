package com.talravel.aidata.mvp.zhikuan.camera.model

/**
 * The searched pictures of one day (createdAt as year-month-day).
 */
data class ImgHistoryModel(
    var mainUrlList: ArrayList<String>? = null,
    var createdAt: String? = null
)
