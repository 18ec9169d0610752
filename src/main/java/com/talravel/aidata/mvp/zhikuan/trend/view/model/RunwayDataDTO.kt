/*
 * Nullable-field holder describing one runway show: brand, city, season, gender, title,
 * classification and show identifiers.
 */
package com.talravel.aidata.mvp.zhikuan.trend.view.model

data class RunwayDataDTO (
    val brand: String?,
    val brandObj: String?,
    val city: String?,
    val originGender: String?,
    val originShowTitle: String?,
    val season: String?,
    val showClassify: String?,
    val showId: String?,
    val showObj: String?
)
