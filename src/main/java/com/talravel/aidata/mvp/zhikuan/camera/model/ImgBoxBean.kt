/*
 * Describes one image box with category fields, labels and gender; bounds default to 0.0 for the
 * minimum and 1.0 for the maximum on each axis, and isSelected starts false.
 */
package com.talravel.aidata.mvp.zhikuan.camera.model

import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean

data class ImgBoxBean(
        val category: String? = null,
        val designList: Any? = null,
        var finalLabelArray: List<PictureDetailBean.BoxLabelRet.FinalLabelArray>? = null,
        var gender: String? = null,
        val rootCategory: String? = null,
        val xmax: Double? = 1.0,
        val xmin: Double? = 0.0,
        val ymax: Double? = 1.0,
        val ymin: Double? = 0.0,
        var isSelected: Boolean = false
)
