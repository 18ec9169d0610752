/*
 * Gives the home function delegate a platform id and maps each function-entry key to its display
 * label.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import com.talravel.aidata.mvp.aidata.home.view.support.HomeFunctionDelegate

class HomeMainTaobaoFunctionRegister : HomeFunctionDelegate.Register {
    override fun getPlatformId(): Int = 8
    override fun getFunctionIdNameMap(): Map<String, String> {
            // mapOf keeps insertion order, so entries iterate in the order written here.
            return mapOf(
                "type_monitor" to "监控台",
                "type_goods_lib" to "款式库",
                "type_ranking" to "排行榜",
                "type_find_shop" to "找店铺",
                "type_find_brand" to "找品牌",
                "type_look_at_trend" to "看趋势",
                "type_new_radar" to "新品雷达"
            )
        }
}
