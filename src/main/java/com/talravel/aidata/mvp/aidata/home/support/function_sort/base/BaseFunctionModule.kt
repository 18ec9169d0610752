/*
 * Keeps one platform's ordered list of function entries, plus its config record, through
 * FunctionSortConfigRepository; subclasses supply the default function IDs and the versioned
 * upgrade steps. initModule loads the config, seeds the defaults when the platform has no entries,
 * then collects, sorts and checks the upgrade actions, and runs them when the stored version is
 * below the derived one. The shelf and sold-out methods read entries from the repository, change
 * isSoldOut or create entries ordered after the existing ones, and write them back with the given
 * config. mCurrentConfig is set either by initModule or by the default seeding.
 */
package com.talravel.aidata.mvp.aidata.home.support.function_sort.base

import com.talravel.aidata.mvp.aidata.home.support.function_sort.entity.FunctionSortConfigEntity
import com.talravel.aidata.mvp.aidata.home.support.function_sort.entity.FunctionSortEntity
import com.talravel.aidata.mvp.aidata.home.support.function_sort.repo.FunctionSortConfigRepository
import com.talravel.aidata.mvp.aidata.home.support.function_sort.support.ModuleConfigUpgradeAction
import com.talravel.aidata.mvp.aidata.home.support.function_sort.support.getFunctionSortById

/**
 * 功能配置模块的基类
 */
abstract class BaseFunctionModule {
    protected val mDataRepository = FunctionSortConfigRepository
    /**
     * Because addUpgradeAction only appends an action whose version equals the current size plus
     * one, the list holds versions 1..n in a row.
     */
    private val mModuleConfigUpgradeActionList = mutableListOf<ModuleConfigUpgradeAction>()

    protected var mCurrentConfig: FunctionSortConfigEntity? = null

    /**
     * 得到当前所属平台的功能配置
     */
    fun getConfig() = mCurrentConfig

    /**
     * The version is derived from the action count: with three actions this returns 4, and with
     * none it returns 1.
     */
    fun getCurrentModuleConfigVersion(): Int {
        // version肯定是从1开始，所以此处在更新操作List的size基础上+1
        return mModuleConfigUpgradeActionList.size + 1
    }

    /**
     * 子类去完成自身模块配置项的升级操作，以完成兼容历史版本配置项的操作
     * 添加更新操作的实现
     */
    protected abstract fun onBuildModuleConfigUpgradeActionList()

    /**
     * 构建模块配置项升级操作信息，按版本排序后校验
     */
    private fun buildModuleConfigUpgradeActionList() {
        // Subclasses register their actions here through addUpgradeAction.
        onBuildModuleConfigUpgradeActionList()
        if (mModuleConfigUpgradeActionList.size > 1) {
            mModuleConfigUpgradeActionList.sortBy { it.version }
        }
        checkUpgradeActionList()
    }

    private fun checkUpgradeActionList() {
        // Each action must carry version index+1; for example, versions 1,2,4 would throw at index
        // 2.
        var realVersion = 0
        mModuleConfigUpgradeActionList.forEachIndexed { index, action ->
            realVersion = index + 1
            if (realVersion != action.version) {
                throw IllegalAccessException("版本为${action.version}的更新操作与索引不一致")
            }
        }
    }

    abstract fun getPlatformId(): Int

    fun initModule() {
        // 读取数据库配置表
        mCurrentConfig = mDataRepository.getConfig(getPlatformId())
        // 没有该模块的配置项，就初始化默认值
        if (getConfigFunctionList(true).isEmpty()) {
            // Seeding runs only when no entries exist, sold-out ones included.
            // inflateDefaultConfigFunctionList writes only when no config was loaded.
            inflateDefaultConfigFunctionList()
        }

        // 初始化失败则直接返回
        if (mCurrentConfig == null) {
            // A null config here means neither the repository nor the seeding produced one, so no
            // upgrade actions are built.
            return
        }

        // A second initModule call runs onBuild again. The repeated actions are then dropped by
        // addUpgradeAction: with size 2, an action of version 1 does not match 3.
        buildModuleConfigUpgradeActionList()


        // 如果版本号落后，就一路升级到最新版本
        if (getCurrentModuleConfigVersion() > mCurrentConfig!!.version) {
            // With a stored version of 1 and two actions, the derived version is 3, so every
            // registered action runs on the config in version order.
            upgrade(mCurrentConfig!!)
        }
    }

    private fun upgrade(config: FunctionSortConfigEntity) {
        mModuleConfigUpgradeActionList.forEach {
            it.actionUpgrade(config)
        }
    }

    /**
     * 添加配置项版本更新操作
     */
    fun addUpgradeAction(action: ModuleConfigUpgradeAction) {
        // Despite its name, this holds the number of actions already added.
        val mCurrentConfigVersion = mModuleConfigUpgradeActionList.size
        if (action.version == mCurrentConfigVersion + 1) {
            mModuleConfigUpgradeActionList.add(action)
        }
    }

    fun getConfigFunctionList(includeSoldOut: Boolean = false) : List<FunctionSortEntity> {
        // By default, sold-out entries are left out.
        return mDataRepository.getConfigFunctionList(getPlatformId(),includeSoldOut)
    }

    /**
     * 子类注入该模块的默认表现形式，只需要ID列表即可
     */
    protected abstract fun onInflateDefaultConfigFunctionList(): List<String>

    /**
     * Each entry's order is its position in the default ID list, so IDs [a,b,c] get orders 0,1,2.
     */
    private fun inflateDefaultConfigFunctionList() {
        val list = mutableListOf<FunctionSortEntity>()
        onInflateDefaultConfigFunctionList().forEachIndexed { index, id ->
            val obtain = FunctionSortEntity.obtain()
            obtain.order = index
            obtain.functionId = id
            obtain.platformId = getPlatformId()
            list.add(obtain)
        }

        if (mCurrentConfig == null) {
            val config = FunctionSortConfigEntity.obtain()
            config.platformId = getPlatformId()
            mCurrentConfig = config
            // The entries and the newly created config are written in one repository call.
            mDataRepository.insertFunctionSortEntityList(list, config, true)
        }
    }

    /**
     * 下架某个功能
     */
    fun soldOutFunction(id: String,config: FunctionSortConfigEntity) {
        // The lookup excludes sold-out entries, so an ID that is already sold out, or unknown,
        // changes nothing.
        val currentFunction = getConfigFunctionList().getFunctionSortById(id)
        if (currentFunction != null) {
            currentFunction.isSoldOut = true
            mDataRepository.updateFunctionSortEntity(currentFunction,config)
        }
    }

    /**
     * 批量下架功能
     */
    fun batchSoldOutFunction(ids: List<String>,config: FunctionSortConfigEntity) {
        val list = generateSoldOutFunctionList(ids)
        if (list.isNotEmpty()) {
            mDataRepository.updateFunctionSortEntityList(list, config)
        }
    }

    /**
     * 组装一个批量下架的功能的临时列表集合
     */
    private fun generateSoldOutFunctionList(ids: List<String>): List<FunctionSortEntity> {
        // The entities returned by the repository are changed in place and then written back by
        // the caller.
        return getConfigFunctionList().filter {
            ids.contains(it.functionId)
        }.apply {
            if (isNotEmpty()) {
                forEach {
                    it.isSoldOut = true
                }
            }
        }
    }

    /**
     * 上架某个功能
     */
    fun shelfFunction(id: String,config: FunctionSortConfigEntity) {
        // The lookup includes sold-out entries so that one of them is revived rather than inserted
        // twice.
        val existFunctionList = getConfigFunctionList(true)
        val existFunction = existFunctionList.find { it.functionId == id }

        if (existFunction != null) {
            existFunction.isSoldOut = false
            mDataRepository.updateFunctionSortEntity(existFunction,config)
        } else {
            val function = FunctionSortEntity.obtain()
            function.functionId = id
            // A new entry goes after all existing ones: with 5 entries, it gets order 5.
            function.order = existFunctionList.size
            function.platformId = getPlatformId()
            mDataRepository.insertFunctionSortEntity(function,config)
        }
    }

    /**
     * 批量上架功能
     */
    fun batchShelfFunction(ids: List<String>,config: FunctionSortConfigEntity) {
        generateShelfFunctionList(ids) { newFunctionList: List<FunctionSortEntity>,
                                        existFunctionList: List<FunctionSortEntity> ->
            mDataRepository.insertAndUpdateFunctionSortList(newFunctionList, existFunctionList,config)
        }
    }

    /**
     * 生成一个批量上架的功能的临时列表集合
     */
    private fun generateShelfFunctionList(
        ids: List<String>,
        dataFetcher: (List<FunctionSortEntity>, List<FunctionSortEntity>) -> Unit
    ) {
        // 获取本地数据库该模块的所有功能数据（含已下架）
        val totalValidFunctionList = getConfigFunctionList(true)
        // 批量上架前已经在数据库中存在了的功能实体集合
        var existFunctionList: List<FunctionSortEntity> = totalValidFunctionList.filter {
            // Existing matches, sold-out ones included, are switched back to on-shelf before the
            // write.
            ids.contains(it.functionId)
        }.apply {
            if (isNotEmpty()) {
                forEach {
                    it.isSoldOut = false
                }
            }
        }

        // 已经存在的功能的ID列表
        val existFunctionIdList = existFunctionList.map {
            it.functionId
        }

        // 批量上架前还没有在数据库中存在的功能ID列表
        val temporaryFilterFunctionIdList: List<String> = ids.filter {
            // IDs not yet stored are kept in input order; an ID repeated in ids yields two new
            // entries.
            !existFunctionIdList.contains(it)
        }

        // 批量上架前还没有在数据库中存在的功能实体集合
        val newFunctionList = mutableListOf<FunctionSortEntity>()
        if (temporaryFilterFunctionIdList.isNotEmpty()) {
            val functionSize = totalValidFunctionList.size
            val newInsertOrder = functionSize - 1

            temporaryFilterFunctionIdList.forEachIndexed { index, id ->
                val function = FunctionSortEntity.obtain()
                function.functionId = id
                // Subtracting 1 and adding it back leaves order equal to index plus the existing
                // count: with 4 entries, two new IDs get orders 4 and 5.
                function.order = index + newInsertOrder + 1
                function.platformId = getPlatformId()
                newFunctionList.add(function)
            }
        }

        // The callback runs synchronously exactly once, even when both lists are empty.
        dataFetcher(newFunctionList, existFunctionList)
    }

    fun batchShelfAndSoldOutFunction(shelfIds: List<String>, soldOutIds: List<String>,
                                     config: FunctionSortConfigEntity) {
        // The sold-out list is built before the shelf lists and is read from the entries that are
        // not sold out.
        val soldOutFunctionList = generateSoldOutFunctionList(soldOutIds)
        generateShelfFunctionList(shelfIds) { newFunctionList: List<FunctionSortEntity>,
                                              updateFunctionList: List<FunctionSortEntity> ->
            val functions = mutableSetOf<FunctionSortEntity>()
            // Both update lists are merged through a set, so there is a single combined
            // insert-and-update call.
            functions.addAll(soldOutFunctionList)
            functions.addAll(updateFunctionList)
            mDataRepository.insertAndUpdateFunctionSortList(newFunctionList, functions.toList(),config)
        }
    }
}
