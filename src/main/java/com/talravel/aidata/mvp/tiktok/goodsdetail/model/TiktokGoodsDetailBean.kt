/*
 * Holds the goods detail data as immutable Kotlin data classes, so equality, hashing, copy and
 * toString all come from the constructor properties. TiktokGoodsDetailBean is the top-level
 * record. It nests FullPresellInfoDTO for presale terms and GoodsDTO for a lighter goods record,
 * and GoodsDTO carries its own DouyinGoods statistics type. No class here has methods or shared
 * state. Values pass in only through constructors and are read back through properties.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.model

import com.talravel.aidata.mvp.aidata.monitor.model.DouyinGoods
import com.talravel.aidata.mvp.tiktok.gallery.model.BoxLabelRet

/**
 * Every property is nullable except yearSeason, so a Kotlin caller must pass a non-null String for
 * it. Only color has a default, so any other argument left out is a compile error. With named
 * arguments, color can be skipped and stays null. Here douyinGoods resolves to the imported
 * DouyinGoods, not GoodsDTO.DouyinGoods, because that nested type is not in this class's scope.
 * Several counters and prices are Strings. When comparing or summing them, a caller has to parse
 * them and handle null or non-numeric text.
 */
data class TiktokGoodsDetailBean(
    val articleNo: String?,
    val boxLabelRet: List<BoxLabelRet>?,
    val brand: String?,
    val categoryId: String?,
    val categoryName: String?,
    val cosRatio: String?,

    val color: String? = null,

    val depositPresellInfo: List<FullPresellInfoDTO>?,
    val douyinGoods: DouyinGoods?,
    val dyNewFlag: Int?,
    val exportProperties: String?,
    val firstRecordTime: String?,
    val firstSaleTime: String?,
    val fullPresellInfo: FullPresellInfoDTO?,
    val gender: String?,
    val goodsPrice: String?,
    val goodsTitle: String?,
    val goodsType: String?,
    val includedFlag: Boolean?,
    val isRecorded: Boolean?,
    val itemId: String?,
    val liveType: Int?,
    val maxPrice: String?,
    val minPrice: String?,
    val picUrl: String?,
    val picUrlList: List<String>?,
    val priceAfterCoupon: Int?,
    val properties: List<String>?,
    val rankSituation: String?,
    val relateTime: Any?,
    val rootCategoryId: String?,
    val rootCategoryName: String?,
    val saleAmount: String?,
    val saleMostSkuInfo: String?,
    val saleVolume: String?,
    val saleVolume30Day: String?,
    val sameClothes: String?,
    val sameItemNum: String?,
    val sameItemShopNum: String?,
    val shipAddress: String?,
    val shopId: String?,
    val shopName: String?,
    val size: String?,
    val skuMaxPrice: String?,
    val skuMinPrice: String?,
    val sprice: String?,
    val totalCommentNum: String?,
    val totalSaleAmount: String?,
    val totalSaleVolume: String?,
    val totalViewNum: String?,
    val updateTime: String?,
    val yearSeason: String
) {
    // Serves two properties: fullPresellInfo holds one of these, and depositPresellInfo holds a
    // list of them. Unlike its parent, every property is non-null and has no default, so all five
    // values must be supplied when constructing one.
    data class FullPresellInfoDTO(
        val deliveryDays: Int,
        val depositPrice: Int,
        val endTime: String,
        val presellStatus: String,
        val startTime: String
    )

    // Every property defaults to null, so GoodsDTO() with no arguments is valid. Callers can fill
    // just the fields they have by name. Some shared names differ in type from the parent class:
    // dyNewFlag and priceAfterCoupon are Strings here but Ints there, and relateTime is a List
    // here. Copying values between the two types needs explicit conversion.
    data class GoodsDTO(
        val articleNo: String? =null,
        val brand: String? =null,
        val categoryId: String? =null,
        val categoryName: String? =null,
        val douyinGoods: DouyinGoods? =null,
        val dyNewFlag: String? =null,
        val firstSaleTime: String? =null,
        val goodsPrice: String? =null,
        val goodsTitle: String? =null,
        val goodsType: String? =null,
        val includedFlag: Boolean? =null,
        val isRecorded: Boolean? =null,
        val itemId: String? =null,
        val picUrl: String? =null,
        val picUrlList: List<Any>? =null,
        val priceAfterCoupon: String? =null,
        val relateTime: List<Any>? =null,
        val rootCategoryId: String? =null,
        val rootCategoryName: String? =null,
        val saleAmount: String? =null,
        val saleVolume: String? =null,
        val saleVolume30Day: String? =null,
        val shopId: String? =null,
        val shopName: String? =null,
        val sprice: String? =null,
        val totalSaleAmount: String? =null,
        val totalSaleVolume: String? =null,
        val updateTime: String?=null
    ) {
        /**
         * Unqualified inside GoodsDTO, the name DouyinGoods means this nested class, because class
         * scope is searched before imports. Code outside must write GoodsDTO.DouyinGoods to tell
         * it apart from the imported type. All fields are nullable Strings with null defaults,
         * including counts and dates.
         */
        data class DouyinGoods(
            val firstRecordTime: String?=null,
            val hasGoodsStreamerNum: String?=null,
            val isOfficialBrand: String?=null,
            val latestVideo: String?=null,
            val latestVideoId: String?=null,
            val liveMaxSaleVolume: String?=null,
            val liveMaxSaleVolumeDate: String?=null,
            val liveMaxSaleVolumeLiveId: String?=null,
            val liveMinPrice: String?=null,
            val liveMinPriceDate: String?=null,
            val liveMinPriceLiveId: String?=null,
            val liveSaleAmount: String?=null,
            val liveSaleTime: String?=null,
            val liveSaleVolume: String?=null,
            val relateLiveNum: String?=null,
            val relateLiveSaleVolume30day: String?=null,
            val relateLiveSaleVolume3day: String?=null,
            val relateLiveSaleVolume7day: String?=null,
            val relateLiveSaleVolumeYesterday: String?=null,
            val relateLiveStreamerNum: String?=null,
            val relateProductNum: String?=null,
            val relateProductStreamerNum: String?=null,
            val relateVideoCommentNum: String?=null,
            val relateVideoForwardNum: String?=null,
            val relateVideoLikeNum: String?=null,
            val relateVideoLikeNum30day: String?=null,
            val relateVideoLikeNum7day: String?=null,
            val relateVideoLikeNumYesterday: String?=null,
            val relateVideoNum30day: String?=null,
            val relateVideoNumYesterday: String?=null,
            val relateVideoStreamerNum30day: String?=null,
            val relateVideoStreamerNumYesterday: String?=null,
            val sale30day: String?=null,
            val videoMinPrice: String?=null,
            val videoMinPriceDate: String?=null,
            val videoSaleAmount: String?=null,
            val videoSaleTime: String?=null,
            val videoSaleVolume: String?=null,
            val windowMaxSaleAmount: String?=null,
            val windowMaxSaleAmountDate: String?=null,
            val windowMaxSaleVolume: String?=null,
            val windowMaxSaleVolumeDate: String?=null,
            val windowMaxViewNum: String?=null,
            val windowMaxViewNumDate: String?=null,
            val windowSaleTime: String?=null,
            val windowSaleVolume30day: String?=null,
            val windowSaleVolume7day: String?=null,
            val windowSaleVolumeYesterday: String?=null,
            val windowTotalSaleAmount: String?=null,
            val windowTotalSaleVolume: String?=null,
            val windowViewNum30day: String?=null,
            val windowViewNum7day: String?=null,
            val windowViewNumYesterday: String?=null,
            val totalViewNum: String?=null
        )
    }
}
