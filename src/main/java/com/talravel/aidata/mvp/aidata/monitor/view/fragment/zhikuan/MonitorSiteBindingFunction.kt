/*
 * Binds an already inflated monitor-site fragment view to its generated view binding, as a
 * reusable function object.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan

import android.view.View
import com.talravel.aidata.databinding.FragmentMonitorSiteBinding

internal object MonitorSiteBindingFunction : (View) -> FragmentMonitorSiteBinding {
    override fun invoke(v: View): FragmentMonitorSiteBinding {
        return FragmentMonitorSiteBinding.bind(v)
    }
}
