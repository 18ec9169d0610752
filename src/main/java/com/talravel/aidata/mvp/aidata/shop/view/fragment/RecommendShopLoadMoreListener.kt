/*
 * A load-more callback that ignores every request for another page.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment

import com.chad.library.adapter.base.BaseQuickAdapter

internal object RecommendShopLoadMoreListener : BaseQuickAdapter.RequestLoadMoreListener {

    override fun onLoadMoreRequested() {
    }

}
