/*
 * Starts the activity's base subscribe flow for the given value, labelled "淘系店铺" and passing true.
 */
package com.talravel.aidata.mvp.aidata.goods.view.activity

internal class RequestShopSubscribeItemAction(private val activity: GoodsDetailActivity) : (String) -> Unit {
    override fun invoke(value : String) {
        activity.onBaseSubscribeItemClick("淘系店铺", value, true, activity::class.java.name)
    }
}
