/*
 * Wraps FragmentTiktokMonitorDetailBinding.bind in a stateless View-to-binding function object, so
 * it can be passed where such a factory is expected.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host

import android.view.View

import com.talravel.aidata.databinding.FragmentTiktokMonitorDetailBinding

internal object MonitorTiktokHostCoopBrandSubBinder : (View) -> FragmentTiktokMonitorDetailBinding {
    override fun invoke(p0: View): FragmentTiktokMonitorDetailBinding =
        FragmentTiktokMonitorDetailBinding.bind(p0)
}
