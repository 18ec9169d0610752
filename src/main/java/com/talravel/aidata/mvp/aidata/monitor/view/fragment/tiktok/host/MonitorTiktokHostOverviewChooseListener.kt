package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host

/**
 * Applies a new filter choice and reloads the host list when it differs from the current one.
 */
internal class MonitorTiktokHostOverviewChooseListener(
    val owner: MonitorTiktokHostOverviewFragment
) : (Map<String, Any>) -> Unit {
    override fun invoke(params: Map<String, Any>) {
        // Equal maps mean nothing changed, so no reload, notify or sync happens.
        if (owner.mChooseResultParams == params) {
            return
        }
        // Copied before processChooseMap so notifyIndustryChanged receives both the old and the
        // new choice.
        val cloneParams = owner.mChooseResultParams.toMap()
        owner.processChooseMap(params)
        owner.mPresenter.mShouldSavePath = true
        owner.mPresenter.getHostList(true)
        owner.notifyIndustryChanged(
            cloneParams,
            owner.mChooseResultParams
        )
        owner.quickSyncParams()
        owner.setFilterNum()
    }
}
