/*
 * Binds an already inflated fragment view to its generated view-binding class, exposed as a
 * single-argument function object.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib

import android.view.View
import com.talravel.aidata.databinding.FragmentGoodsLibDetailBinding

object GoodsLibDetailBinder : Function1<View, FragmentGoodsLibDetailBinding> {
    override fun invoke(p1: View): FragmentGoodsLibDetailBinding = FragmentGoodsLibDetailBinding.bind(p1)
}
