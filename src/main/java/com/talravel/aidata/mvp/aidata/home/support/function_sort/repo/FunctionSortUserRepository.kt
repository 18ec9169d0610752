/*
 * Keeps each user's ordering of home functions in a greenDAO table, keyed by platform id and the
 * user id read from user prefs. Reads go through getFunctionList, which sorts rows ascending by
 * Order. Writes insert or update batches, or replace one platform's rows for the current user.
 */
package com.talravel.aidata.mvp.aidata.home.support.function_sort.repo

import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.home.support.function_sort.entity.FunctionSortUserEntity
import com.talravel.aidata.utils.DataBaseManager
import com.talravel.aidata.utils.greendao.FunctionSortUserEntityDao

object FunctionSortUserRepository {

    private val mDao: FunctionSortUserEntityDao = DataBaseManager.getInstance().getDaoSession().functionSortUserEntityDao

    fun insertFunctionSortUserEntityList(list: List<FunctionSortUserEntity>) {
        mDao.insertInTx(list)
    }

    fun updateFunctionSortUserEntityList(list: List<FunctionSortUserEntity>) {
        mDao.updateInTx(list)
    }

    fun replaceFunctionSortUserEntityList(platformId: Int, list: List<FunctionSortUserEntity>) {
        try {
            // The delete and the insert run in one session transaction, so a failure rolls both
            // back; any exception is caught here and not rethrown.
            DataBaseManager.getInstance().getDaoSession().callInTx<Any> {
                val functionList = getFunctionList(platformId)
                // 删除内容
                mDao.deleteInTx(functionList)
                // 插入内容
                mDao.insertInTx(list)
            }
        } catch (e: Exception) {

        }
    }

    fun getFunctionList(platformId: Int): List<FunctionSortUserEntity> {
        // The user id is read again on each call, so rows of other users on the same platform are
        // never returned or deleted.
        val userId: Int by SpUserInfoUtils("userId", 0)
        return mDao.queryBuilder()
            .where(FunctionSortUserEntityDao.Properties.PlatformId.eq(platformId))
            .where(FunctionSortUserEntityDao.Properties.UserId.eq(userId))
            .orderAsc(FunctionSortUserEntityDao.Properties.Order)
            .list() ?: listOf()
    }


}
