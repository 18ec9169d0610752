package com.talravel.aidata.mvp.aidata.login.model

/**
 * 验证码登录结果；登录后只保存 token
 */
data class LoginResultBean(
    val token: String? = null,
    val expire: Int? = null,
    val retUser: Users? = null
)
