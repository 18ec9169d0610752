/*
 * Lazily created, process-wide holder of the greenDAO session for filter_ease.db. init must be
 * called with a Context before getDaoSession or callInTx; until then the session is null and the
 * !! in those methods throws.
 */
package com.talravel.filter_ease.database

import android.content.Context

import com.talravel.filter_ease.FilterEase
import com.talravel.filter_ease.database.greendao.DaoMaster
import com.talravel.filter_ease.database.greendao.DaoSession

import java.util.concurrent.Callable

import org.greenrobot.greendao.database.Database
import org.greenrobot.greendao.query.QueryBuilder

class FilterEaseDataManager private constructor() {

    companion object {

        private var instance: FilterEaseDataManager? = null

        /**
         * The lock is only taken while no instance exists, and the second null check keeps two
         * racing threads from each creating one.
         */
        fun getInstance(): FilterEaseDataManager {
            if (instance == null) {
                synchronized(FilterEaseDataManager::class.java) {
                    if (instance == null) {
                        instance = FilterEaseDataManager()
                    }
                }
            }
            return instance!!
        }

    }

    private var applicationContext: Context? = null
    private var daoSession: DaoSession? = null

    fun init(context: Context) {
        // Keeping the application context instead of the passed one avoids holding on to an
        // Activity.
        this.applicationContext = context.applicationContext
        val devOpenHelper = DaoMaster.DevOpenHelper(applicationContext, "filter_ease.db")
        // Opens or creates the database file on the calling thread.
        val db: Database = devOpenHelper.writableDb
        daoSession = DaoMaster(db).newSession()

        // These switches are global to greenDAO, so they turn on logging for every QueryBuilder in
        // the process, not just this session.
        if(FilterEase.isDebugMode()) {
            // 是否需要查看 SQL 输出
            QueryBuilder.LOG_SQL = true
            // 是否需要查看条件
            QueryBuilder.LOG_VALUES = true
        }
    }

    fun getDaoSession(): DaoSession {
        return daoSession!!
    }

    @Throws(Exception::class)
    fun <V:Any> callInTx(callable:Callable<V>):V {
        // The callable runs inside one transaction, which is committed when it returns and rolled
        // back if it throws; the exception then reaches the caller.
        return daoSession!!.callInTx(callable)
    }
}
