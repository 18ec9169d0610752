/*
 * Applies a new filter-choice map to a video sub-fragment, then refreshes its filter count,
 * industry listeners, synced params and the first page of videos.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host

internal class ChooseResultVideoHandler(private val fragment: MonitorTiktokVideoSubFragment) :
    (Map<String, Any>) -> Unit {
    override fun invoke(p1: Map<String, Any>) {
        // An equal map returns early, so nothing reloads.
        if (fragment.mChooseResultParams == p1) return
        // Snapshot of the previous choice.
        val last = fragment.mChooseResultParams.toMap()

        fragment.processChooseMap(p1)
        fragment.setFilterNum()
        fragment.mPresenter.mShouldSavePath = true
        fragment.notifyIndustryChanged(last, fragment.mChooseResultParams)
        fragment.quickSyncParams()
        fragment.mPresenter.getVideoList(true)
    }
}
