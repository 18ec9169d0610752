/*
 * Function object that turns a fragment's root view into its FragmentShopDetailGoodsLibBinding
 * through the generated bind method.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment

import android.view.View
import com.talravel.aidata.databinding.FragmentShopDetailGoodsLibBinding

internal object ShopDetailGoodsBinder : (View) -> FragmentShopDetailGoodsLibBinding {
    override operator fun invoke(view: View): FragmentShopDetailGoodsLibBinding = FragmentShopDetailGoodsLibBinding.bind(view)
}
