/*
 * Carries aggregate goods figures in two nullable blocks, the second for yesterday, with identical
 * fields.
 */
package com.talravel.aidata.mvp.zxh.goods.model.bean

data class ZxhGoodsDetailOverviewInfoBean(
    val aggInfo: AggInfo?,
    val aggInfoYesterday: AggInfoYesterday?
) {
    data class AggInfo(
        val aggInteractionNum: String?,
        val aggNoteNum: String?,
        val aggSaleAmount: String?,
        val aggSaleVolume: String?,
        val aggUserNum: String?
    )

    /**
     * Mirrors AggInfo field for field; every figure is a nullable string, so callers must parse it
     * before doing arithmetic.
     */
    data class AggInfoYesterday(
        val aggInteractionNum: String?,
        val aggNoteNum: String?,
        val aggSaleAmount: String?,
        val aggSaleVolume: String?,
        val aggUserNum: String?
    )
}
