package com.talravel.aidata.mvp.aidata.selection.view.fragment.new_product

import android.view.View
import com.talravel.aidata.databinding.FragmentNewProductBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference of arity 1 to FragmentNewProductBinding.bind, usable wherever a
 * View-to-binding function is expected.
 */
private object BindNewProductBinding :
    FunctionReferenceImpl(
        1,
        FragmentNewProductBinding::class.java,
        "bind",
        "bind(Landroid/view/View;)Lcom/talravel/aidata/databinding/FragmentNewProductBinding;",
        0
    ), Function1<View, FragmentNewProductBinding> {
    override fun invoke(p0: View): FragmentNewProductBinding = FragmentNewProductBinding.bind(p0)
}
