package com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base

/**
 * 批量通用指令
 */
enum class BatchCommandType(val desc: String) {
    /**
     * 采集
     */
    COLLECT("采集"),

    /**
     * 下载
     */
    DOWNLAND("下载"),

    /**
     * 审核
     */
    REVIEW("审核");
}
