/*
 * Holds the toolbar title and the badge count, which is null when no badge shows.
 */
package com.talravel.aidata.mvp.tiktok.category.view

internal data class DouyinHomeCategoryToolbarState(
    val title: String,
    val badgeCount: Int?,
)
