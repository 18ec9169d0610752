/*
 * Applies a new set of filter choices to the fragment. If the copied map equals
 * mChooseResultParams, nothing happens. Otherwise it replaces both that map and the presenter's
 * mFilterParams, shows loading, requests goods data and updates the chosen-count display.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib

import com.talravel.aidata.mvp.aidata.piclib.presenter.TaobaoNewImageGalleryPresenter

internal class TaobaoChooseParamsCallback(
    private val fragment: TaobaoGoodsLibraryNewImageFragment
) : (Map<String, Any>) -> Unit {
    override fun invoke(map: Map<String, Any>) {
        // A copy, so later changes to the caller's map do not reach the stored params.
        val newMap: MutableMap<String, Any> = mutableMapOf()
        newMap.putAll(map)
        // Nothing changed, so no reload is needed
        if (fragment.mChooseResultParams == newMap) return
        fragment.mChooseResultParams.clear()
        fragment.mChooseResultParams.putAll(newMap)
        // The presenter's filters are replaced before getGoodsData(true) is called.
        fragment.mPresenter.mFilterParams.clear()
        fragment.mPresenter.mFilterParams.putAll(newMap)
        fragment.showLoading()
        fragment.mPresenter.getGoodsData(true)
        fragment.updateChooseNum()
    }
}
