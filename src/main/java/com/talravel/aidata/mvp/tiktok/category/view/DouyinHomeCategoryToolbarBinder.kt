/*
 * Writes the resolved toolbar state into a title view and a count badge. The badge and its
 * accessibility text are shown only when there is a count.
 */
package com.talravel.aidata.mvp.tiktok.category.view

import android.widget.TextView
import androidx.core.view.isVisible

object DouyinHomeCategoryToolbarBinder {
    fun bind(titleView: TextView, countView: TextView, params: Map<String, *>) {
        val state = resolveDouyinHomeCategoryToolbarState(params)
        titleView.text = state.title
        countView.isVisible = state.badgeCount != null
        if (state.badgeCount != null) {
            countView.text = state.badgeCount.toString()
            countView.contentDescription = "已选${state.badgeCount}项品类"
        } else {
            // Clearing the description keeps a hidden badge from announcing a stale count.
            countView.contentDescription = null
        }
    }
}
