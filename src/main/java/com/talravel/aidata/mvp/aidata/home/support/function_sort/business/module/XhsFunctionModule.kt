/*
 * Defines the function-sort module for platform id 37: a default list of seven function ids and
 * one config upgrade action registered with the base class.
 */
package com.talravel.aidata.mvp.aidata.home.support.function_sort.business.module

import com.talravel.aidata.mvp.aidata.home.support.function_sort.base.BaseFunctionModule
import com.talravel.aidata.mvp.aidata.home.support.function_sort.entity.FunctionSortConfigEntity
import com.talravel.aidata.mvp.aidata.home.support.function_sort.support.ModuleConfigUpgradeAction

class XhsFunctionModule:BaseFunctionModule(){

    override fun onBuildModuleConfigUpgradeActionList() {
        // Same shape as the Ins module's action: it is created with 1, and its run passes
        // type_pack and the received config to shelfFunction.
        addUpgradeAction(object : ModuleConfigUpgradeAction(1){
            override fun run(config: FunctionSortConfigEntity) {
                shelfFunction("type_pack",config)
            }
        })
    }

    override fun onInflateDefaultConfigFunctionList(): MutableList<String> {
        return mutableListOf(
            "type_monitor",
            "type_goods_lib",
            "type_ranking",
            "type_blogger_lib",
            "type_mine_xhs",
            "type_pack",
            "type_design_elements"
        )
    }

    override fun getPlatformId(): Int {
        return 37
    }

}
