package com.talravel.aidata.mvp.aidata.worktab.model

/**
 * 标签矩阵中的一个标签（如某个设计要素的取值）
 */
data class LabelEntity(
    val labelName: String? = null,
    val labelValue: String? = null
)
