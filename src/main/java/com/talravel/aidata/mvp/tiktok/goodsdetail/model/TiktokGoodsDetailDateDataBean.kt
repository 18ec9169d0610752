/*
 * Holds one metric cell as type, number and ratio strings, plus line and icon display flags.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.model

/**
 * isNeedShowNextIcon has no default, so every constructor call must pass it.
 */
data class TiktokGoodsDetailDateDataBean(
    var type: String,
    val num: String,
    val ratio: String,
    val isNeedShowLeftLine:Boolean=false,
    val isNeedShowRightLine:Boolean=false,
    val isNeedShowNextIcon:Boolean
) {
}
