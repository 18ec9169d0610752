/*
 * Holds a shop id, a host id and an isFollow flag as mutable fields.
 */
package com.talravel.aidata.mvp.tiktok.top.model

class TiktokHostFollowEvent(
    var shopId: String,
    var hostId: String,
    var isFollow: Boolean
)
