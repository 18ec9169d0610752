/*
 * Palette search result list: the page trial limit is enabled, the restriction view is built over
 * mRvList, and loading waits until a keyword is present.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.zk.baselist.list

import com.talravel.aidata.base.base_list.fragment.ZhiKuanPaletteListFragment
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TrialRestrictionViewDelegate

class ZkSearchPaletteListFragment : ZhiKuanPaletteListFragment() {

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate {
        return TrialRestrictionViewDelegate(supportActivity, mRvList)
    }

    override fun lazyLoadData() {
        // The as? cast turns a non-String keyword into null, which isNullOrEmpty treats like an
        // absent one, so the method returns before super loads.
        val keyword = getOtherMap()?.get("keyword") as? String
        if (keyword.isNullOrEmpty()) return
        super.lazyLoadData()
    }

    override fun enablePageTrialLimit(): Boolean {
        return true
    }

}
