/*
 * Keeps one app-wide list of BaseSyncModule instances. Register and unregister return the manager
 * so calls can be chained. Lookup returns the first module whose moduleId matches.
 */
package com.talravel.aidata.utils.sync.manager

import com.talravel.aidata.utils.sync.model.BaseSyncModule

object SyncModuleManager {
    private val mModuleList = mutableListOf<BaseSyncModule>()

    fun registerModule(module: BaseSyncModule): SyncModuleManager {
        // No duplicate check is made, so the same module can appear twice and getModule returns
        // the earliest one.
        mModuleList.add(module)
        return this
    }

    fun unregisterModule(module: BaseSyncModule): SyncModuleManager {
        mModuleList.remove(module)
        return this
    }

    fun unRegisterAllModule() {
        mModuleList.clear()
    }

    fun getModule(moduleId: String): BaseSyncModule? {
        return mModuleList.firstOrNull { it.moduleId == moduleId }
    }


}
