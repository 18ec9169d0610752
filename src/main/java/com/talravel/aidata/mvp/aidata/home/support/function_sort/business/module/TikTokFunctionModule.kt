/*
 * Defines the function-sort module for platform id 18 with no config upgrade actions; each
 * onInflateDefaultConfigFunctionList call returns a new mutable list of six default function ids.
 */
package com.talravel.aidata.mvp.aidata.home.support.function_sort.business.module

import com.talravel.aidata.mvp.aidata.home.support.function_sort.base.BaseFunctionModule

class TikTokFunctionModule:BaseFunctionModule(){

    override fun onBuildModuleConfigUpgradeActionList() {

    }

    override fun onInflateDefaultConfigFunctionList(): MutableList<String> {
        return mutableListOf(
            "type_monitor",
            "type_goods_lib",
            "type_ranking",
            "type_works_lib",
            "type_host_lib",
            "type_shop_lib"
        )
    }

    override fun getPlatformId(): Int {
        return 18
    }

}
