/*
 * Immutable record for one content item: a title, an optional cover URL, an id, a type label and
 * an integer platformId, plus a set of Chinese text labels for the kinds of item that type may
 * name. As a data class, two items are equal only when all five properties match.
 */
package com.talravel.aidata.mvp.aidata.report.model

/**
 * coverUrl sits between required parameters, so a call that leaves it out must pass id, type and
 * platformId by name.
 */
data class ReportContentDialogEntityBean(
    /**
     * 标题
     */
    val title: String,
    /**
     * 封面图url
     */
    val coverUrl: String? = null,
    /**
     * ID
     */
    val id: String,
    /**
     * 类型
     */
    val type: String,
    /**
     * 来源
     */
    val platformId: Int
) {
    /**
     * Nothing here checks that type equals one of these labels, so any string is accepted.
     */
    companion object {
        /**
         * 类型：品牌
         */
        const val TYPE_BRAND = "品牌"

        /**
         * 类型：品牌预售
         */
        const val TYPE_BRAND_PRESELL = "品牌预售"

        /**
         * 类型：INS博主
         */
        const val TYPE_INS_BLOGGER = "INS博主"

        /**
         * 类型：INS帖子
         */
        const val TYPE_INS_POST = "INS帖子"

        /**
         * 类型：秀场
         */
        const val TYPE_RUNWAY = "秀场"

        /**
         * 类型：秀场系列
         */
        const val TYPE_RUNWAY_LIST = "秀场系列"

        /**
         * 类型：淘系商品
         */
        const val TYPE_TAOBAO_GOODS = "淘系商品"

        /**
         * 类型：淘系店铺
         */
        const val TYPE_TAOBAO_SHOP = "淘系店铺"

        /**
         * 类型：抖音商品
         */
        const val TYPE_TIKTOK_GOODS = "抖音商品"

        /**
         * 类型：抖音达人
         */
        const val TYPE_TIKTOK_HOST = "抖音达人"

        /**
         * 类型：抖音店铺
         */
        const val TYPE_TIKTOK_SHOP = "抖音店铺"

        /**
         * 类型：抖音作品
         */
        const val TYPE_TIKTOK_VIDEO = "抖音作品"

        /**
         * 类型：小红书博主
         */
        const val TYPE_XHS_BLOGGER = "小红书博主"

        /**
         * 类型：小红书帖子
         */
        const val TYPE_XHS_POST = "小红书帖子"
    }
}
