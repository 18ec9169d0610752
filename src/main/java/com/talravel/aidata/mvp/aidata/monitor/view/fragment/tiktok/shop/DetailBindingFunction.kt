/*
 * A singleton function object that binds an already inflated view to
 * FragmentTiktokMonitorDetailBinding, usable wherever a (View) -> binding factory is expected.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.shop

import android.view.View
import com.talravel.aidata.databinding.FragmentTiktokMonitorDetailBinding

/**
 * 详情 Fragment 的 ViewBinding 工厂函数，指向 `FragmentTiktokMonitorDetailBinding.bind(View)`。
 */
private object DetailBindingFunction : (View) -> FragmentTiktokMonitorDetailBinding {
    override fun invoke(view: View) = FragmentTiktokMonitorDetailBinding.bind(view)
}
