/*
 * Holds the base live-detail data as nullable strings, including counts, amounts and times, so
 * callers must parse values and handle null. customDataInfo is the only var and can be replaced
 * after construction.
 */
package com.talravel.aidata.mvp.zxh.live.model

/**
 * 直播详情基础实体类
 */
data class ZxhBaseLiveBean(
     val accViewerNum: String?,
     val avgOnlineNum: String?,
     val endTime: String?,
     val hotCateList: List<String>?,
     val itemLiveSaleVolume: String?,
     val liveDurationTime: String?,
     val liveId: String?,
     val liveItemNum: String?,
     val livePicUrl: String?,
     val liveSaleAmount: String?,
     val liveSaleVolume: String?,
     val liveStatus: String?,
     val liveTitle: String?,
     val liveUserInfo: LiveUserInfo?,
     val startTime: String?,
     val updateTime: String?,
     val userId: String?,
     var customDataInfo: List<String>?
){
   /**
    * Information about the live's author, with every field a nullable string.
    */
   data class LiveUserInfo(
        val avatar: String?,
        val avgInteractionNum30day: String?,
        val fanNum: String?,
        val nickname: String?,
        val redId: String?,
        val xhsUserId: String?
    )
}
