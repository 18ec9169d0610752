/*
 * Immutable value for one overview cell; isAmount selects the amount formatter.
 */
package com.talravel.aidata.mvp.zxh.shop.view.adapter

data class ZxhShopDetailOverviewBean(
    val title: String,
    val value: String,
    val isAmount: Boolean,
)
