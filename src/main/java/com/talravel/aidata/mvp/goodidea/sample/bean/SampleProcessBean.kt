/*
 * Holds a team's production process with its steps. Each Step implements
 * SampleProcessItemAdapter.IProcessItem, and its no, isFirstItem and isLastItem stay at 0 and
 * false until they are set for display.
 */
package com.talravel.aidata.mvp.goodidea.sample.bean

import com.talravel.aidata.mvp.goodidea.sample.view.adapter.SampleProcessItemAdapter

/**
 * 团队的样衣流程及其步骤
 */
data class SampleProcessBean(
    val id: String? = null,
    val processName: String? = null,
    val steps: List<Step>? = null
) {
    data class Step(
        val id: String? = null,
        val stepName: String? = null,
        val processId: String? = null
    ) : SampleProcessItemAdapter.IProcessItem {
        /** 步骤序号，从 1 开始，列表展示时填入 */
        override var no: Int = 0
        override var isFirstItem: Boolean = false
        override var isLastItem: Boolean = false
    }
}
