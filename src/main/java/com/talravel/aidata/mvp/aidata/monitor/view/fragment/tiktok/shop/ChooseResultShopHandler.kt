/*
 * Applies a new filter-choice map to a shop-cooperation sub-fragment. An equal map is ignored;
 * otherwise the data request runs before industry listeners and the filter count are updated.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.shop

internal class ChooseResultShopHandler(private val fragment: MonitorTiktokShopCoopHostSubFragment) :
    (Map<String, Any>) -> Unit {
    override fun invoke(map: Map<String, Any>) {
        if (fragment.mChooseResultParams == map) return
        val last = fragment.mChooseResultParams.toMap()
        fragment.processChooseMap(map)
        fragment.mPresenter.mShouldSavePath = true
        fragment.requestData()
        fragment.notifyIndustryChanged(last, fragment.mChooseResultParams)
        fragment.setFilterNum()
    }

}
