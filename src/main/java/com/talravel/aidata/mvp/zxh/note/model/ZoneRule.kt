package com.talravel.aidata.mvp.zxh.note.model

/**
 * 主题对应的特殊规则
 *
 * @param targetTypeName 目标分区名称
 * @param showFilter 是否展示筛选
 *
 */
data class ZoneRule(
    val targetTypeName: String,
    val showFilter: Boolean = true,
    val resetDataWhenShow: Boolean = false
)
