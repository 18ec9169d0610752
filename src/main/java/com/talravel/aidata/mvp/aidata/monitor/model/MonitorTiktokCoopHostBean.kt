package com.talravel.aidata.mvp.aidata.monitor.model

/**
 * @description :
 * 监控带货达人
 */
class MonitorTiktokCoopHostBean
