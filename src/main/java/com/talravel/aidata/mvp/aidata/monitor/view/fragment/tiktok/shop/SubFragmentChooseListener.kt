/*
 * Applies a new filter map to the goods sub-fragment unless it equals the current one. It then
 * requests data, updates the filter count and runs quickSyncParams.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.shop

class SubFragmentChooseListener(val fragment: MonitorTiktokShopGoodsSubFragment) : Function1<Map<String, Any>, Unit> {
    override fun invoke(it: Map<String, Any>) {
        fragment.apply {
            if (mChooseResultParams == it) return
            processChooseMap(it)
            mPresenter.mShouldSavePath = true
            requestData()
            setFilterNum()
            quickSyncParams()
        }
    }
}
