package com.talravel.aidata.mvp.aidata.worktab.model

/**
 * 上传图片事件：eventObj 为本地图片路径，blogId 为目标灵感集 id，eventSource 为事件来源
 */
class UploadEventBean(
    val eventObj: ArrayList<String>,
    val blogId: String,
    val eventSource: String
)
