/*
 * Event payload for a subscription status change on an entity, identified by id and by type, which
 * defaults to blogger. fromPage and subscribe are mutable, and subscribe starts at 0.
 */
package com.talravel.aidata.mvp.zhikuan.subscribe.model

class SubscribeStatusChangeEventBean(
    val id: String?,
    val isSubscribed: Boolean,
    val sourceType: Int,
    var fromPage: String? = null,
    var subscribe: Int = 0,
    val type: String = TYPE_BLOGGER
) {
    companion object {
        const val TYPE_BLOGGER = "博主"
        const val TYPE_TIKTOK_HOST = "抖音达人"
        const val TYPE_TIKTOK_SHOP = "抖音店铺"
        const val TYPE_TAOBAO_GOODS = "淘系商品"
        const val TYPE_TAOBAO_SHOP = "淘系店铺"
        const val TYPE_BRAND = "品牌"
        const val TYPE_SITE = "站点"
        const val TYPE_INS_TOPIC = "话题"
    }
}
