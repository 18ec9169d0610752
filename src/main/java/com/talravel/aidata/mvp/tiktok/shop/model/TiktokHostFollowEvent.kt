/*
 * Mutable holder for a shop ID, a host ID and a follow flag.
 */
package com.talravel.aidata.mvp.tiktok.shop.model

class TiktokHostFollowEvent(var shopId:String,var hostId:String,var isFollow:Boolean) {
}
