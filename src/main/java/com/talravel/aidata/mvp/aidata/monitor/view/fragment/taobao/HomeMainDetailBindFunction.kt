/*
 * Binds an already-inflated view to FragmentHomeMainDetailBinding, for use wherever a (View) ->
 * binding function is expected.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.taobao

import android.view.View

import com.talravel.aidata.databinding.FragmentHomeMainDetailBinding

internal object HomeMainDetailBindFunction : (View) -> FragmentHomeMainDetailBinding {
    override fun invoke(view: View): FragmentHomeMainDetailBinding =
        FragmentHomeMainDetailBinding.bind(view)
}
