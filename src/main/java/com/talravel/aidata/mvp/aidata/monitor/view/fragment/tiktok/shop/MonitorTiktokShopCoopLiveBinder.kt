/*
 * Turns an already inflated root view into a FragmentTiktokMonitorDetailBinding through the
 * generated bind method, so it can serve as a (View) -> binding function.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.shop

import android.view.View
import com.talravel.aidata.databinding.FragmentTiktokMonitorDetailBinding

/** 抖音带货直播View绑定器 */
private object MonitorTiktokShopCoopLiveBinder : (View) -> FragmentTiktokMonitorDetailBinding {

    override fun invoke(view: View): FragmentTiktokMonitorDetailBinding {
        return FragmentTiktokMonitorDetailBinding.bind(view)
    }
}
