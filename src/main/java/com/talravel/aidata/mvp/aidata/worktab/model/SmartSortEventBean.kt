package com.talravel.aidata.mvp.aidata.worktab.model

/**
 * 智能分类点击事件：eventType 为分类类型（来源、品类、色系…），eventCategoryObj 为全部分类数据，
 * position 为点击项在该类型列表中的位置
 */
class SmartSortEventBean(
    val eventType: Int?,
    val eventCategoryObj: WorkTabSmartSortBean?,
    val position: Int
)
