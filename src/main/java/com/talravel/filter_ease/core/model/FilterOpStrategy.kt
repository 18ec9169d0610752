/*
 * Lists filter operation strategies in increasing ordinal, with helpers that tell whether a
 * strategy refreshes data and pick the higher of two.
 */
package com.talravel.filter_ease.core.model

/**
 * 筛选逻辑操作策略
 */
enum class FilterOpStrategy(desc: String) {
    // 给组设置规则，表示以子规则中的策略为主
    FILTER_NONE("没有规则,给组设置规则，表示以子规则中的策略为主"),

    // 满足规则显示,不满足时隐藏
    FILTER_VISIBLE("满足规则显示,不满足时隐藏"),

    // 满足规则显示并刷新数据,不满足时隐藏并且不会刷新数据
    FILTER_VISIBLE_AND_REFRESH_DATA("满足规则显示并刷新数据,不满足时隐藏并且不会刷新数据"),

    // 满足规则刷新，不满足规则时不刷新，但是还是会显示
    FILTER_ONLY_DATA_REFRESH("满足规则刷新，不满足规则时不刷新，但是还是会显示");

    fun isGone(): Boolean {
        return false
    }

    fun shouldDataRefresh(): Boolean {
        return this == FILTER_ONLY_DATA_REFRESH ||
                this == FILTER_VISIBLE_AND_REFRESH_DATA
    }

    /**
     * 返回当前策略与给定策略中序号较大的一个
     */
    fun getMaxFilterOpStrategy(op1: FilterOpStrategy): FilterOpStrategy {
        // Ties return op1; for example, FILTER_VISIBLE (1) against FILTER_ONLY_DATA_REFRESH (3)
        // yields the latter.
        if (op1.ordinal < this.ordinal) {
            return this
        }
        return op1
    }
}
