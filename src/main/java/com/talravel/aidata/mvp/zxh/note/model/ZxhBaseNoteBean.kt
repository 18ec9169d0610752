/*
 * Holds one note record as an immutable Kotlin data class with no logic of its own: every property
 * is nullable, so a missing value arrives as null instead of failing construction. Counts,
 * averages, rates and times are all kept as strings, so any arithmetic, sorting or formatting
 * needs the caller to parse them and handle null or non-numeric text. The root and second lists
 * are typed List<Any>, so their elements are unchecked. Equality, hashCode and copy cover every
 * constructor property, so two records match only if all of them match.
 */
package com.talravel.aidata.mvp.zxh.note.model

/**
 * 文件描述：种草助手通用的笔记bean
 */
data class ZxhBaseNoteBean(
        val aggAvgCollectNum: String?,
        val aggAvgCommentNum: String?,
        val aggAvgInteractionNum: String?,
        val aggAvgLikeNum: String?,
        val aggAvgShareNum: String?,
        val aggCollectNum: String?,
        val aggCommentNum: String?,
        val aggInteractionNum: String?,
        val aggLikeNum: String?,
        val aggShareNum: String?,
        val avatar: String?,
        val blackId: String?,
        val brandNameList: List<String>?,
        val businessBrandNameList: List<String>?,
        val cateList: List<String>?,
        val collectNum: String?,
        val commentNum: String?,
        val compareId: String?,
        val cooNoteId: String?,
        val detailStatus: String?,
        val editTime: String?,
        val emailNumber: String?,
        val fanNum: String?,
        val id: String?,
        val interactionNum: String?,
        val intro: String?,
        val isBlack: Boolean?,
        val isBusiness: String?,
        val isCompared: Boolean?,
        val isMonitorBlogger: Boolean?,
        val isMonitorNote: Boolean?,
        val isTeamBlack: Boolean?,
        val isTeamMonitorBlogger: Boolean?,
        val isTeamMonitorNote: Boolean?,
        val itemInfoList: List<ItemInfo>?,
        val likeCollectRate: String?,
        val likeFanRate: String?,
        val likeNum: String?,
        val monitorGroupIds: List<String>?,
        val monitorId: String?,
        val nickname: String?,
        val noteId: String?,
        val noteType: String?,
        val phoneNumber: String?,
        val picUrl: String?,
        val picUrlList: List<String>?,
        val platformId: String?,
        val publishTime: String?,
        val remarkBloggerId: String?,
        val rootSeoList: List<Any>?,
        val secondSeoList: List<Any>?,
        val sentiment: String?,
        val shareNum: String?,
        val title: String?,
        val userIntro: String?,
        val userRemarkContent: String?,
        val xhsUserId: String?,
        val impNum: String?,
        val readNum: String?
) {

    // Describes each entry of itemInfoList. Price, sales amount, volume and record time are
    // nullable strings, so callers must parse them before comparing or totalling. Entries with
    // identical values compare equal.
    data class ItemInfo(
            val commentNum: String?,
            val disPrice: String?,
            val itemId: String?,
            val itemNo: String?,
            val itemTitle: String?,
            val picUrl: String?,
            val recordTime: String?,
            val saleAmount: String?,
            val saleVolume: String?
    )
}
