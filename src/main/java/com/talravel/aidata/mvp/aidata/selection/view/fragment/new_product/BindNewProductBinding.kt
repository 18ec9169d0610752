/*
 * Adapts the generated binding's bind call to a function type that maps a View to
 * FragmentNewProductBinding.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.new_product

import android.view.View
import com.talravel.aidata.databinding.FragmentNewProductBinding

private object BindNewProductBinding :
    Function1<View, FragmentNewProductBinding> {
    override fun invoke(p0: View): FragmentNewProductBinding = FragmentNewProductBinding.bind(p0)
}
