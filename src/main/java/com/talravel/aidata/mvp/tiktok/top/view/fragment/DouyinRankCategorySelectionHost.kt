/*
 * Callback a parent fragment implements to receive the picked category fields.
 */
package com.talravel.aidata.mvp.tiktok.top.view.fragment

interface DouyinRankCategorySelectionHost {
    fun onDouyinRankCategorySelected(fields: Map<String, Any?>)
}
