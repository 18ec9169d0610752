/*
 * Shows a dialog that offers to shield or unshield one goods item and, on success, posts a sticky
 * EventBus event with eventId 101 carrying the item id and its new shield flag.
 * updateItemShieldState takes such an event and applies the flag to every matching item in a list,
 * so the two methods work as producer and consumer.
 */
package com.talravel.aidata.mvp.aidata.home.view.support

import androidx.fragment.app.FragmentManager

import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.mvp.aidata.home.support.IShieldAble
import com.talravel.aidata.mvp.aidata.home.view.dialog.BaseShieldDialogFragment
import com.talravel.aidata.mvp.aidata.home.view.dialog.GoodShieldDialogFragment
import com.talravel.aidata.utils.FragmentHelper

import org.greenrobot.eventbus.EventBus

/**
 * 商品屏蔽 helper
 *
 */
object GoodsShieldDelegate {
    /**
     * 弹窗显示屏蔽功能选择
     */
    fun showShieldOrUnmaskDialog(
        fragmentManager: FragmentManager,
        itemId: String,
        currentIsShield: Boolean
    ) {
        // The dialog offers the shield action only when the item is not shielded yet:
        // currentIsShield false passes true, so shielding is offered.
        FragmentHelper
            .newInstance(
                GoodShieldDialogFragment::class.java,
                itemId,
                mapOf("extra_key_show_shield_function" to !currentIsShield)
            )
            .setCallback(object : BaseShieldDialogFragment.OnResultCallback {
                override fun onSuccess() {
                    // Posted as sticky, so a subscriber that registers after the dialog closes
                    // still receives the latest event.
                    EventBus.getDefault().postSticky(
                        BaseEventBean(
                            eventId = 101,
                            params = mapOf(
                                "id" to itemId,
                                "is_shield" to !currentIsShield
                            )
                        )
                    )
                }

                // On failure no event is posted, so item states stay unchanged.
                override fun onFailed() {
                }
            })
            .show(fragmentManager, "GoodShieldDialogFragment")
    }

    /**
     * 根据入参在设置item状态
     */
    fun updateItemShieldState(itemList: List<IShieldAble>?, event: BaseEventBean) {
        if (itemList == null) return
        when (event.eventId) {
            101 -> {
                if (itemList.isEmpty()) return
                // A missing or non-Boolean flag ends the update with no change.
                val isShield = event.params?.get("is_shield") as? Boolean ?: return
                val id = event.params?.get("id") ?: return
                // All items whose goodsId equals the id are updated, not only the first.
                itemList.filter { it.goodsId == id  }.forEach {
                    it.isShield = isShield
                }
            }

            else -> return
        }
    }
}
