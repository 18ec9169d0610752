/*
 * Wraps the generated bind call as a View-to-binding function object.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host

import android.view.View
import com.talravel.aidata.databinding.FragmentTiktokMonitorDetailBinding

object BindMonitorDetailBinding : Function1<View, FragmentTiktokMonitorDetailBinding> {
    override fun invoke(view: View): FragmentTiktokMonitorDetailBinding = FragmentTiktokMonitorDetailBinding.bind(view)
}
