/*
 * Applies a changed filter map from the title. The presenter's query map and the fragment's chosen
 * params are both replaced, the category selection is restored from requestParams, and then the
 * category, filter count and list are refreshed.
 */
package com.talravel.aidata.mvp.aidata.lib.view.fragment.tiktok.host

import com.talravel.aidata.mvp.tiktok.category.model.DouyinHomeCategoryCodec
import com.talravel.aidata.mvp.tiktok.search.presenter.TiktokSearchHostPresenter

/** Applies a changed filter map from the title, keeps the category selection
 *  of [requestParams] and reloads the host list. */
internal class TiktokHostLibFragmentTitleCallback(
    private val fragment: TiktokHostLibFragment,
    private val requestParams: MutableMap<String, Any?>,
) : (Map<String, Any>) -> Unit {
    override fun invoke(params: Map<String, Any>) {
        // Map equality compares entries, so an identical map returns early and the list is not
        // reloaded.
        if (fragment.mChooseResultParams == params) return
        fragment.mPresenter.mMap.clear()
        fragment.mPresenter.mMap.putAll(params)
        fragment.mChooseResultParams.clear()
        fragment.mChooseResultParams.putAll(params)
        // Runs after the clear and putAll, so the category selection is copied in again instead of
        // being lost.
        DouyinHomeCategoryCodec.copySelection(
            requestParams, fragment.mChooseResultParams
        )
        fragment.applyHomeCategory()
        fragment.setFilterNum()
        fragment.mPresenter.getHostList(true)
    }
}
