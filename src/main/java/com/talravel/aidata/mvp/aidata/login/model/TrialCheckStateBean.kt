package com.talravel.aidata.mvp.aidata.login.model

/**
 * 试用申请状态：0 审核中，1 通过，2 未通过
 */
data class TrialCheckStateBean(
    val status: Int? = null
)
