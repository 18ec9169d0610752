/*
 * Opens the shield dialog for one shop and tells it whether to offer shielding or unmasking. When
 * the dialog reports success, the new state is broadcast as a sticky event bus event.
 */
package com.talravel.aidata.mvp.aidata.home.view.support

import androidx.fragment.app.FragmentManager
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.mvp.aidata.home.view.dialog.BaseShieldDialogFragment
import com.talravel.aidata.mvp.aidata.home.view.dialog.ShopShieldDialogFragment
import com.talravel.aidata.utils.FragmentHelper
import org.greenrobot.eventbus.EventBus

object ShopShieldDelegate {
    fun showShieldOrUnmaskDialog(fragmentManager: FragmentManager, shopId: String, currentIsShield: Boolean) {
        // The dialog performs the opposite of the current state: a currently shielded shop (true)
        // gets false, so the dialog offers unmasking.
        val isOperate = !currentIsShield
        val ext = mapOf<String, Any>(
            "extra_key_show_shield_function" to isOperate
        )
        FragmentHelper.newInstance<ShopShieldDialogFragment>(ShopShieldDialogFragment::class.java, shopId, ext)
            .setCallback(object : BaseShieldDialogFragment.OnResultCallback {
                override fun onSuccess() {
                    // A sticky post is still delivered to subscribers that register after the
                    // dialog closes; the event carries the shop id and the new shield flag under
                    // code 101.
                    EventBus.getDefault().postSticky(
                        BaseEventBean(
                            101, params = mapOf(
                                "id" to shopId,
                                "is_shield" to isOperate,
                            )
                        )
                    )
                }

                // Failure is ignored, and no event is posted.
                override fun onFailed() {}
            })
            .show(fragmentManager, "ShopShieldDialogFragment")

    }
}
