package com.talravel.aidata.common.utils

import android.app.Application
import com.talravel.aidata.common.BaseApp

/**
 * The common module's handle on the running application.
 */
object App {

    /**
     * Valid once the application's onCreate has run.
     */
    @JvmStatic
    fun getApplication(): Application = BaseApp.instance
}
