/*
 * A titled string value; isNegative and isPrice default to false.
 */
package com.talravel.aidata.mvp.aidata.monitor.model

data class MonitorHostOverviewSubBean(
    val title:String,
    val value:String,
    val isNegative:Boolean =false,
    val isPrice:Boolean =false
)
