/*
 * Base for enhancers that work on a DataEnhancerContext while a view is attached. execute logs the
 * context params, hands off to onExecute and prints any Exception instead of rethrowing it.
 */
package com.talravel.filter_ease.core.base

import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.utils.RxManager
import com.talravel.filter_ease.core.base.impl.FilterContract
import com.talravel.filter_ease.core.model.DataEnhancerContext

abstract class CommonDataEnhancer {

    protected var mView: FilterContract.View? = null

    protected val mRxManager = RxManager()

    open fun attachView(view: FilterContract.View) {
        mView = view
    }

    /**
     * Disposes the shared RxManager as well as dropping the view.
     */
    open fun detachView() {
        mView = null
        mRxManager.dispose()
    }

    fun execute(context: DataEnhancerContext) {
        try {
            KhLog.e("execute ${context.params}")
            onExecute(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    abstract fun onExecute(context: DataEnhancerContext)

}
