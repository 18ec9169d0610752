/*
 * Holds a titled string value with a sign defaulting to empty, plus a subtitle and numeric
 * sub-value.
 */
package com.talravel.aidata.mvp.aidata.shop.model

data class DataInfoDetailBean(
    val title: String,
    val value: String,
    val sign: String = "",
    val subTitle: String,
    val subValue: Double,
)
