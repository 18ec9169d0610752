/*
 * Applies a newly chosen filter map to the fragment, then reloads data; a map equal to the current
 * one is ignored so nothing reloads.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host

class ChooseMapHandler(val fragment: MonitorTiktokGoodsFragment) : (Map<String, Any>) -> Unit {
    override fun invoke(it: Map<String, Any>) {
        if (fragment.mChooseResultParams == it) return
        fragment.processChooseMap(it)
        fragment.mPresenter.mShouldSavePath = true
        fragment.requestData()
        fragment.setFilterNum()
    }
}
