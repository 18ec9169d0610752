package com.talravel.aidata.mvp.zhikuan.trend.view.model

/**
 * The box around the goods in a picture, sent as "box" with a similar-picture search: the
 * coordinates are fractions of the picture's size as strings ("0".."1"), with the category the
 * box was recognised as.
 */
data class BoxLabelRet(
    val boxId: String?,
    val labelArray: List<String?>?,
    val xmax: String?,
    val xmin: String?,
    val ymax: String?,
    val ymin: String?,
    val rootCategory: String?,
    val category: String?
)
