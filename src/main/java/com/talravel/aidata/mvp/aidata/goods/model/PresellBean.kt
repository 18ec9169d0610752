/*
 * Holds a day range whose two bounds are nullable strings, plus a required title.
 */
package com.talravel.aidata.mvp.aidata.goods.model

data class PresellBean(
        val maxDay: String?,
        val minDay: String?,
        val title: String
)
