/*
 * Applies a changed filter selection to the real-time goods fragment and reloads its data and
 * filter count; a map equal to the current one is ignored.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host

class RealTimeGoodsChooseMapListener constructor(private val fragment: MonitorTiktokHostRealTimeGoodsFragment) :
    Function1<Map<String, Any>, Unit> {

    override fun invoke(chooseMap: Map<String, Any>) {
        if (fragment.mChooseResultParams == chooseMap) return
        fragment.processChooseMap(chooseMap)
        fragment.mPresenter.mShouldSavePath = true
        fragment.requestData()
        fragment.setFilterNum()

    }
}
