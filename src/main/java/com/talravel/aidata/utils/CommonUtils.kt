package com.talravel.aidata.utils

import com.talravel.aidata.App
import com.talravel.aidata.constants.Constants

object CommonUtils {

    /**
     * Whether the Xiaohongshu app is installed, so a note link can open in it instead of a
     * browser.
     */
    fun checkZxhAppExist(): Boolean = AppUtils.isAppAvilible(App.instance, Constants.XHS_APP_NAME)
}
