/*
 * Passes a clicked shop id, a fixed label and the fragment class name to the fragment's subscribe
 * handler.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment

internal class ShopItemClickCallback(private val fragment: DetailMainFragment) : (String) -> Unit {
    override fun invoke(id: String) {
        val from = fragment.javaClass.name
        fragment.onBaseSubscribeItemClick("淘系店铺", id, true, from)
    }
}
