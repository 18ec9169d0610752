/*
 * Takes the parameters returned by the shop filter and stores them in the fragment. It restores
 * the category selection from the request parameters given at construction and copies the result
 * to the presenter. It then updates the category display and filter count and reloads the shop
 * list.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok

import com.talravel.aidata.mvp.tiktok.category.model.DouyinHomeCategoryCodec
import com.talravel.aidata.mvp.tiktok.search.presenter.TiktokSearchShopPresenter

// ── 接收筛选器返回参数并刷新列表 ─────────────────────────────────


internal class TiktokSearchShopFilterListener(
    private val fragment: TiktokSearchShopFragment,
    private val requestParams: Map<String, Any>
) : ((Map<String, Any>) -> Unit) {
    override fun invoke(params: Map<String, Any>) {
        // An unchanged result returns early, so no reload happens.
        if (fragment.mChooseResultParams == params) return
        fragment.mChooseResultParams.clear()
        fragment.mChooseResultParams.putAll(params)
        // For the "店铺库" title only the root category is copied back; every other title copies the
        // full selection.
        if (fragment.mTitle == "店铺库") {
            DouyinHomeCategoryCodec.copyRootOnlySelection(requestParams, fragment.mChooseResultParams)
        } else {
            DouyinHomeCategoryCodec.copySelection(requestParams, fragment.mChooseResultParams)
        }
        val presenter: TiktokSearchShopPresenter = fragment.mPresenter
        presenter.mMap.clear()
        // The presenter gets the map after the category fields are copied in, so these steps must
        // stay in this order.
        presenter.mMap.putAll(fragment.mChooseResultParams)
        fragment.applyHomeCategory()
        fragment.setFilterNum()
        fragment.mPresenter.getShopList(true)
    }
}
