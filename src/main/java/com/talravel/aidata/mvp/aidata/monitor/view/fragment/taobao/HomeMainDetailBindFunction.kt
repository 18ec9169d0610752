package com.talravel.aidata.mvp.aidata.monitor.view.fragment.taobao

import android.view.View

import com.talravel.aidata.databinding.FragmentHomeMainDetailBinding

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Callable reference to FragmentHomeMainDetailBinding.bind, usable wherever a (View) -> binding
 * function is expected.
 */
internal object HomeMainDetailBindFunction : FunctionReferenceImpl(1, FragmentHomeMainDetailBinding::class.java, "bind", "bind(Landroid/view/View;)Lcom/talravel/aidata/databinding/FragmentHomeMainDetailBinding;", 0), (View) -> FragmentHomeMainDetailBinding {
    override fun invoke(view: View): FragmentHomeMainDetailBinding =
        FragmentHomeMainDetailBinding.bind(view)
}
