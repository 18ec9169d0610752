/*
 * Wraps FragmentHomeMainBaseBinding.bind in a singleton function object of type (View) -> binding,
 * so it can be passed around as a plain function value.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import android.view.View
import com.talravel.aidata.databinding.FragmentHomeMainBaseBinding

internal object FragmentHomeMainBaseBindFunction : (View) -> FragmentHomeMainBaseBinding {
    override fun invoke(p1: View): FragmentHomeMainBaseBinding {
        return FragmentHomeMainBaseBinding.bind(p1)
    }
}
