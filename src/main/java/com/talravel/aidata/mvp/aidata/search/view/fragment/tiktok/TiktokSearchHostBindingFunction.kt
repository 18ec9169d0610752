/*
 * Adapts the generated binding's static bind call into a function value, so it can be passed
 * wherever a view-to-binding factory is expected.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok

import android.view.View

import com.talravel.aidata.databinding.FragmentSearchShopTiktokBinding

/**
 * Binds the host search view to [FragmentSearchShopTiktokBinding].
 */
internal object TiktokSearchHostBindingFunction : (View) -> FragmentSearchShopTiktokBinding {
    /**
     * Builds a new binding on each call for the view it is given.
     */
    override fun invoke(view: View): FragmentSearchShopTiktokBinding =
        FragmentSearchShopTiktokBinding.bind(view)
}
