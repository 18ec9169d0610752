/*
 * Supplies the function-sort module for platform id 47, with no config upgrade actions and a
 * default list holding only the type_find_brand function.
 */
package com.talravel.aidata.mvp.aidata.home.support.function_sort.business.module

import com.talravel.aidata.mvp.aidata.home.support.function_sort.base.BaseFunctionModule

class FashionShootsFunctionModule:BaseFunctionModule(){

    override fun onBuildModuleConfigUpgradeActionList() {

    }

    override fun onInflateDefaultConfigFunctionList(): MutableList<String> {
        return mutableListOf(
            "type_find_brand"
        )
    }

    override fun getPlatformId(): Int {
        return 47
    }

}
