/*
 * Holds two nullable counts, one of blogs and one of bloggers.
 */
package com.talravel.aidata.mvp.aidata.home.model

data class ZkMonitorBean(
    val blogNum: Int?,
    val bloggerCount: Int?
)
