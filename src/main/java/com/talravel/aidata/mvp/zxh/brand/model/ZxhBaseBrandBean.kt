/*
 * Holds one brand's aggregate counts, monitoring state and three nested lists: hot notes, hot
 * users and latest notes. Every property is nullable, and the counts and times are typed as
 * strings.
 */
package com.talravel.aidata.mvp.zxh.brand.model

/**
 * mLocalBean is the only mutable property and defaults to null, so it can be left out when
 * constructing. It is declared in the primary constructor, so it still takes part in equals,
 * hashCode and copy.
 */
data class ZxhBaseBrandBean(
    val aggCollectNum: String?,
    val aggCommentNum: String?,
    val aggHotNoteNum: String?,
    val aggHotUserNum: String?,
    val aggInteractionNum: String?,
    val aggLikeNum: String?,
    val aggNoteNum: String?,
    val aggShareNum: String?,
    val aggUserNum: String?,
    val brandId: String?,
    val brandName: String?,
    val brandStatus: String?,
    val hotNoteList: List<HotNote>?,
    val hotUserList: List<HotUser>?,
    val isMonitor: Boolean?,
    val isTeamMonitor: Boolean?,
    val latestNoteList: List<LatestNote>?,
    val logo: String?,
    val monitorGroupIds: List<String>?,
    val monitorId: String?,
    val monitorTime: String?,
    val oriNameListStr: String?,
    var mLocalBean: Any? = null
) {

    /**
     * HotNote has the same properties as LatestNote, but the two are distinct types, so a HotNote
     * never equals a LatestNote.
     */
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

    /**
     * HotUser carries only identity and display fields, with no counts.
     */
    data class HotUser(
        val avatar: String?,
        val nickname: String?,
        val redId: String?,
        val xhsUserId: String?
    )

    /**
     * LatestNote is a separate type, so it cannot be passed where a HotNote is expected.
     */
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
}
