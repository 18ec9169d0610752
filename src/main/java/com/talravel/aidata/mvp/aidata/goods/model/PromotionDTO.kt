/*
 * Holds promotion data in which only promotionPriceMin and promotionPriceMax are typed, as
 * nullable Int. Every other field is Any?, or a nullable list of Any?, so callers must cast before
 * using a value.
 */
package com.talravel.aidata.mvp.aidata.goods.model

data class PromotionDTO(
        val activityList: Any?,
        val activityName: Any?,
        val couponType: Any?,
        val crawlDate: Any?,
        val endTime: Any?,
        val hasPromotion: Any?,
        val itemId: Any?,
        val promotionList: List<Any?>?,
        val promotionPriceMax: Int?,
        val promotionPriceMin: Int?,
        val promotions: Any?,
        val shopId: Any?,
        val shopPromotionRatio: Any?,
        val startTime: Any?
)
