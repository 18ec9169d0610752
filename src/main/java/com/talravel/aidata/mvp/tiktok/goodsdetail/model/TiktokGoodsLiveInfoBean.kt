/*
 * Holds goods statistics for the span from startDate to endDate as text, each figure paired with a
 * same-named Ratio field.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.model

/**
 * Every field is a nullable String defaulting to null, so any subset of values can be supplied.
 */
data class TiktokGoodsLiveInfoBean(
         val endDate:String?=null,
         val itemNum:String?=null,
         val itemNumRatio:String?=null,
         val liveNum:String?=null,
         val liveNumRatio:String?=null,
         val saleAmount:String?=null,
         val saleAmountRatio:String?=null,
         val saleVolume:String?=null,
         val saleVolumeRatio:String?=null,
         val startDate:String?=null,
         val streamerNum:String?=null,
         val streamerNumRatio:String?=null,
         val avgSaleAmount:String?=null,
         val avgSaleAmountRatio:String?=null,
         val avgSaleVolume:String?=null,
         val avgSaleVolumeRatio:String?=null
    )
