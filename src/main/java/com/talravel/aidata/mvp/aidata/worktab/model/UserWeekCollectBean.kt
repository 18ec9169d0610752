package com.talravel.aidata.mvp.aidata.worktab.model

/**
 * 本周采集：采集数量与团队内排名
 */
data class UserWeekCollectBean(
    val blogNum: Int? = null,
    val ranking: Int? = null
)
