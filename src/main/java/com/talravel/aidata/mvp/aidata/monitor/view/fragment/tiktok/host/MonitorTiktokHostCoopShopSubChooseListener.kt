package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host

/**
 * Applies a new filter choice and reloads the data when it differs from the current one.
 */
internal class MonitorTiktokHostCoopShopSubChooseListener(
    val owner: MonitorTiktokHostCoopShopSubFragment
) : (Map<String, Any>) -> Unit {
    override fun invoke(params: Map<String, Any>) {
        // Equal maps mean nothing changed, so no request, sync or filter count update happens.
        if (owner.mChooseResultParams==params){
            return
        }
        owner.processChooseMap(params)
        owner.mPresenter.mShouldSavePath = true
        owner.requestData()
        owner.quickSyncParams()
        owner.setFilterNum()
    }
}
