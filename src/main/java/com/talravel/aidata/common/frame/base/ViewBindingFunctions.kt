package com.talravel.aidata.common.frame.base

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

/**
 * [viewBinding] of fragment, for callers that pass the fragment.
 */
fun <T : ViewBinding> viewBinding(fragment: Fragment, bind: (View) -> T): ReadOnlyProperty<Any?, T> =
    fragment.viewBinding(bind)
