/*
 * Holds nullable integer counts and a ranking. Each defaults to null, so a missing value stays
 * distinct from zero.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.model

data class ChooseRecommendCountBean(
    val collectCount: Int? = null,
    val purchasedCount: Int? = null,
    val ranking: Int? = null,
    val readCount: Int? = null,
    val selectionCount: Int? = null,
    val totalCollectCount: Int? = null,
    val unreadCount: Int? = null
)
