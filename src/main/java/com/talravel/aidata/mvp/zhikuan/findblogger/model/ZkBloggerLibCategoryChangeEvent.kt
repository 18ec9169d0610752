package com.talravel.aidata.mvp.zhikuan.findblogger.model

/**
 * 博主库分类发生改变
 */
data class ZkBloggerLibCategoryChangeEvent(
    val sourceType: Int,
    val industry: String,
)
