/*
 * Attaches an already inflated view to FragmentTaobaoNewImageGalleryBinding, exposed as a reusable
 * (View) -> binding function object.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib

import android.view.View

import com.talravel.aidata.databinding.FragmentTaobaoNewImageGalleryBinding

internal object TaobaoNewImageGalleryBindFunction : (View) -> FragmentTaobaoNewImageGalleryBinding {
    override fun invoke(view: View): FragmentTaobaoNewImageGalleryBinding
            = FragmentTaobaoNewImageGalleryBinding.bind(view)
}
