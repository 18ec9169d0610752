/*
 * Serves as a function from a view to its FragmentTiktokGoodsTagBinding, calling bind on every
 * invocation.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib

import com.talravel.aidata.databinding.FragmentTiktokGoodsTagBinding

internal object TikTokGoodsTagBinder : (android.view.View) -> FragmentTiktokGoodsTagBinding {
    override fun invoke(view: android.view.View): FragmentTiktokGoodsTagBinding = FragmentTiktokGoodsTagBinding.bind(view)
}
