/*
 * Nullable key/value record; keyName, rate and extraInfo are Any?, needing runtime type checks.
 */
package com.talravel.aidata.mvp.zxh.shop.model

data class ZxhShopDetailLivePriceBean(
    val extraInfo: Any?,
    val key: String?,
    val keyName: Any?,
    val rate: Any?,
    val value: String?
)
