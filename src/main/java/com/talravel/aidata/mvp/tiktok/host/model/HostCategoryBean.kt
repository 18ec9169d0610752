/*
 * Holds, for each key, item count, sale amount and sale volume, each with a percent field; all are
 * nullable strings, so any arithmetic needs parsing first.
 */
package com.talravel.aidata.mvp.tiktok.host.model

data class HostCategoryBean(
    val itemNum: String?,
    val itemNumPercent: String?,
    val key: String?,
    val rootCategoryName: String?,
    val saleAmount: String?,
    val saleAmountPercent: String?,
    val saleVolume: String?,
    val saleVolumePercent: String?
)
