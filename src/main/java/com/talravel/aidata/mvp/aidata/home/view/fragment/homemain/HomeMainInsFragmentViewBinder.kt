/*
 * A stateless function object that binds an inflated root view to FragmentHomeMainBaseBinding;
 * bind throws if required child views are missing.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import android.view.View
import com.talravel.aidata.databinding.FragmentHomeMainBaseBinding

internal object HomeMainInsFragmentViewBinder : (View) -> FragmentHomeMainBaseBinding {
    override fun invoke(view: View): FragmentHomeMainBaseBinding = FragmentHomeMainBaseBinding.bind(view)
}
