/*
 * A plain holder with one check: a pack with no items and no request params counts as invalid.
 */
package com.talravel.aidata.mvp.aidata.worktab.model

import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean

/**
 * 美念灵感集批量操作的现场数据：当前列表、第一个可见位置以及分页请求参数，
 * 退出批量操作时据此恢复列表
 */
class MeinianBatchOpDataPack(
    var currentItems: List<BasePictureBean>,
    val firstVisiblePosition: Int,
    val requestParams: Map<String, Any?>,
) {
    /**
     * Both must be empty. Items with empty params, or params with no items, still count as valid.
     */
    fun isInvalidDataPacket() = this.currentItems.isEmpty() && this.requestParams.isEmpty()
}
