/*
 * Carries a list of pictures, the first visible position and paging request parameters; it counts
 * as invalid only when both items and parameters are empty.
 */
package com.talravel.aidata.mvp.aidata.worktab.model

import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean

/**
 * @Desc: 包裹着数据更新以及分页请求参数
 */
class BatchOpDataPack(
    var currentItems: List<BasePictureBean>,
    val firstVisiblePosition: Int,
    val requestParams: Map<String, Any?>,
){
    fun isInvalidDataPacket() = this.currentItems.isEmpty() && this.requestParams.isEmpty()
}
