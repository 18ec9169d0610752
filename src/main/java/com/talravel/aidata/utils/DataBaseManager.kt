/*
 * A lazily created singleton that opens the greenDAO database "zhiyi.db" and hands out its
 * session. init must run before getDaoSession or callInTx, which otherwise fail on the null
 * session with a NullPointerException.
 */
package com.talravel.aidata.utils

import android.content.Context
import com.talravel.aidata.utils.greendao.DaoMaster
import com.talravel.aidata.utils.greendao.DaoSession
import java.util.concurrent.Callable

class DataBaseManager private constructor() {

    companion object {
        /**
         * The getter creates the instance on first read under a class lock, so getInstance never
         * reads null.
         */
        private var instance: DataBaseManager? = null
            @JvmName("getInstanceOrCreate")
            get() {
                if (field == null) {
                    synchronized(DataBaseManager::class.java) {
                        if (field == null) {
                            field = DataBaseManager()
                        }
                    }
                }
                return field
            }

        fun getInstance(): DataBaseManager {
            return instance!!
        }
    }

    private var applicationContext: Context? = null
    private var daoSession: DaoSession? = null

    fun init(context: Context) {
        // Keeps only the application context, so an Activity passed in is not held.
        applicationContext = context.applicationContext
        // DevOpenHelper is greenDAO's helper that drops and recreates the tables when the schema
        // version changes.
        val helper = DaoMaster.DevOpenHelper(applicationContext, "zhiyi.db")
        val db = helper.writableDb
        daoSession = DaoMaster(db).newSession()
    }

    fun getDaoSession() = daoSession!!

    /**
     * Runs the callable inside one database transaction and returns its result.
     */
    fun <V> callInTx(callable: Callable<V>) = daoSession!!.callInTx(callable)
}
