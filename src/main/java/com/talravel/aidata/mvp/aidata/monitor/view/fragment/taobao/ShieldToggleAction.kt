/*
 * Opens the shield or unmask dialog for one goods item through GoodsShieldDelegate, using the
 * fragment's child fragment manager. The dialog is chosen from item.isShield, not from the Boolean
 * passed to invoke.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.taobao

import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.view.support.GoodsShieldDelegate
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.MonitorTaobaoGoodsFragment

import kotlin.jvm.internal.Lambda

/**
 * 屏蔽 / 取消屏蔽按钮的 [showShieldOrUnmaskDialog] 调用。
 */
internal class ShieldToggleAction(
    private val fragment: MonitorTaobaoGoodsFragment,
    private val item: HomeMainGoodsBean,
) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(isShielded: Boolean) {
        // A null itemId is passed as an empty string.
        GoodsShieldDelegate.showShieldOrUnmaskDialog(
            fragment.childFragmentManager,
            item.itemId ?: "",
            item.isShield
        )
    }
}
