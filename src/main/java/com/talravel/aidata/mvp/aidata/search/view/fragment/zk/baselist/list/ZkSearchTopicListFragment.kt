/*
 * Topic search result list that enables the page trial limit, waits for a keyword before loading,
 * and logs a search_result_click event through BuriedPointUtil whenever the base class fires its
 * click event.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.zk.baselist.list

import com.talravel.aidata.base.base_list.fragment.ZhiKuanTopicListFragment
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TrialRestrictionViewDelegate

class ZkSearchTopicListFragment : ZhiKuanTopicListFragment() {

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate {
        return TrialRestrictionViewDelegate(supportActivity, mRvList)
    }

    override fun initWidget() {
        super.initWidget()
        // Every click reports the same fixed tab value "INS", whichever topic was clicked.
        setClickEvent {
            BuriedPointUtil.buriedPoint(context, "search_result_click", "搜索结果点击"
                , mapOf("tab" to "INS")
            )
        }
    }

    override fun lazyLoadData() {
        val keyword = getOtherMap()?.get("keyword") as? String
        if (keyword.isNullOrEmpty()) return
        super.lazyLoadData()
    }


    override fun enablePageTrialLimit(): Boolean {
        return true
    }

}
