/*
 * Exposes FragmentTiktokMonitorDetailBinding.bind as a singleton (View) -> binding function
 * object, usable wherever such a function value is expected.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.shop

import android.view.View

import com.talravel.aidata.databinding.FragmentTiktokMonitorDetailBinding

object OverviewBindingFunction : (View) -> FragmentTiktokMonitorDetailBinding {
    override fun invoke(p1: View): FragmentTiktokMonitorDetailBinding {
        return FragmentTiktokMonitorDetailBinding.bind(p1)
    }
}
