/*
 * Replaces the fragment's filter params with a newly chosen map, restarts from page 1, and reloads
 * the goods data.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.taobao

internal class ChooseResultParamsAction(
    private val fragment: MonitorTaobaoGoodsAllFragment
) : (Map<String, Any>) -> Unit {
    override fun invoke(map: Map<String, Any>) {
        if (map == fragment.mChooseResultParams) {
            return
        }
        // Snapshot taken before clearing, because the live map is mutated in place and
        // notifyIndustryChanged compares old against new.
        val oldMap = fragment.mChooseResultParams.toMap()
        fragment.mChooseResultParams.clear()
        fragment.mChooseResultParams.putAll(map)
        fragment.mPageNo = 1
        fragment.setFilterNum()
        fragment.mPresenter.mShouldSavePath = true
        fragment.getGoodsData(isUpdateFilter = true)
        fragment.notifyIndustryChanged(oldMap, fragment.mChooseResultParams)
        fragment.quickSyncParams()
    }
}
