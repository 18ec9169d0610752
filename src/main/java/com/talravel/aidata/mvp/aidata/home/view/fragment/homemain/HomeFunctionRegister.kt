/*
 * Supplies the home screen's fixed function registration: a constant platform id and a map from
 * function type keys to their display labels.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import com.talravel.aidata.mvp.aidata.home.view.support.HomeFunctionDelegate

class HomeFunctionRegister : HomeFunctionDelegate.Register {

    override fun getPlatformId() = -1011

    /**
     * Keys come in both lower- and upper-case forms, so lookups must use each key exactly as
     * written.
     */
    override fun getFunctionIdNameMap() = mapOf(
        "type_zxb" to "知小布",
        "type_fabric_supply" to "面料供应",
        "type_trend" to "趋势",
        "type_style" to "风格",
        "type_taobao" to "淘系",
        "type_tiktok" to "抖音",
        "TYPE_SITE" to "站点",
        "type_mine_ins" to "INS",
        "TYPE_RECENT_VIEW" to "最近访问",
        "TYPE_MONITOR_DYNAMIC" to "监控动态"
    )
}
