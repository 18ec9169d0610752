/*
 * A stateless function object that binds an already inflated root view to FragmentHomeMainBinding
 * through the generated bind method.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import android.view.View
import com.talravel.aidata.databinding.FragmentHomeMainBinding

internal object HomeMainFragmentViewBinder : (View) -> FragmentHomeMainBinding {
    override fun invoke(view: View): FragmentHomeMainBinding = FragmentHomeMainBinding.bind(view)
}
