/*
 * Serves as a level-0 header row in the adapter's expandable list.
 */
package com.talravel.aidata.mvp.aidata.worktab.model

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.talravel.aidata.utils.aliyun_upload.model.entity.StyleTransmitInfo

/**
 * 传输列表的分组头：headType 1 为正在上传，2 为已完成；子项为各上传任务
 */
class TransmitEntity(
    var title: String,
    var transmitNum: Int,
    var headType: Int,
    var functionName: String
) : AbstractExpandableItem<StyleTransmitInfo>(), MultiItemEntity {

    /** 本页记录的展开状态 */
    var isExpand: Boolean = true

    /** 正在上传分组：是否有任务在上传（决定显示“全部暂停”还是“全部开始”） */
    var isCurrentAllStarting: Boolean = true

    /**
     * Every header reports TYPE_HEADER, whatever its headType, so both groups share one row layout
     * type.
     */
    override fun getItemType(): Int = TYPE_HEADER

    override fun getLevel(): Int = 0

    companion object {
        const val TYPE_HEADER = 1
    }
}
