/*
 * Box record holding an id, label texts and four bounds, all as nullable strings.
 */
package com.talravel.aidata.mvp.zhikuan.findbrand.model

data class BoxLabelRet(
        val boxId: String?,
        val labelArray: List<String?>?,
        val xmax: String?,
        val xmin: String?,
        val ymax: String?,
        val ymin: String?
)
