/*
 * Exposes the video search binding's bind call as a function object, so a view-to-binding factory
 * can be passed as a value.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok

import android.view.View

import com.talravel.aidata.databinding.FragmentTiktokVideoSearchBaseBinding

/**
 * Binds the video search view to [FragmentTiktokVideoSearchBaseBinding].
 */
internal object TiktokSearchVideoBindingFunction : (View) -> FragmentTiktokVideoSearchBaseBinding {
    /**
     * Creates a new binding object each time it is invoked.
     */
    override fun invoke(view: View): FragmentTiktokVideoSearchBaseBinding =
        FragmentTiktokVideoSearchBaseBinding.bind(view)
}
