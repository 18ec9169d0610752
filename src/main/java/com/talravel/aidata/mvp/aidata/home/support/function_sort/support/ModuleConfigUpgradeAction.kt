/*
 * Base for one versioned change to a function-sort config; subclasses put the change in run.
 */
package com.talravel.aidata.mvp.aidata.home.support.function_sort.support

import com.talravel.aidata.mvp.aidata.home.support.function_sort.entity.FunctionSortConfigEntity

// 模块配置版本更新
abstract class ModuleConfigUpgradeAction(val version: Int) {

    fun actionUpgrade(config: FunctionSortConfigEntity) {
        // An action runs only when version >= config.version: version 3 runs for config version 2
        // or 3 but not for 4.
        if (version < config.version) return
        run(config)
    }

    // 执行操作
    abstract fun run(config: FunctionSortConfigEntity)
}
