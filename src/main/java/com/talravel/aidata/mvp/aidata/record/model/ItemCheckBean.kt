/*
 * One entered link to check, with optional nested goods or picture details.
 */
package com.talravel.aidata.mvp.aidata.record.model

/**
 * 检查录入链接 item
 */
data class ItemCheckBean(
    val id: String,
    val mainUrl: String,
    val platformId: Int,
    val title: String,
    val goodsBean: GoodsBean? = null,
    val picBean: PicBean? = null
) {

    /**
     * Prices stay strings, and the last three fields default to null.
     */
    data class GoodsBean(
        val cPrice: String,
        val rPrice: String,
        val shopName: String,
        val shopId: String,
        val isRecord: Boolean? = null,
        val goodsType: String? = null,
        val saleTime: String? = null
    )

    /**
     * Only headerUrl and headerName are required, and isVideo defaults to true.
     */
    data class PicBean(
        val likeNum: String? = null,
        val headerUrl: String,
        val headerName: String,
        val isVideo: Boolean? = true
    )
}
