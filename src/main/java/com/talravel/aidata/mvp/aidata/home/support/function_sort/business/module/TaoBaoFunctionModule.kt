/*
 * Defines the function-sort module for platform id 8 with no config upgrade actions; each call to
 * onInflateDefaultConfigFunctionList builds a new mutable list of eight default function ids.
 */
package com.talravel.aidata.mvp.aidata.home.support.function_sort.business.module

import com.talravel.aidata.mvp.aidata.home.support.function_sort.base.BaseFunctionModule

class TaoBaoFunctionModule:BaseFunctionModule(){

    override fun onBuildModuleConfigUpgradeActionList() {

    }

    override fun onInflateDefaultConfigFunctionList(): MutableList<String> {
        return mutableListOf(
            "type_monitor",
            "type_goods_lib",
            "type_ranking",
            "type_find_shop",
            "type_find_brand",
            "type_look_at_trend",
            "type_industry_pre_sale",
            "type_new_radar"
        )
    }

    override fun getPlatformId(): Int {
        return 8
    }

}
