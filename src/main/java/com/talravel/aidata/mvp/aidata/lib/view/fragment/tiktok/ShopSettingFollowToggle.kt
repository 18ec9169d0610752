/*
 * Click callback that asks the presenter to change the follow state of the bean's host, passing
 * empty strings and false for null fields.
 */
package com.talravel.aidata.mvp.aidata.lib.view.fragment.tiktok

import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseHostBean

internal class ShopSettingFollowToggle(
    private val fragment: TiktokHostLibFragment,
    private val bean: TiktokBaseHostBean,
) : (String) -> Unit {


    override operator fun invoke(dialogId: String) {
        fragment.mPresenter.changeFollowHost(
            bean.relateShopId ?: "",
            bean.streamerId ?: "",
            bean.isFollowed ?: false
        )
    }
}
