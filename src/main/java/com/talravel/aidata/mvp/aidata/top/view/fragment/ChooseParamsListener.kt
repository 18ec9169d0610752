/*
 * Applies a new filter map to the fragment and its presenter. It then requests the list again,
 * saves the cache, runs quickSyncParams and updates the shown filter count.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.aidata.top.presenter.TopBrandDetailPresenter

internal class ChooseParamsListener(private val topBrandsDetailFragmentV2: TopBrandsDetailFragmentV2):
    (Map<String, Any>) -> Unit {
    override fun invoke(limitMap: Map<String, Any>) {
        topBrandsDetailFragmentV2.run {
            // An identical map returns early, so confirming unchanged filters triggers no reload.
            if (limitMap == mChooseResultParams) {
                return
            }

            // Clear followed by putAll replaces the old filters instead of merging them.
            mChooseResultParams.clear()
            mChooseResultParams.putAll(limitMap)

            mPresenter.mMap.run {
                clear()
                putAll(limitMap)
            }

            mGroupId = getStringValue(mChooseResultParams, "groupId")
            mEntranceType = getStringValue(limitMap, "entrance")

            mPresenter.mShouldSavePath = true

            requestDataList()
            saveCacheData()
            quickSyncParams()

            //设置筛选条件数量
            setFilterNum()
        }
    }
}
