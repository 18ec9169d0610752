/*
 * Bundles a daily trend list with overall totals; both may be null.
 */
package com.talravel.aidata.mvp.zxh.brand.model

data class ZxhBrandDetailDataTrendBean(
    val dailyList: List<Daily>?,
    val totalData: TotalData?
)
