package com.talravel.aidata.mvp.aidata.worktab.model

/**
 * 移动图片的请求参数：图片 id 及其所在的灵感集 id
 */
data class MovePicBean(
    val blogId: String,
    val fromInspirationId: String
)
