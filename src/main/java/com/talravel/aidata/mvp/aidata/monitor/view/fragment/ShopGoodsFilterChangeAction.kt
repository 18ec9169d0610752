/*
 * Applies a changed shop-goods filter map. It updates the fragment's filters, sets
 * mShouldSavePath, reloads data and refreshes the filter count.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment

import com.talravel.aidata.utils.AppUtils

@Suppress("FunctionName")
// region Lambda: 筛选条件变化的回调
internal class ShopGoodsFilterChangeAction(
        private val fragment: MonitorTiktokShopGoodsHotFragment
) : (HashMap<String, String>) -> Unit {
    override fun invoke(map: HashMap<String, String>) {
        // A map equal to the current mMap returns early, so nothing reloads.
        if (AppUtils.strMapIsEquals(fragment.mMap, map)) return
        fragment.processChooseMap(map)
        fragment.mPresenter.mShouldSavePath = true
        fragment.requestData()
        fragment.setFilterNum()
    }
}
// endregion
