/*
 * Handles a filter-choice result. It merges the Douyin category parameters into the chosen map.
 * Only when the merged map differs from the owner's stored params does it copy that map into both
 * the owner and its presenter, refresh the category selection and reload goods.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib

import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.mvp.aidata.lib.presenter.HomeTiktokLibraryDetailPresenter
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryRequestEncoder
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryStore

class ChooseResultAction(private val owner: TikTokGoodsLibrarySubFragment) : Function1<Map<String, Any>, Unit> {
    override fun invoke(p1: Map<String, Any>) {
        // p1 is copied first, so whatever applyTo does to mergedParams never reaches the caller's
        // map.
        val mergedParams = p1.toMutableMap()
        DouyinCategoryRequestEncoder.applyTo(mergedParams, DouyinCategoryStore.roots, owner.mSelectedDouyinCategoryIds)
        // Map equality compares contents, so choosing the same filters again skips the copy and
        // the reload.
        if (owner.mChooseResultParams == mergedParams) return
        owner.mChooseResultParams.clear()
        owner.mChooseResultParams.putAll(mergedParams)
        owner.mPresenter.mMap.clear()
        owner.mPresenter.mMap.putAll(mergedParams)
        owner.updateDouyinCategorySelection(
            owner.mSelectedDouyinCategoryIds,
            false,
            false
        )
        // The params are stored in the owner and presenter before processing, syncing and
        // reloading, so those calls see the new values.
        owner.processChooseParams(owner.mChooseResultParams)
        owner.quickSyncParams()
        owner.getGoodsData(true, true)
        KhLog.e("ChooseResult ${owner.mChooseResultParams}")
    }
}
