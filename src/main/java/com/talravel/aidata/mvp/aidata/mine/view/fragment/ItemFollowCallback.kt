/*
 * Follow callback handed to FollowSettingDialog. A stored memberType of "1" cancels the item's
 * team collection through the presenter. Any other value, including the empty default, subscribes
 * the item again through onBaseSubscribeItemClick with the flag true.
 */
package com.talravel.aidata.mvp.aidata.mine.view.fragment

import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean

internal class ItemFollowCallback(
    private val fragment: MonitorMyTaobaoGoodsFragment,
    private val bean: HomeMainGoodsBean
) : (String) -> Unit {
    override fun invoke(s: String) {
        val memberType by SpUserInfoUtils("memberType", "")
        if (memberType == "1") {
            fragment.mPresenter.cancelCollectTeamTaoBaoGoods(bean.itemId ?: "")
            return
        }
        val eventSource = fragment::class.java.name
        fragment.onBaseSubscribeItemClick(
            "淘系商品",
            bean.itemId,
            true,
            eventSource
        )
    }
}
