/*
 * Turns an already inflated view into its sell-detail binding through a singleton function object
 * of type (View) -> binding.
 */
package com.talravel.aidata.mvp.aidata.goods.view.fragment

import android.view.View

import com.talravel.aidata.databinding.FragmentGoodsDetailSellDetailBinding

internal object GoodsSellDetailBindingFactory : (View) -> FragmentGoodsDetailSellDetailBinding {
    override fun invoke(view: View): FragmentGoodsDetailSellDetailBinding =
        FragmentGoodsDetailSellDetailBinding.bind(view)

}
