/*
 * Pairs a platform id with an image count, either possibly null.
 */
package com.talravel.aidata.mvp.zhikuan.findbrand.model

data class BrandPlatformNumDTOS(
        val imgNum: Int?,
        val platformId: Int?
)
