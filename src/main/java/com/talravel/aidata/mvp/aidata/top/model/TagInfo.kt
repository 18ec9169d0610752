/*
 * Holds three nullable yes/no flags for channel presence.
 */
package com.talravel.aidata.mvp.aidata.top.model

/**
 * Each flag has three states: true, false or null.
 */
data class TagInfo(
    /**
     * 有无抖音
     */
    val dyStatus: Boolean?,
    /**
     * 有无聚划算
     */
    val jhsStatus: Boolean?,
    /**
     * 有无直播
     */
    val liveStatus: Boolean?
)
