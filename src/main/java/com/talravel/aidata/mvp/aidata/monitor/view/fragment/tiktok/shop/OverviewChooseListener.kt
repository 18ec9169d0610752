/*
 * Reacts to a new filter selection on the overview fragment. An unchanged map is ignored;
 * otherwise the choice is applied, the shop list is reloaded, and the industry and filter-count
 * state is updated.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.shop

class OverviewChooseListener(val fragment: MonitorTiktokShopOverviewFragment) : Function1<Map<String, Any>, Unit> {
    override fun invoke(it: Map<String, Any>) {
        fragment.apply {
            if (mChooseResultParams == it) return
            // Copy taken before processChooseMap changes mChooseResultParams, so
            // notifyIndustryChanged can compare the old params with the new ones.
            val mOldChooseParams = mChooseResultParams.toMap()
            processChooseMap(it)
            mPresenter.mShouldSavePath = true
            mPresenter.getShopList(true)
            notifyIndustryChanged(mOldChooseParams, mChooseResultParams)
            setFilterNum()
        }
    }
}
