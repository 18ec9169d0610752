/*
 * Applies a single category choice to the shop search. The first id is encoded into the fragment's
 * parameters against the stored category roots. The home category is then refreshed, the filter
 * panel is synced and the shop list is reloaded.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok

import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryRequestEncoder
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryStore

internal class TiktokSearchShopCategoryListener(
    private val fragment: TiktokSearchShopFragment
) : ((List<String>) -> Unit) {
    override fun invoke(ids: List<String>) {
        DouyinCategoryRequestEncoder.applyTo(
            fragment.mChooseResultParams,
            DouyinCategoryStore.roots,
            ids.take(1)
        )
        fragment.applyHomeCategory()
        // Keeps the filter panel in step with the parameters just changed.
        fragment.mFilterFragment.forceBatchUpdateFilterValue(fragment.mChooseResultParams)
        fragment.mPresenter.getShopList(true)
    }
}
