package com.talravel.aidata.mvp.aidata.worktab.model

/**
 * 采集人（美念已采集、待审核的筛选项）
 */
data class CollectorBean(
    val userId: String? = null,
    val userName: String? = null
)
