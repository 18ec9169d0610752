/*
 * Holds one shop record of fifteen nullable properties, each a String, counts included.
 */
package com.talravel.aidata.mvp.aidata.radar.model

/**
 * Count fields are strings, so callers must parse them before arithmetic and handle null or
 * non-numeric text.
 */
data class RadarShopBean(
        val categoryId: String?,
        val categoryName: String?,
        val logoUrl: String?,
        val newAndPresaleItemCount: String?,
        val newCategoryCount: String?,
        val newItemCount: String?,
        val newItemSku: String?,
        val newPresaleItemCount: String?,
        val newPresaleItemSku: String?,
        val newRootCategoryCount: String?,
        val newShopCount: String?,
        val shopId: String?,
        val shopName: String?,
        val shopUrl: String?,
        val updateTime: String?
)
