/*
 * Wraps FragmentTiktokMonitorDetailBinding.bind as a (View) -> binding function object, for
 * callers that expect such a function.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host

import android.view.View

import com.talravel.aidata.databinding.FragmentTiktokMonitorDetailBinding

internal object DetailBindingFunction : (View) -> FragmentTiktokMonitorDetailBinding {
    override fun invoke(view: View) = FragmentTiktokMonitorDetailBinding.bind(view)
}
