package com.talravel.aidata.mvp.goodidea.sample.bean

/**
 * 设计师（团队成员），样衣管理的筛选项
 */
data class DesignerBean(
    val designerId: String,
    val designerName: String
)
