/*
 * Refreshes the team goods monitors through the presenter, then starts the base subscribe flow
 * labelled "淘系商品" for the activity's mItemId; the itemId argument is not read.
 */
package com.talravel.aidata.mvp.aidata.goods.view.activity

internal class GoodsSubscribeItemAction(private val activity: GoodsDetailActivity) : (String) -> Unit {
    override fun invoke(itemId: String) {
        activity.mPresenter.getTeamGoodsMonitors()
        activity.onBaseSubscribeItemClick("淘系商品", activity.mItemId, true, activity::class.java.name)
    }

}
