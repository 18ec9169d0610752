/*
 * Handles a new filter-choice map. It applies the map to the fragment's filter state, switches the
 * list type when needed, reloads the data and refreshes the filter count.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.taobao

import kotlin.jvm.internal.Lambda

/**
 * 筛选结果回调：参数变化时同步筛选条件并重新请求数据。
 */
internal class ChooseResultListener(
    private val fragment: MonitorTaobaoGoodsFragment,
) : Lambda<Unit>(1), (Map<String, Any>) -> Unit {
    override fun invoke(it: Map<String, Any>) {
        // Maps are compared by content, so an unchanged selection is ignored entirely.
        if (it == fragment.mChooseResultParams) return
        // Read before processChooseMap overwrites it, so the check below can detect a Sell_type
        // change.
        val sell = fragment.mChooseResultParams["Sell_type"]
        fragment.processChooseMap(it as Map<String, String>)
        fragment.quickSyncParams()
        if (fragment.mPresenter.mTitle != "热销" && sell != fragment.mChooseResultParams["Sell_type"]) {
            fragment.changeType()
        }
        if (!fragment.isChangeCheck) {
            if (fragment.mMainGoodsAdapter.mIsShowGuide) {
                fragment.mMainGoodsAdapter.setIsShowGuide(false)
            }
            fragment.mPresenter.mShouldSavePath = true
            fragment.requestData()
        }
        fragment.setFilterNum()
    }
}
