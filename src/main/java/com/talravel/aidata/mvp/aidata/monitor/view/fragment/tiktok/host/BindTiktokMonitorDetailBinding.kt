/*
 * Holds a binding factory that turns an inflated root view into a
 * FragmentTiktokMonitorDetailBinding through the generated bind method.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host

import android.view.View
import com.talravel.aidata.databinding.FragmentTiktokMonitorDetailBinding

private object BindTiktokMonitorDetailBinding : (View) -> FragmentTiktokMonitorDetailBinding {
    override fun invoke(p1: View): FragmentTiktokMonitorDetailBinding =
        FragmentTiktokMonitorDetailBinding.bind(p1)
}
