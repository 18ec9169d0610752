package com.talravel.aidata.mvp.aidata.worktab.model

/**
 * 从智能分类进入分类结果页时带过去的筛选参数（性别、采集人、灵感集）
 */
class JumpSmartSortResultBean(val map: Map<String, Any>)
