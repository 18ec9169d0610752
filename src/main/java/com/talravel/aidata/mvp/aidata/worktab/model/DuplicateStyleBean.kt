package com.talravel.aidata.mvp.aidata.worktab.model

/**
 * 款式查重：一张重复款式图及其被团队成员采集的记录
 */
data class DuplicateStyleBean(
    val collectId: String? = null,
    val blogId: String? = null,
    val mainUrl: String? = null,
    /** 采集人数 */
    val userNum: Int? = null,
    /** 所在灵感集个数 */
    val inspirationNum: Int? = null,
    val collectRecordList: List<CollectRecord>? = null
) {
    /**
     * 一条采集记录：谁在什么时间采集到了哪个灵感集
     */
    data class CollectRecord(
        val collectId: String? = null,
        val inspirationId: String? = null,
        val inspirationName: String? = null,
        /** 灵感集路径，如 "母灵感集/子灵感集" */
        val inspirationNamePath: String? = null,
        val inspirationNamePathList: List<String>? = null,
        val inspirationCoverUrl: String? = null,
        /** 1 表示当前用户可以访问该灵感集 */
        val inspirationAuth: Int? = null,
        val userId: String? = null,
        val username: String? = null,
        val collectTime: String? = null
    )
}
