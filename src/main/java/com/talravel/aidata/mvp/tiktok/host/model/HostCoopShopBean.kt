package com.talravel.aidata.mvp.tiktok.host.model

/**
 * A shop (or, in the brand list, a brand) a Douyin host cooperated with: the goods, live sessions
 * and videos of the cooperation and their sales, and whether the shop is monitored.
 */
data class HostCoopShopBean(
    var shopId: String? = null,
    var shopName: String? = null,
    var shopLogo: String? = null,
    var brand: String? = null,
    var isFollowed: Boolean? = null,
    var coopGoodsNum: Long? = null,
    var coopLiveNum: Long? = null,
    var coopVideoNum: Long? = null,
    var coopLiveSaleVolume: Long? = null,
    var coopLiveSaleAmount: Long? = null,
    var coopVideoSaleVolume: Long? = null,
    var coopVideoSaleAmount: Long? = null,
    var latestLive: LatestLive? = null
) {
    /** The host's latest live session with this shop. */
    data class LatestLive(
        var liveId: String? = null,
        var liveTitle: String? = null,
        var coverUrl: String? = null,
        var startTime: String? = null,
        var liveGoodsList: List<LiveGoods>? = null
    ) {
        /** A goods item sold in that session. */
        data class LiveGoods(
            var itemId: String? = null,
            var title: String? = null,
            var picUrl: String? = null
        )
    }
}
