/*
 * Wraps a nullable list of source channels whose entries may also be null.
 */
package com.talravel.aidata.mvp.aidata.goods.model

data class FabricSupportGoodsSourceBean(
    val sourceChannelList: List<SourceChannel?>?
) {
    /**
     * Pairs a numeric channel code with its name.
     */
    data class SourceChannel(
        val sourceChannel: Int?,
        val sourceChannelName: String?
    )
}
