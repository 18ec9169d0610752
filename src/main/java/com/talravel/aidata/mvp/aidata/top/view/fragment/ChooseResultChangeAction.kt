/*
 * Applies a new filter result to the goods detail fragment. Unless the map equals the current one,
 * it replaces both the fragment's and the presenter's parameter maps, refreshes the derived
 * fields, saves the cache and reloads the list.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.aidata.top.presenter.TopGoodsDetailPresenter

internal class ChooseResultChangeAction(
    private val fragment: TopGoodsDetailFragmentV2
) : (Map<String, Any>) -> Unit {
    override fun invoke(params: Map<String, Any>) {
        // Map equality compares entries, so a filter result with unchanged choices triggers no
        // reload.
        if (params == fragment.mChooseResultParams)
            return
        fragment.mChooseResultParams.clear()
        fragment.mChooseResultParams.putAll(params)
        fragment.mPresenter.mMap.clear()
        fragment.mPresenter.mMap.putAll(params)
        fragment.mPresenter.mShouldSavePath = true
        fragment.mEntranceType = params.getStringValue("entrance")
        fragment.mGroupId = fragment.mChooseResultParams.getStringValue("groupId")
        fragment.mTopGoodsAdapter.mChainRatioType = fragment.mChooseResultParams.getStringValue("local_ratdio_type")
        fragment.saveCacheData()
        fragment.requestDataList()
        fragment.setFilterNum()
        fragment.quickSyncParams()
    }
}
