package com.talravel.aidata.mvp.aidata.goods.view.fragment

// Forwards a shop subscription click to the base fragment.
class ShopSubscribeItemCallback(private val fragment: TaoBaoGoodsDetailFragment) : (String) -> Unit {
    override fun invoke(shopId: String) {
        val name = fragment.javaClass.name
        // Passes this fragment's class name along with the fixed shop-type label.
        fragment.onBaseSubscribeItemClick("淘系店铺", shopId, true, name)
    }
}
