/*
 * Holds one monitored shop's data, with nested types for its follow record and its top new items.
 * Every field is nullable, and counts, sales and prices are strings, so readers must handle null
 * and parse before doing arithmetic.
 */
package com.talravel.aidata.mvp.aidata.shop.model

/**
 * Every parameter defaults to null, so any subset can be given; follow is the only var, so it can
 * change on an existing instance, which also changes equals and hashCode.
 */
data class ShopMonitorItemBean(
    val contrastFlag: Boolean? = null,
    val createdAt: String? = null,
    val fansCount: String? = null,
    var follow: Boolean? = null,
    val isTmall: Boolean? = null,
    val logoUrl: String? = null,
    val mainIndustry: String? = null,
    val newItemCollectCount: String? = null,
    val newItemCount: String? = null,
    val newItemCount30Day: String? = null,
    val newItemSale: Any? = null,
    val newItemSalesVolume: String? = null,
    val sale30Day: String? = null,
    val saleRate: Any? = null,
    val salesVolume30Day: String? = null,
    val sellerName: String? = null,
    val shopAgencyType: Any? = null,
    val shopGroupNames: List<Any?>? = null,
    val shopId: String? = null,
    val shopName: String? = null,
    val shopStyle: String? = null,
    val shopType: String? = null,
    val shopUrl: String? = null,
    val topItemList: List<Any?>? = null,
    val topNewItemList: List<TopNewItem>? = null,
    val totalSale: String? = null,
    val totalSalesVolume: String? = null,
    val userShopFollowDTO: UserShopFollowDTO? = null,
    val wangwangId: String? = null,
    val brand : String? = null
) {

    /**
     * Unlike the outer class, its fields have no defaults, so all three must be passed, null
     * included.
     */
    data class UserShopFollowDTO(
        val followTime: String?,
        val userId: String?,
        val userName: String?
    )

    /**
     * Element type of topNewItemList; it also has no defaults, so every field must be supplied.
     */
    data class TopNewItem(
        val cPrice: String?,
        val categoryId: String?,
        val collect: String?,
        val collectFlag: Boolean?,
        val commentCount: String?,
        val firstDayCollect: String?,
        val firstDaySalesVolume: String?,
        val firstMonthSalesVolume: String?,
        val itemId: String?,
        val picUrl: String?,
        val sPrice: String?,
        val sale: String?,
        val brand : String?,
        val sale30Day: String?,
        val sale30dayInsertTime: String?,
        val saleTime: String?,
        val shopId: String?,
        val title: String?,
        val totalSalesVolume: String?
    )
}
