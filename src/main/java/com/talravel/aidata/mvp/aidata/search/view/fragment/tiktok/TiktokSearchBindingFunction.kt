/*
 * Turns an already inflated root view into its generated FragmentTiktokSearchBaseBinding.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok

import android.view.View
import com.talravel.aidata.databinding.FragmentTiktokSearchBaseBinding

internal object TiktokSearchBindingFunction : Function1<View, FragmentTiktokSearchBaseBinding> {
    /**
     * bind only wraps an existing view and does not inflate a new layout.
     */
    override fun invoke(p1: View): FragmentTiktokSearchBaseBinding {
        return FragmentTiktokSearchBaseBinding.bind(p1)
    }
}
