package com.talravel.aidata.mvp.aidata.login.model

/**
 * 手机号区号：cn 地区名称，code 区号（如 +86）
 */
data class AreaCodeBean(
    val cn: String = "",
    val code: String = ""
)
