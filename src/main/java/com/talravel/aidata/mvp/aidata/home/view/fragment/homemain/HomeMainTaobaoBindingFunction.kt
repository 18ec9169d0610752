/*
 * Turns an inflated fragment view into its generated binding by calling the binding's static bind
 * method.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import android.view.View
import com.talravel.aidata.databinding.FragmentHomeMainTaobaoBinding

internal object HomeMainTaobaoBindingFunction : (View) -> FragmentHomeMainTaobaoBinding {
    override fun invoke(p1: View): FragmentHomeMainTaobaoBinding {
        return FragmentHomeMainTaobaoBinding.bind(p1)
    }
}
