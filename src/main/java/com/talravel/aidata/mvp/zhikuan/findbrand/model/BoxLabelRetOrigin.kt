/*
 * Same fields as BoxLabelRet, but a separate type, so neither substitutes for the other.
 */
package com.talravel.aidata.mvp.zhikuan.findbrand.model

data class BoxLabelRetOrigin(
        val boxId: String?,
        val labelArray: List<String?>?,
        val xmax: String?,
        val xmin: String?,
        val ymax: String?,
        val ymin: String?
)
