/*
 * Holds one page of recently updated sites: the outer class carries paging counters such as
 * currentPageNo, pageSize, resultCount and totalPageCount, and resultList holds one Result per
 * site. There is no logic here, only fields, with equality and copy generated because these are
 * data classes.
 */
package com.talravel.aidata.mvp.aidata.monitor.model

//最近更新站点
data class RecentUpdateSiteBean(
    val boundaryId: String?,
    val currentPageNo: Long,
    val needCount: Boolean?,
    val pageSize: Long,
    val param: Any?,
    val resultCount: Long,
    val resultList: List<Result>?,
    val start: Long,
    val totalPageCount: Long,
    val totallPageCount: Long
) {
    /**
     * Each site's fields are nullable, so resultList or any field may be null. Counts such as
     * imgNum are kept as strings.
     */
    data class Result(
        val brandOfficial: String?,//品牌官方
        val cover: String?,//封面
        val currentSubscribed: String?,
        val entityList: String?,
        val from: String?,
        val hasDetail: String?,
        val ifTop: String?,
        val imgNum: String?,//日更图片张数
        val imgNum30d: String?,//过去30日更图片张数
        val includeTime: String?,
        val introduction: String?,//介绍
        val lastUnionIdList: List<Any>?,
        val onlineBussiness: String?,//在线业务
        val platformClassificationList: List<String>?,//站点分类
        val platformId: String?,//平台id
        val platformLocation: String?,//地区
        val platformName: String?,//站点名称
        val recentImages: List<Any>?,
        val subscribedTime: String?,
        val topFlag: String?,
        val updateTime: String?,
        val watchMen: List<Any>?,
        val weight: String?
    )
}
