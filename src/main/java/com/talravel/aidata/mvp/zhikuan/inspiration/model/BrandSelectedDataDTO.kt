/*
 * Holds one goods record as an immutable data class, and every field in it is nullable, so any
 * value may be absent. Its brandObj field is a BrandObj, which has no properties of its own.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.model

data class BrandSelectedDataDTO(
    val brand: String?,
    val brandObj: BrandObj?,
    val city: String?,
    val column: String?,
    val detailUrlInfo: String?,
    val detailUrls: String?,
    val exhibition: String?,
    val goodsId: String?,
    val goodsTitle: String?,
    val goodsUrl: String?,
    val imageNum: Int?,
    val industry: String?,
    val isChineseBrand: Int?,
    val marketName: String?,
    val originBrand: String?,
    val originCategory: String?,
    val originGender: String?,
    val originSeason: String?,
    val pageViews: Int?,
    val season: String?
)
