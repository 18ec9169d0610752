/*
 * Immutable holder bundling a source tag, total count, next page number, extra goods and an
 * optional shop id.
 */
package com.talravel.aidata.mvp.aidata.common.feature

import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean

data class GoodsDetailPageSyncEvent(
    val source: String,
    val totalCount: Int,
    val nextPageNo: Int,
    val appendList: List<HomeMainGoodsBean> = emptyList(),
    val shopId: String? = null,
)
