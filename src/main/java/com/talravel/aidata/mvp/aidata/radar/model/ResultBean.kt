/*
 * Carries the radar statistics that NewsRadarPresent receives inside a BaseResponse: counts of new
 * shops, items, categories and presale items, with ratios and times as strings, all nullable.
 */
package com.talravel.aidata.mvp.aidata.radar.model

data class ResultBean(
        val lastUpdateTime: String?,
        val newCategoryCount: Int?,
        val newCategoryRatio: String?,
        val newItemAdded: Int?,
        val newItemCount: Int?,
        val newItemRatio: String?,
        val newItemSku: Int?,
        val newPresaleItemCount: Int?,
        val newPresaleItemSku: Int?,
        val newShopAdded: Int?,
        val newShopCount: Int?,
        val newShopRatio: String?,
        val presaleItemRatio: String?,
        val timePeriod: Int?,
        val updateTime: String?
)
