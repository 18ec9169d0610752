/*
 * Wraps the generated view binding as a function, so a caller can turn the fragment's root View
 * into a FragmentHomeMainSelectedBinding.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import android.view.View

import com.talravel.aidata.databinding.FragmentHomeMainSelectedBinding

/**
 * 绑定布局.
 */
private object FragmentBindFunction : Function1<View, FragmentHomeMainSelectedBinding> {
    override fun invoke(p1: View): FragmentHomeMainSelectedBinding {
        return FragmentHomeMainSelectedBinding.bind(p1)
    }

}
