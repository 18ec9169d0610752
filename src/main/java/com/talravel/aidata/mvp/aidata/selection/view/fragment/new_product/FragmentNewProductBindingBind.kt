/*
 * Adapts the generated FragmentNewProductBinding.bind into a (View) -> binding function value, so
 * it can be passed wherever one is expected.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.new_product

import android.view.View
import com.talravel.aidata.databinding.FragmentNewProductBinding
import kotlin.jvm.functions.Function1

internal object FragmentNewProductBindingBind : Function1<View, FragmentNewProductBinding> {
    override fun invoke(view: View): FragmentNewProductBinding = FragmentNewProductBinding.bind(view)
}
