/*
 * Holds one brand's sales figures (conversion rate and counts of new items, items on sale, sale
 * amount, sale volume and streamers), each paired with a nullable Double named with a Raito
 * suffix.
 */
package com.talravel.aidata.mvp.tiktok.brand.model

data class TikTokBrandSaleBean(
    val conversionRate: Double?,
    val conversionRateRaito: Double?,
    val newItemNum: Long?,
    val newItemNumRaito: Double?,
    val onSaleNum: Long?,
    val onSaleNumRaito: Double?,
    val saleAmount: Long?,
    val saleAmountRaito: Double?,
    val saleVolume: Long?,
    val saleVolumeRaito: Double?,
    val streamerNum: Long?,
    val streamerNumRaito: Double?
)
