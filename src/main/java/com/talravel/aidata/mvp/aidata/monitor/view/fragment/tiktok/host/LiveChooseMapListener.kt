/*
 * Applies a changed filter selection to the live fragment, reloading data and then refreshing
 * industry, quick-sync and filter-count state; a map equal to the current one does nothing.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host

class LiveChooseMapListener constructor(private val fragment: MonitorTiktokLiveFragment) : Function1<Map<String, Any>, Unit> {
    override fun invoke(chooseMap: Map<String, Any>) {
        if (fragment.mChooseResultParams == chooseMap) return
        // Snapshot taken before processChooseMap so the previous selection survives for the
        // industry change notification.
        val oldChooseResult = fragment.mChooseResultParams.toMap()
        fragment.processChooseMap(chooseMap)
        fragment.mPresenter.mShouldSavePath = true
        fragment.requestData()
        fragment.notifyIndustryChanged(oldChooseResult, fragment.mChooseResultParams)
        fragment.quickSyncParams()
        fragment.setFilterNum()
    }

}
