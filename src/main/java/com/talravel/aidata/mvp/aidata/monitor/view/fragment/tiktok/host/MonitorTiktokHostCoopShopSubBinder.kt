/*
 * Turns an inflated view into FragmentTiktokMonitorDetailBinding through a singleton function
 * object, usable wherever a View-to-binding function is taken.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host

import android.view.View

import com.talravel.aidata.databinding.FragmentTiktokMonitorDetailBinding

internal object MonitorTiktokHostCoopShopSubBinder : (View) -> FragmentTiktokMonitorDetailBinding {
    override fun invoke(p0: View): FragmentTiktokMonitorDetailBinding =
        FragmentTiktokMonitorDetailBinding.bind(p0)
}
