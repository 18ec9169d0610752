/*
 * Applies a changed filter selection to the real-time live fragment, notifying industry changes
 * before reloading data, filter count and quick sync; an equal map is ignored.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host

class RealTimeLiveChooseMapListener constructor(private val fragment: MonitorTiktokHostRealTimeLiveFragment) :
    Function1<Map<String, Any>, Unit> {

    override fun invoke(chooseMap: Map<String, Any>) {
        if (fragment.mChooseResultParams == chooseMap) return
        // Copied before processChooseMap overwrites the current params.
        val oldChooseResult = fragment.mChooseResultParams.toMap()
        fragment.processChooseMap(chooseMap)
        fragment.notifyIndustryChanged(oldChooseResult, fragment.mChooseResultParams)
        fragment.mPresenter.mShouldSavePath = true
        fragment.requestData()
        fragment.setFilterNum()
        fragment.quickSyncParams()
    }
}
