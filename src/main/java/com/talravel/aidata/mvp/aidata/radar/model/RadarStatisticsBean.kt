/*
 * Pairs a nullable ResultBean payload with a nullable success flag.
 */
package com.talravel.aidata.mvp.aidata.radar.model

data class RadarStatisticsBean(
        val result: ResultBean?,
        val success: Boolean?
)
