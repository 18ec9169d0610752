/*
 * Carries one event record with app, team and user identity, an untyped data payload and a Long
 * timestamp. Only language has a default, so every other field must be passed.
 */
package com.talravel.aidata.utils

data class ZhiYiNewEventBean(
    /**
     * 应用标识
     */
    var appId: String,
    /**
     * 事件全称
     */
    var event: String,
    /**
     * 主机域名
     */
    var host: String,
    /**
     * 团队ID
     */
    var teamId: String,
    /**
     * 所属团队名称
     */
    var teamName: String,
    /**
     * 团队状态
     */
    var teamType: String,
    /**
     * 用户ID
     */
    var userId: Int,
    /**
     * 用户名称
     */
    var userName: String,
    /**
     * 事件数据
     */
    var data: Any,
    /**
     * 当前时间戳
     */
    var timestamp: Long,
    var language: String = ""
)
