/*
 * Wraps the generated FragmentHomeGoodsLibAllFragmentBinding.bind as a (View) -> binding function
 * object, so it can be passed wherever such a function is expected.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib

import android.view.View

import com.talravel.aidata.databinding.FragmentHomeGoodsLibAllFragmentBinding

internal object BindHomeGoodsLibAllBinding : (View) -> FragmentHomeGoodsLibAllFragmentBinding {

    override fun invoke(root: View): FragmentHomeGoodsLibAllFragmentBinding {
        return FragmentHomeGoodsLibAllFragmentBinding.bind(root)
    }

}
