/*
 * Holds one host record as a data class, with nested value types for brand, category, note and
 * remark entries. Every property except isHideMonitorBtn is nullable and has no default, so each
 * must be passed at construction and readers must handle null for any of them. Most numeric
 * figures are carried as String, so arithmetic or sorting needs an explicit conversion;
 * aggHotNoteRate is a Double while hotNoteRate is a String. Only isMonitor, hostDataInfoList and
 * isHideMonitorBtn are var and can change after construction.
 */
package com.talravel.aidata.mvp.zxh.host.model

/**
 * The generated equals, hashCode and copy cover every constructor property, the var ones included,
 * so changing isMonitor or hostDataInfoList on an instance held in a hash-based collection changes
 * its hash. isHideMonitorBtn is the only property with a default (false), so callers may omit it.
 */
data class ZxhBaseHostBean(
    val aggAvgBusinessInteractionNum: String?,
    val aggAvgCollectNum: String?,
    val aggAvgCommentNum: String?,
    val aggAvgInteractionNum: String?,
    val aggAvgLikeNum: String?,
    val aggAvgShareNum: String?,
    val aggBrandInfoList: List<AggBrandInfo>?,
    val aggBrandList: List<String>?,
    val aggBusinessCooBrandNum: String?,
    val aggBusinessInteractionNum: String?,
    val aggBusinessLikeNum: String?,
    val aggBusinessNoteNum: String?,
    val aggCateInfoList: List<AggCateInfo>?,
    val aggCateList: List<String>?,
    val aggCooBrandNum: String?,
    val aggFanNum: String?,
    val aggFanNumSoarRate: String?,
    val aggHotNoteNum: String?,
    val aggHotNoteRate: Double?,
    val aggInteractionNum: String?,
    val aggLikeNum: String?,
    val aggNoteNum: String?,
    val avatar: String?,
    val blackId: String?,
    val blackMemberList: List<Any?>?,
    val blackTime: String?,
    val city: String?,
    val compareId: String?,
    val country: String?,
    val emailNumber: String?,
    val fanNum: String?,
    val gender: String?,
    val height: String?,
    val hotNoteList: List<HotNote>?,
    val hotNoteNum: String?,
    val noteNum: String?,
    val hotNoteRate: String?,
    val industryIds: List<Any?>?,
    val intro: String?,
    val introHidden: String?,
    val isBlack: Boolean?,
    val isCompared: Boolean?,
    var isMonitor: Boolean?,
    val isTeamBlack: Boolean?,
    val isTeamMonitor: Boolean?,
    val latestNoteList: List<LatestNote>?,
    val levelName: String?,
    val monitorGroupIds: List<Any?>?,
    val monitorId: String?,
    val monitorTime: String?,
    val nickname: String?,
    val phoneNumber: String?,
    val productList: List<Any?>?,
    val professionTags: List<Any?>?,
    val province: String?,
    val redId: String?,
    val redOvContent: String?,
    val redOvType: String?,
    val remarkBloggerId: String?,
    val rootSeoList: List<Any?>?,
    val searchIndustry: List<Any?>?,
    val secondSeoList: List<String>?,
    val styleList: List<String>?,
    val tags: List<String>?,
    val userRemarkContent: UserRemarkContent?,
    val weight: String?,
    val aggLiveItemNum:String?,
    val aggLiveSaleVolume:String?,
    val aggLiveSaleAmount:String?,
    val aggLiveNum:String?,
    val xhsUserId:String?,
    val zkStatus:String?,
    val zxhStatus:String?,
    var hostDataInfoList:List<String>?,
    var isHideMonitorBtn:Boolean = false
) {
    // Same shape as AggCateInfo but a separate type, so instances of the two never compare equal,
    // even with equal fields.
    data class AggBrandInfo(
        val noteNum: String?,
        val value: String?
    )

    data class AggCateInfo(
        val noteNum: String?,
        val value: String?
    )

    // HotNote and LatestNote declare identical fields yet are distinct types, so code handling
    // both must be written for each or map between them.
    data class HotNote(
        val avatar: String?,
        val collectNum: String?,
        val commentNum: String?,
        val id: String?,
        val interactionNum: String?,
        val likeNum: String?,
        val nickname: String?,
        val noteId: String?,
        val picUrl: String?,
        val publishTime: String?,
        val redId: String?,
        val shareNum: String?,
        val title: String?,
        val xhsUserId: String?
    )

    data class LatestNote(
        val avatar: String?,
        val collectNum: String?,
        val commentNum: String?,
        val id: String?,
        val interactionNum: String?,
        val likeNum: String?,
        val nickname: String?,
        val noteId: String?,
        val picUrl: String?,
        val publishTime: String?,
        val redId: String?,
        val shareNum: String?,
        val title: String?,
        val xhsUserId: String?
    )

    // Both fields are nullable, so an instance may exist with neither set.
    data class UserRemarkContent(
        val bloggerId: String?,
        val remark: String?
    )
}
