package com.talravel.aidata.mvp.aidata.home.model

/**
 * 平台监控信息
 */
data class BaseMonitorInfoBean(var platformName:String,var monitorNumber:Int,var blogNum:Int)
