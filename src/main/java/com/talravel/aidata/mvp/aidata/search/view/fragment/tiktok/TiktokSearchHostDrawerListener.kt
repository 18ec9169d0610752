/*
 * Applies the parameter map returned by the host search drawer. Saved fields from the current
 * selection are merged in first. When the result differs, the fragment's and presenter's maps are
 * replaced, the filter count is updated and the host list is reloaded.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok

import com.talravel.aidata.mvp.tiktok.search.presenter.TiktokSearchHostPresenter
import com.talravel.aidata.mvp.tiktok.top.model.DouyinRankCategoryCodec

internal class TiktokSearchHostDrawerListener(
    private val fragment: TiktokSearchHostFragment
) : (Map<String, Any>) -> Unit {
    override fun invoke(drawerParams: Map<String, Any>) {
        // Copied so saved fields can be added without touching the caller's map.
        val newParams = drawerParams.toMutableMap()
        DouyinRankCategoryCodec.copySavedFields(fragment.mChooseResultParams, newParams)
        // An unchanged selection returns here and triggers no reload.
        if (fragment.mChooseResultParams == newParams) return
        fragment.mChooseResultParams.clear()
        fragment.mChooseResultParams.putAll(newParams)
        val presenter: TiktokSearchHostPresenter = fragment.mPresenter
        // A missing styleTag becomes an empty string, not null.
        presenter.mStyleTag = newParams["styleTag"]?.toString() ?: ""
        presenter.mMap.clear()
        presenter.mMap.putAll(newParams)
        fragment.setFilterNum()
        fragment.mPresenter.getHostList(true)
    }
}
