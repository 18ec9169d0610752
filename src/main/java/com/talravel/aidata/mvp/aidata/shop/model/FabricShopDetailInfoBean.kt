/*
 * Holds one title and value pair as two non-null strings.
 */
package com.talravel.aidata.mvp.aidata.shop.model

data class FabricShopDetailInfoBean(
    val title: String,
    val value: String
)
