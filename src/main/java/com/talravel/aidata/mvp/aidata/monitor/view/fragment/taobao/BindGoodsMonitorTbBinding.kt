/*
 * Wraps the generated bind call as a function value that turns a root View into
 * FragmentHomeGoodsMonitorTbBinding.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.taobao

import android.view.View
import com.talravel.aidata.databinding.FragmentHomeGoodsMonitorTbBinding

internal object BindGoodsMonitorTbBinding : (View) -> FragmentHomeGoodsMonitorTbBinding {
    override fun invoke(view: View) = FragmentHomeGoodsMonitorTbBinding.bind(view)
}
