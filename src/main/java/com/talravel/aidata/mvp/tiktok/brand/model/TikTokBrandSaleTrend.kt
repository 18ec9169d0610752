/*
 * Holds one point of a brand trend series: a date string, a Long value, and a type code from the
 * companion constants.
 */
package com.talravel.aidata.mvp.tiktok.brand.model

/**
 * The type is a plain Int, so nothing here limits it to constants 1 to 9; isAmountFormatToYuan
 * defaults to false.
 */
class TikTokBrandSaleTrend (var date:String ,var value:Long, val type:Int, var isAmountFormatToYuan:Boolean = false) {
    companion object{
        const val TYPE_SALE_VOLUME =1
        const val TYPE_SALE_AMOUNT =2
        const val TYPE_CUR_SALE_VOLUME =3
        const val TYPE_NEW_GOODS_VOLUME =4
        const val TYPE_LIVE_COUNT =5
        const val TYPE_GALLERY_COUNT = 6
        const val TYPE_HOST_COUNT = 7
        const val TYPE_NORMAL_NUM= 8
        const val TYPE_AMOUNT = 9
    }
}
