/*
 * Supplies the list of function modules in a fixed order: TaoBao, TikTok, Ins, FashionShoots, Xhs,
 * Zxh, then HomeSelected.
 */
package com.talravel.aidata.mvp.aidata.home.view.activity

import com.talravel.aidata.mvp.aidata.home.support.function_sort.base.BaseFunctionModule
import com.talravel.aidata.mvp.aidata.home.support.function_sort.business.module.FashionShootsFunctionModule
import com.talravel.aidata.mvp.aidata.home.support.function_sort.business.module.HomeSelectedFunctionModule
import com.talravel.aidata.mvp.aidata.home.support.function_sort.business.module.InsFunctionModule
import com.talravel.aidata.mvp.aidata.home.support.function_sort.business.module.TaoBaoFunctionModule
import com.talravel.aidata.mvp.aidata.home.support.function_sort.business.module.TikTokFunctionModule
import com.talravel.aidata.mvp.aidata.home.support.function_sort.business.module.XhsFunctionModule
import com.talravel.aidata.mvp.aidata.home.support.function_sort.business.module.ZxhFunctionModule

/**
 * The object implements the function type by delegating to the lambda, so each
 * HomeFunctionModules() call builds a new list with new module instances rather than returning a
 * shared one.
 */
object HomeFunctionModules : () -> List<BaseFunctionModule> by {
    listOf<BaseFunctionModule>(
        TaoBaoFunctionModule(),
        TikTokFunctionModule(), InsFunctionModule(),
        FashionShootsFunctionModule(), XhsFunctionModule(),
        ZxhFunctionModule(), HomeSelectedFunctionModule()
    )
}
