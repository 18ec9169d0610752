/*
 * Wraps the generated binding's bind call as a function object, so a view-to-binding factory can
 * be handed around as a value.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok

import android.view.View

import com.talravel.aidata.databinding.FragmentSearchShopTiktokBinding

/**
 * Binds the shop search view to [FragmentSearchShopTiktokBinding].
 */
internal object TiktokSearchShopBindingFunction : (View) -> FragmentSearchShopTiktokBinding {
    /**
     * Returns a fresh binding on each call, bound to the given view.
     */
    override fun invoke(view: View): FragmentSearchShopTiktokBinding =
        FragmentSearchShopTiktokBinding.bind(view)
}
