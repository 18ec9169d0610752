/*
 * Applies a filter map: an unchanged map is ignored. Otherwise the fragment's choices and type are
 * updated, data is re-requested unless isChangeCheck is set, and the filter count is refreshed.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment

import com.talravel.aidata.utils.AppUtils

class FilterMapChangeAction(private val fragment: MonitorTaobaoGoodsFragment) : (HashMap<String, String>) -> Unit {
    override fun invoke(params: HashMap<String, String>) {
        // An equal map returns early, skipping the reload and the count update.
        if (AppUtils.strMapIsEquals(this.fragment.mParamMap, params))
            return
        fragment.processChooseMap(params)
        fragment.changeType()
        if (!fragment.isChangeCheck) {
            if (fragment.mMainGoodsAdapter.mIsShowGuide) {
                fragment.mMainGoodsAdapter.setIsShowGuide(false)
            }
            // The guide is hidden and path saving is flagged before requestData runs.
            fragment.mPresenter.mShouldSavePath = true
            fragment.requestData()
        }
        fragment.setFilterNum()
    }
}
