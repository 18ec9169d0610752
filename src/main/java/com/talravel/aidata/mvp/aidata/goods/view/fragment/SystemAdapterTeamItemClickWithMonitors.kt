/*
 * First asks the presenter to fetch team goods monitors, then runs the fragment's subscribe
 * handler for mItemId with a fixed category label.
 */
package com.talravel.aidata.mvp.aidata.goods.view.fragment

internal class SystemAdapterTeamItemClickWithMonitors(val fragment: TaoBaoGoodsDetailFragment) : Function1<String, Unit> {
    override fun invoke(itemId: String) {
        fragment.mPresenter.getTeamGoodsMonitors()
        fragment.onBaseSubscribeItemClick("淘系商品", fragment.mItemId, true, fragment.javaClass.name)
    }
}
