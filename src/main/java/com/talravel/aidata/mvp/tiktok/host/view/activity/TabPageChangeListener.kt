/*
 * Keeps the tab strip in step with the pager: each page selection highlights the matching tab and
 * re-lays out the sell-goods pager.
 */
package com.talravel.aidata.mvp.tiktok.host.view.activity

import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeGoodsLibTypeAdapter
import com.talravel.aidata.utils.adapter.OnPageChangeListenerAdapter

internal class TabPageChangeListener(
    private val tabLayoutAdapter: HomeGoodsLibTypeAdapter,
    private val activity: TikTokHostDetailActivity
) : OnPageChangeListenerAdapter() {

    override fun onPageSelected(position: Int) {

        tabLayoutAdapter.selectItem(position)
        // Asks mVp to lay out again after the selection changes.
        activity.mBinding.mSellGoodsProfileCv.mVp.requestLayout()
    }

}
