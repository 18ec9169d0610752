/*
 * Turns the chosen ids into a root-only category selection on the fragment's parameter map. It
 * then pushes that map to the filter panel before reloading.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok

import com.talravel.aidata.mvp.tiktok.category.model.DouyinHomeCategoryCodec

// ── 选定一级分类后更新请求参数并刷新列表
internal class TiktokSearchShopHomeCategoryListener(
    private val fragment: TiktokSearchShopFragment
) : (List<String>) -> Unit {
    override fun invoke(ids: List<String>) {
        // Edits the map in place, so the later calls read the updated selection.
        DouyinHomeCategoryCodec.selectRootOnly(fragment.mChooseResultParams, ids)
        fragment.applyHomeCategory()
        fragment.mFilterFragment.forceBatchUpdateFilterValue(fragment.mChooseResultParams)
        fragment.mPresenter.getShopList(true)
    }
}
