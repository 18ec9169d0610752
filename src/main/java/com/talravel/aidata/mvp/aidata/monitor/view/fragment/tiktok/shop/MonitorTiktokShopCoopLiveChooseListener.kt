/*
 * Applies a new filter map from the choose panel to the live fragment. It skips maps equal to the
 * current filters; otherwise it reloads data, reports the industry change and refreshes the filter
 * count.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.shop

/** 抖音带货直播-过滤刷新监听 */
internal class MonitorTiktokShopCoopLiveChooseListener(
    private val fragment: MonitorTiktokShopCoopLiveFragment
) : (Map<String, Any?>) -> Unit {

    override fun invoke(filterMap: Map<String, Any?>) {
        if (fragment.mChooseResultParams == filterMap) return

        // Copied before processChooseMap updates the filters, so the old values are still there to
        // compare.
        val oldFilterMap = fragment.mChooseResultParams.toMap()
        fragment.processChooseMap(filterMap as Map<String, Any>)
        fragment.mPresenter.mShouldSavePath = true
        fragment.requestData()
        fragment.notifyIndustryChanged(oldFilterMap, fragment.mChooseResultParams)
        fragment.setFilterNum()
    }
}
