package com.talravel.aidata.mvp.goodidea.sample.bean

/**
 * 样衣流程的筛选项：一个流程及其各步骤状态（待某步骤、某步骤中、已入库、已终止）
 */
data class SampleProcess(
    val id: String? = null,
    val name: String? = null
) {
    val stepList: MutableList<SampleStep> = mutableListOf()

    /** The process id under the name the steps use ([SampleStep.processId]), matched when restoring a chosen step. */
    val processId: String?
        get() = id

    /**
     * status：0 待进行，1 进行中，3 已入库，-1 已终止；“不限”没有状态
     */
    data class SampleStep(
        val stepId: String? = null,
        val name: String? = null,
        val status: Int? = null,
        val processId: String? = null
    )
}
