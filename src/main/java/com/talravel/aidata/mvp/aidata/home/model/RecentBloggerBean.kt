/*
 * Holds one blogger record in which every field is nullable, so readers must null-check each
 * property.
 */
package com.talravel.aidata.mvp.aidata.home.model

/**
 * Time and status values stay raw strings, ints and booleans, with no parsing here.
 */
data class RecentBloggerBean(
        val bloggerId: String?,
        val fullName: String?,
        val headImg: String?,
        val id: Int?,
        val isRecommend: Boolean?,
        val readMsg: Int?,
        val recentViewTime: String?,//最近浏览时间
        val recentViewTopFlag: Boolean?,//置顶标志
        val sourceType: Int?,//数据来源类型
        val updateFlag: Int?
)
