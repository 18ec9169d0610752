/*
 * Blogger search result list that turns on the page trial limit and builds its trial restriction
 * view from the host activity and mRvList.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.zk.baselist.list

import com.talravel.aidata.base.base_list.fragment.ZhiKuanBloggerListFragment
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TrialRestrictionViewDelegate

class ZkSearchBloggerListFragment : ZhiKuanBloggerListFragment() {

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate {
        return TrialRestrictionViewDelegate(supportActivity, mRvList)
    }

    override fun lazyLoadData() {
        // A missing, empty or non-String keyword skips loading entirely, so no request runs before
        // a search term arrives.
        val keyword = getOtherMap()?.get("keyword") as? String
        if (keyword.isNullOrEmpty()) return
        super.lazyLoadData()
    }

    override fun enablePageTrialLimit(): Boolean {
        return true
    }


}
