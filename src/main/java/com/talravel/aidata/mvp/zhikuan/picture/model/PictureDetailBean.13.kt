package com.talravel.aidata.mvp.zhikuan.picture.model

/**
 * Height, width and guide number are strings, so any arithmetic needs parsing first.
 */
data class PictureDetailBean(
    val adId: String,
    val description: String,
    val extensionId: String,
    val extensionInfo: String,
    val guideImg: String,
    val guideImgHeight: String,
    val guideImgWidth: String,
    val guideNumber: String,
    val id: String,
    val itemId: String,
    val pictureUrl: String,
    val platform: String,
    val similarGroupId: String
) {

    /**
     * All fields default to null, so ItemExpandInfo() is valid.
     */
    data class ItemExpandInfo(
        val shelves: String? = null,
        val badRate: String? = null,
        val collect: String? = null,
        val shopId: String? = null,
        val shopName: String? = null,
        val itemTitle: String? = null
    )

    /**
     * Every field defaults to null, so a partial instance can be built by naming only the fields
     * in hand.
     */
    data class WeiboDataDTO(
        val articleId: String? = null, // 微博字段
        val bloggerFilters: Any? = null, // 微博字段
        val bloggerId: String? = null, // 微博字段
        val bloggerName: String? = null, // 微博字段
        val bloggerObj: BloggerObj? = null, // 微博字段
        val bloggerTags: List<String>? = null, // 微博字段
        val commentNum: Int? = null, // 微博字段
        val detailUrls: String? = null, // 微博字段
        val forwardNum: Int? = null, // 微博字段
        val hasItem: Int? = null, // 微博字段
        val imageNum: Int? = null, // 微博字段
        val likeNum: Int? = null, // 微博字段
        val pcArticleId: String? = null, // 微博字段
        val saleItemIdList: String? = null, // 微博字段
        val season: String? = null, // 微博字段
        val storeItemDOList: Any? = null, // 微博字段
        val textContent: String? = null // 微博字段
    )

    /**
     * Unlike WeiboDataDTO, no field has a default, so every caller must pass all fourteen values,
     * null included. The counts here are strings, not Int.
     */
    data class ZxhBlogDataDTO(
        val avatar: String?, // 小红书字段
        val collectNum: String?, // 小红书字段
        val commentNum: String?, // 小红书字段
        val interactionNum: String?, // 小红书字段
        val intro: String?, // 小红书字段
        val likeNum: String?, // 小红书字段
        val nickname: String?, // 小红书字段
        val noteId: String?, // 小红书字段
        val picUrl: String?, // 小红书字段
        val picUrlList: List<String>?, // 小红书字段
        val publishTime: String?, // 小红书字段
        val shareNum: String?, // 小红书字段
        val title: String?, // 小红书字段
        val xhsUserId: String? // 小红书字段
    )
}
