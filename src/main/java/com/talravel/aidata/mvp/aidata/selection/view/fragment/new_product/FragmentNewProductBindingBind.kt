package com.talravel.aidata.mvp.aidata.selection.view.fragment.new_product

import android.view.View
import com.talravel.aidata.databinding.FragmentNewProductBinding
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Lets FragmentNewProductBinding.bind be passed as a (View) -> binding function; it wraps an
 * existing view and inflates nothing.
 */
internal object FragmentNewProductBindingBind : FunctionReferenceImpl(1, FragmentNewProductBinding::class.java, "bind", "bind(Landroid/view/View;)Lcom/talravel/aidata/databinding/FragmentNewProductBinding;", 0), Function1<View, FragmentNewProductBinding> {
    override fun invoke(view: View): FragmentNewProductBinding = FragmentNewProductBinding.bind(view)
}
