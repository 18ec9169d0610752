/*
 * Defines the function-sort module that reports platform id -1011, with no config upgrade actions;
 * its default list gives ten function ids in the order shown.
 */
package com.talravel.aidata.mvp.aidata.home.support.function_sort.business.module

import com.talravel.aidata.mvp.aidata.home.support.function_sort.base.BaseFunctionModule

//首页精选模块
class HomeSelectedFunctionModule : BaseFunctionModule(){

    override fun onBuildModuleConfigUpgradeActionList() {

    }

    override fun onInflateDefaultConfigFunctionList(): MutableList<String> {
        return mutableListOf(
            "type_zxb",
            "type_fabric_supply",
            "type_trend",
            "type_style",
            "type_taobao",
            "type_tiktok",
            "TYPE_SITE",
            "type_mine_ins",
            "TYPE_RECENT_VIEW","TYPE_MONITOR_DYNAMIC"
        )
    }

    override fun getPlatformId(): Int {
       // Negative, unlike the positive platform ids of the other modules in this package.
       return -1011
    }

}
