/*
 * One trend point: nullable date, mutable value string, and an integer type defaulting to zero.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.model

data class TiktokGoodsCommonTrendBean(
    val date: String? = null, //日期
    var value: String? = null, //值
    val type: Int = 0  //类型
) {

}
