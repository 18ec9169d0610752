/*
 * Read-only holder for a runway show record that pairs string fields with nested brand and show
 * objects.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.model

data class RunwayDataDTO(
    val brand: String?,
    val brandObj: BrandObjX?,
    val city: String?,
    val originGender: String?,
    val originShowTitle: String?,
    val season: String?,
    val showClassify: String?,
    val showId: String?,
    val showObj: ShowObj?
)
