/*
 * Keeps a process-wide registry of function modules and decides once which of them the current app
 * supports. init registers modules from the supplied lambda, then runs initModule on each
 * supported module and records its platformId. supportModulePlatformIdList exposes these ids to
 * FunctionUserSortManager, which reads each module's config list.
 */
package com.talravel.aidata.mvp.aidata.home.support.function_sort

import com.talravel.aidata.mvp.aidata.home.support.function_sort.base.BaseFunctionModule
import com.talravel.aidata.mvp.aidata.home.support.function_sort.entity.FunctionSortEntity
import com.talravel.aidata.utils.AppUtils

object FunctionSortConfigManager {

    private var isInit: Boolean = false

    private val mFunctionModuleList = arrayListOf<BaseFunctionModule>()

    private val mSupportModulePlatformIdList = arrayListOf<Int>()

    /**
     * 获取原始功能 module 的对应 platformId 的 其中 可用(根据后台配置权限) module platformId 列表
     * 根据 init 方法传入的 moduleList 为注册列表 在 init 方法执行后过滤出符合科目和权限的 module platformId 列表
     */
    val supportModulePlatformIdList: List<Int> get() = mSupportModulePlatformIdList

    /**
     * Runs only on the first call; later calls ignore their lambda entirely. Modules added through
     * registerFunctionModule after init can still be found by getFunctionModule, but they are
     * never initialized and never added to the supported list.
     */
    fun init(moduleRegister: () -> List<BaseFunctionModule>) {
        if (isInit) return
        moduleRegister.invoke().forEach {
            registerFunctionModule(it)
        }
        mFunctionModuleList.forEach {
            val abbr = AppUtils.transPlatformIdIntoDL(it.getPlatformId())
            // A module is supported when its platform abbreviation passes
            // AppUtils.checkIsSupportPlatform, or when its platformId is negative.
            if (AppUtils.checkIsSupportPlatform(abbr) || it.getPlatformId() < 0) {
                it.initModule()
                mSupportModulePlatformIdList.add(it.getPlatformId())
            }
        }
        isInit = true
    }

    fun registerFunctionModule(module: BaseFunctionModule): FunctionSortConfigManager {
        mFunctionModuleList.add(module)
        return this
    }

    fun getFunctionModule(platformId: Int): BaseFunctionModule? {
        return mFunctionModuleList.firstOrNull {
            it.getPlatformId() == platformId
        }
    }

    fun getConfigFunctionList(
        platformId: Int,
        includeSoldOut: Boolean = false,
    ): List<FunctionSortEntity> {
        // An unknown platformId returns an empty list instead of null.
        return getFunctionModule(platformId)?.getConfigFunctionList(includeSoldOut)?:return emptyList()

    }

}
