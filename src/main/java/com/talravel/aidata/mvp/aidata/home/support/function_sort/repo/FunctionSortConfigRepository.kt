/*
 * Reads and writes the per-platform function-sort rows and their config row through greenDAO.
 * Every write method goes through transactionSubmit, which raises the config version by one and
 * stamps its updateTime in the same transaction as the row changes. On failure the in-memory
 * version is restored and false is returned, but only updateFunctionSortEntity passes that result
 * on.
 */
package com.talravel.aidata.mvp.aidata.home.support.function_sort.repo

import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.mvp.aidata.home.support.function_sort.entity.FunctionSortConfigEntity
import com.talravel.aidata.mvp.aidata.home.support.function_sort.entity.FunctionSortEntity
import com.talravel.aidata.mvp.aidata.home.support.function_sort.support.updateTime
import com.talravel.aidata.utils.DataBaseManager
import com.talravel.aidata.utils.greendao.FunctionSortConfigEntityDao
import com.talravel.aidata.utils.greendao.FunctionSortEntityDao

object FunctionSortConfigRepository {

    /**
     * Both DAOs are taken from the shared session once, when the object is first used.
     */
    private val mDao:FunctionSortEntityDao =
        DataBaseManager.getInstance().getDaoSession().functionSortEntityDao

    private val mConfigDao:FunctionSortConfigEntityDao =
        DataBaseManager.getInstance().getDaoSession().functionSortConfigEntityDao

    /**
     * Returns one platform's rows sorted by Order ascending. When isIncludeSoldOut is false, rows
     * with IsSoldOut true are left out, and no match gives an empty list.
     */
    fun getConfigFunctionList(platformId: Int,isIncludeSoldOut:Boolean):List<FunctionSortEntity>{
        val queryBuilder = mDao.queryBuilder()
            .where(FunctionSortEntityDao.Properties.PlatformId.eq(platformId))

        with(queryBuilder){
            if (!isIncludeSoldOut){
                where(FunctionSortEntityDao.Properties.IsSoldOut.eq(false))
            }
        }

        return queryBuilder.orderAsc(FunctionSortEntityDao.Properties.Order).list() ?: emptyList()
    }

    fun insertFunctionSortEntity(entity: FunctionSortEntity, config: FunctionSortConfigEntity) {

        transactionSubmit(config){
            mDao.insert(entity)
            mConfigDao.insertOrReplace(config)
        }

    }

    fun insertFunctionSortEntityList(list: List<FunctionSortEntity>,config:FunctionSortConfigEntity,isInit:Boolean = false){

        transactionSubmit(config){
            // On first setup the version is forced to 1 after transactionSubmit has already bumped
            // it, so an initial save stores version 1.
            config.apply {
                if(isInit){
                    this.version = 1
                }
            }

            mDao.insertInTx(list)
            mConfigDao.insertOrReplace(config)
        }
    }

    fun updateFunctionSortEntityList(list: List<FunctionSortEntity>,config:FunctionSortConfigEntity){

        transactionSubmit(config){
            list.updateTime()
            mDao.updateInTx(list)
            mConfigDao.update(config)
        }
    }

    fun updateFunctionSortEntity(entity: FunctionSortEntity,config:FunctionSortConfigEntity):Boolean{

        return transactionSubmit(config){
            entity.updateTime = System.currentTimeMillis()
            mDao.update(entity)
            mConfigDao.update(config)
        }
    }

    fun insertAndUpdateFunctionSortList(
        newFunctionList: List<FunctionSortEntity>,
        updateFunctionList: List<FunctionSortEntity>,
        config: FunctionSortConfigEntity){

        transactionSubmit(config){
            updateFunctionList.updateTime()
            mDao.updateInTx(updateFunctionList)
            mDao.insertInTx(newFunctionList)
            mConfigDao.insertOrReplace(config)
        }
    }

    fun transactionSubmit(config: FunctionSortConfigEntity,closure:()-> Unit):Boolean{
        // The version is saved before the bump so that a failed transaction can restore it;
        // updateTime is not restored.
        val originVersion = config.version

        try {
            // The bump and the closure run in one transaction. For example, version 4 becomes 5
            // for the write, but if an insert throws, the database changes roll back and
            // config.version goes back to 4.
            DataBaseManager.getInstance().getDaoSession().callInTx {
                config.apply {
                    version += 1
                    updateTime = System.currentTimeMillis()
                }
                closure.invoke()
            }
            return true
        }catch (e:Exception){
            config.version = originVersion
            KhLog.e("新增或更新功能排序相关数据失败 ${e.message}")
            return false
        }
    }

    /**
     * Returns the first config row for the platform, or null when none has been saved.
     */
    fun getConfig(platformId: Int):FunctionSortConfigEntity?{
        return mConfigDao.queryBuilder()
            .where(FunctionSortConfigEntityDao.Properties.PlatformId.eq(platformId))
            .build().list().firstOrNull()
    }
}
