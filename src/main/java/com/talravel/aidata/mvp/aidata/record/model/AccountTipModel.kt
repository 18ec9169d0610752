/*
 * Serves the fixed tip for a platform id by searching a built-in list in order.
 */
package com.talravel.aidata.mvp.aidata.record.model

import com.talravel.aidata.R

object AccountTipModel {

    /**
     * Each id in this list is distinct, so firstOrNull finds at most one match.
     */
    private val mList = mutableListOf(
        AccountTipBean("获取账号/链接", "如何获取\nINS账号/主页链接?", R.drawable.shape_account_tip_ins_top_radius_bg,
            R.drawable.shape_account_tip_ins_top_bg, 11),
        AccountTipBean("获取链接", "如何获取\n小红书博主主页链接?", R.drawable.shape_account_tip_xhs_top_radius_bg,
            R.drawable.shape_account_tip_xhs_top_bg, 37),
        AccountTipBean("获取链接", "如何获取\n淘宝商品链接?", R.drawable.shape_account_tip_taobao_top_radius_bg,
            R.drawable.shape_account_tip_taobao_top_bg, 8),
        AccountTipBean("获取链接", "如何获取\n抖音号主页链接?", R.drawable.shape_account_tip_ins_top_radius_bg,
            R.drawable.shape_account_tip_ins_top_bg, 18)
    )

    /**
     * Returns null for an id with no entry, such as 5, so callers must handle a missing tip.
     */
    fun getAccountTip(platformId: Int): AccountTipBean? {
        return mList.firstOrNull {
            it.platformId == platformId
        }
    }

}
