/*
 * Base presenter holding shared query state for date-ranged pages, with both dates defaulting to
 * yesterday. It saves the page as a quick-access path once each time saving is armed, and it
 * extends the inherited request headers.
 */
package com.talravel.aidata.base

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.IPagePath
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.QuickAccessManager
import com.talravel.aidata.utils.DateUtils

open class BaseTopPresenter<T : BaseContract.BaseView> : RxPresenter<T>() {

    var mStartDate: String = DateUtils.getYesterdayDate()
    var mEndDate: String = DateUtils.getYesterdayDate()
    var mTimeFlag: String = "2"
    var mOtherParams: MutableMap<String, Any?> = mutableMapOf()
    var mShouldSavePath: Boolean = false

    protected fun saveAccessPath(content: Map<String, Any?>) {
        // Saves only while mShouldSavePath is set and then clears it, so each arming gives one
        // save. Views that do not implement IPagePath save under an empty path.
        if (mShouldSavePath) {
            QuickAccessManager.save((mView as? IPagePath)?.getAbsolutePagePath() ?: "", content, mOtherParams)
            mShouldSavePath = false
        }
    }

    override fun getConfigHeaders(): MutableMap<String, String> {
        // Adds a fixed trial_limit_max_num header to the inherited ones.
        val headers = super.getConfigHeaders()
        headers["trial_limit_max_num"] = "20"
        return headers
    }

}
