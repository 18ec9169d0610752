/*
 * Defines the function-sort module for platform id 49 with no config upgrade actions;
 * onInflateDefaultConfigFunctionList builds a new mutable list of seven default function ids on
 * every call.
 */
package com.talravel.aidata.mvp.aidata.home.support.function_sort.business.module

import com.talravel.aidata.mvp.aidata.home.support.function_sort.base.BaseFunctionModule

class ZxhFunctionModule:BaseFunctionModule(){

    override fun onBuildModuleConfigUpgradeActionList() {

    }

    override fun onInflateDefaultConfigFunctionList(): MutableList<String> {
        return mutableListOf(
            "type_monitor",
            "type_note_lib",
            "type_host_lib",
            "type_brand_lib",
            "type_live_plaza",
            "type_goods_lib",
            "type_shop_lib"
        )
    }

    override fun getPlatformId(): Int {
        return 49
    }

}
