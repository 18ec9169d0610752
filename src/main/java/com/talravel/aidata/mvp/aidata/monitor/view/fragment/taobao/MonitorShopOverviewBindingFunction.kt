/*
 * Exposes the generated binding's bind call as a function value, turning an already inflated view
 * into its FragmentHomeShopOverviewMonitorBinding.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.taobao

import android.view.View

import com.talravel.aidata.databinding.FragmentHomeShopOverviewMonitorBinding

object MonitorShopOverviewBindingFunction : (View) -> FragmentHomeShopOverviewMonitorBinding {
    override fun invoke(p1: View): FragmentHomeShopOverviewMonitorBinding = FragmentHomeShopOverviewMonitorBinding.bind(p1)
}
