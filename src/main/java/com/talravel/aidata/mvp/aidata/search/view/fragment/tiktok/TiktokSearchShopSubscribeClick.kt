/*
 * Reports a subscribe click for the held shop to the fragment, with a fixed shop type label and
 * the fragment's class name.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok

import com.talravel.aidata.mvp.tiktok.search.model.TiktokBaseShopBean

internal class TiktokSearchShopSubscribeClick(
    private val fragment: TiktokSearchShopFragment,
    private val bean: TiktokBaseShopBean
) : ((String) -> Unit) {
    override fun invoke(it: String) {
        fragment.onBaseSubscribeItemClick("抖音店铺", bean.shopId, true, fragment.javaClass.name)
    }
}
