/*
 * Wraps FragmentTaobaoTopBase1Binding.bind as a plain function that turns an inflated View into
 * its binding.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment

import android.view.View
import com.talravel.aidata.databinding.FragmentTaobaoTopBase1Binding

private object BaseTaoBaoTopFragmentBinding : (View) -> FragmentTaobaoTopBase1Binding {
    override fun invoke(view: View): FragmentTaobaoTopBase1Binding {
        return FragmentTaobaoTopBase1Binding.bind(view)
    }
}
