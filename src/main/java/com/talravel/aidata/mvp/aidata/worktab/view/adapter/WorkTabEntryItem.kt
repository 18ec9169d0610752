package com.talravel.aidata.mvp.aidata.worktab.view.adapter

/**
 * 美念首页的快捷入口，按标题区分功能
 */
data class WorkTabEntryItem(val title: String)
