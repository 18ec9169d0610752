/*
 * Starts the "淘系商品" subscribe flow for the activity's mItemId without refreshing team goods
 * monitors first; itemId is not read.
 */
package com.talravel.aidata.mvp.aidata.goods.view.activity

internal class SystemAdapterSubscribeItemPlainAction(private val activity: GoodsDetailActivity) : (String) -> Unit {
    override fun invoke(itemId: String) {
        activity.onBaseSubscribeItemClick("淘系商品", activity.mItemId, true, activity::class.java.name)
    }
}
