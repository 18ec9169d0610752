/*
 * Binds an already inflated view to the video layout's binding; the video fragment passes this
 * object to its viewBinding delegate.
 */
package com.talravel.aidata.mvp.aidata.goods.view.fragment

import android.view.View

import com.talravel.aidata.databinding.FragmentGoodsVideoBinding

internal object GoodsVideoBindingFactory : (View) -> FragmentGoodsVideoBinding {
    override fun invoke(view: View): FragmentGoodsVideoBinding =
        FragmentGoodsVideoBinding.bind(view)

}
