/*
 * Keeps the user's own order of function entries for each platform in step with the configuration
 * in FunctionSortConfigManager. Rows are stored in FunctionSortUserRepository. init must run
 * before the other methods: it initializes the config manager once, then merges config data into
 * the stored rows. The other methods read rows back by platformId, or reorder them by a list of
 * function ids. After reordering, each order field is rewritten as its position (0 to n-1) and the
 * rows are saved again.
 */
package com.talravel.aidata.mvp.aidata.home.support.function_sort

import com.talravel.aidata.mvp.aidata.home.support.function_sort.base.BaseFunctionModule
import com.talravel.aidata.mvp.aidata.home.support.function_sort.entity.FunctionSortUserEntity
import com.talravel.aidata.mvp.aidata.home.support.function_sort.repo.FunctionSortUserRepository

import java.util.Collections

object FunctionUserSortManager {

    private var isFunctionModeConfigMangerInit = false
    private val mConfigManager = FunctionSortConfigManager
    private val mFunctionSortUserRepo = FunctionSortUserRepository


    /**
     * The config manager is initialized only on the first call, but the sync runs again on every
     * call.
     */
    fun init(moduleRegister: () -> List<BaseFunctionModule>) {
        if (!isFunctionModeConfigMangerInit) {
            mConfigManager.init(moduleRegister)
        }
        syncDataFromFunctionSortConfig()
        isFunctionModeConfigMangerInit = true
    }


    /**
     * A platform is skipped when no module or config exists for its platformId.
     */
    private fun syncDataFromFunctionSortConfig() {
        mConfigManager.supportModulePlatformIdList.forEach { platformId ->
            // 配置数据
            val functionConfigList = mConfigManager.getConfigFunctionList(platformId)
            // 配置
            val config = mConfigManager.getFunctionModule(platformId)?.getConfig() ?: return@forEach
            // 用户本地数据
            val userData = getFunctionSortList(platformId)

            // With no stored rows, all config entries are inserted in config order with order 0 to
            // n-1.
            if (userData.isEmpty()) {
                // user 数据为空的情况 一般为第一次使用 直接保存配置数据
                mFunctionSortUserRepo.insertFunctionSortUserEntityList(
                    functionConfigList.map {
                        FunctionSortUserEntity.create(it, config)
                    }.also { list ->
                        list.forEachIndexed { index, functionSortUserEntity ->
                            functionSortUserEntity.order = index
                        }
                    }
                )
            } else {
                val newestUserData = userData.first()
                // The first stored row's version is compared with the config version; stored rows
                // are only changed when the config version is strictly greater.
                if (config.version > newestUserData.version) {
                    // 存在配置数据版本大于 user 数据
                    val resultList = arrayListOf<FunctionSortUserEntity>()
                    // Existing rows whose functionId is still in the config are kept in their
                    // stored order. Rows whose functionId is gone are dropped.
                    resultList.addAll(arrayListOf<FunctionSortUserEntity>().apply {
                        addAll(userData.filter { user ->
                            functionConfigList.any { config -> config.functionId == user.functionId }
                        })
                    })
                    // Config entries that are new to the user are added after the kept rows. For
                    // example, stored [A,B,C] and config [B,D,A] give [A,B,D].
                    resultList.addAll(functionConfigList.filter { configEntity ->
                        !userData.any { user -> user.functionId == configEntity.functionId }
                    }.map { configEntity ->
                        FunctionSortUserEntity.create(configEntity, config)
                    })

                    // 保存数据库
                    mFunctionSortUserRepo.replaceFunctionSortUserEntityList(platformId,
                        resultList.also { list ->
                            list.forEachIndexed { index, functionSortUserEntity ->
                                functionSortUserEntity.version = config.version
                                // Every row is stamped with the new version and renumbered, so the
                                // next sync sees them as current.
                                functionSortUserEntity.order = index
                            }
                        }
                    )
                }
            }
        }
    }

    fun getFunctionSortFunctionIdList(platformId: Int): List<String> {
        return mFunctionSortUserRepo.getFunctionList(platformId).map {
            it.functionId
        }
    }

    fun getFunctionSortList(platformId: Int): List<FunctionSortUserEntity> {
        return mFunctionSortUserRepo.getFunctionList(platformId)
    }

    fun updateFunctionSortList(platformId: Int, newFunctionSortList: List<String>) {
        val localUserData = mFunctionSortUserRepo.getFunctionList(platformId)
        val idList = localUserData.map { it.functionId }

        // Ids that are unknown locally are dropped before sorting.
        val realNewFunctionSortList = newFunctionSortList.filter { functionId ->
            idList.contains(functionId)
        }

        // indexOf returns -1 for stored rows missing from the new list, so those rows sort first.
        // For example, stored [A,B,C] with the new list [C,A] becomes B, C, A, with orders 0, 1,
        // 2. Collections.sort is stable, so rows with equal keys keep their relative order.
        Collections.sort(localUserData) { p0, p1 ->
            realNewFunctionSortList.indexOf(p0?.functionId) - realNewFunctionSortList.indexOf(p1?.functionId)
        }
        localUserData.forEachIndexed { index, functionSortUserEntity ->
            functionSortUserEntity.order = index
        }

        mFunctionSortUserRepo.updateFunctionSortUserEntityList(localUserData)
    }

    /**
     * 刷新菜单
     */
    fun refreshFunctions(
        platformId: Int,
        functionIds: List<String>,
        onlineStates: Map<String, Boolean>,
    ) {
        val localUserData = mFunctionSortUserRepo.getFunctionList(platformId)
        val idList = localUserData.map { it.functionId }

        val realNewFunctionSortList = functionIds.filter { functionId ->
            idList.contains(functionId)
        }

        // The ordering works the same way as in updateFunctionSortList, with unlisted rows moved
        // to the front.
        Collections.sort(localUserData) { p0, p1 ->
            realNewFunctionSortList.indexOf(p0?.functionId) - realNewFunctionSortList.indexOf(p1?.functionId)
        }
        localUserData.forEachIndexed { index, functionSortUserEntity ->
            functionSortUserEntity.order = index
            // A function missing from onlineStates is hidden.
            functionSortUserEntity.setIsShow(onlineStates[functionSortUserEntity.functionId]
                ?: false)
        }

        mFunctionSortUserRepo.updateFunctionSortUserEntityList(localUserData)
    }

}
