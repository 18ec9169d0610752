package com.talravel.aidata.mvp.zxh.note.model

import com.talravel.aidata.mvp.zxh.note.view.fragment.base.ZxhOfficialQueryTemplateType

/**
 * 切换分区事件
 *
 * 使用者接收到事件后需要更新筛选参数
 *
 * @param fromZone 来自哪个分区
 * @param pendingUpdateFilterParams 需要更新的筛选条件参数
 */
data class ZoneSwitchEvent(
    val libType: ZxhOfficialQueryTemplateType,
    val fromZone: String,
    val pendingUpdateFilterParams: Map<String, Any>
)
