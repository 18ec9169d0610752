/*
 * Turns an already inflated view into an ActivityGoodsDetailBinding by calling the generated
 * static bind.
 */
package com.talravel.aidata.mvp.aidata.goods.view.fragment

import android.view.View
import com.talravel.aidata.databinding.ActivityGoodsDetailBinding

internal object GoodsDetailBindingBinder : Function1<View, ActivityGoodsDetailBinding> {
    override fun invoke(view: View): ActivityGoodsDetailBinding = ActivityGoodsDetailBinding.bind(view)
}
