/*
 * Holds the two title texts, two background drawables and platform id for one tip.
 */
package com.talravel.aidata.mvp.aidata.record.model

data class AccountTipBean(
    val title: String,
    val bigTitle: String,
    val topViewBgRes: Int,
    val topViewTitleBgRes: Int,
    val platformId: Int
)
