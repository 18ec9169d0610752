/*
 * Holds the same mutable shop id, host id and isFollow fields as TiktokHostFollowEvent.
 */
package com.talravel.aidata.mvp.tiktok.top.model

class TiktokShopFollowEvent(
    var shopId: String,
    var hostId: String,
    var isFollow: Boolean
)
