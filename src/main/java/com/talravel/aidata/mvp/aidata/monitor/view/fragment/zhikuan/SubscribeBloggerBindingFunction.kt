/*
 * Binds an inflated subscribed-blogger fragment view to its generated view binding, as a reusable
 * function object.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan

import android.view.View
import com.talravel.aidata.databinding.FragmentSubInsBinding

internal object SubscribeBloggerBindingFunction : (View) -> FragmentSubInsBinding {
    override fun invoke(v: View): FragmentSubInsBinding {
        return FragmentSubInsBinding.bind(v)
    }
}
