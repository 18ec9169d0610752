/*
 * Declares the settings screen: the presenter reads and clears the cache, logs out, checks the
 * version and handles leaving a team through sendQuitCode and exitTeam. The view gets the cache
 * size, logout results and version results.
 */
package com.talravel.aidata.mvp.aidata.mine.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.home.model.VersionCheckBean

interface SettingContract {
    interface View: BaseContract.BaseView {
        /**
         * The size arrives as a nullable String, not as a number.
         */
        fun setCacheSize(size: String?)
        fun onLogoutSuccess()
        fun onLogoutError(error: String? = null)
        fun showUpdateVersion(result: VersionCheckBean?)
        fun onGetVersionError(error: String? = null)
    }

    interface Presenter<T: View> : BaseContract.BasePresenter<T> {
        fun clearCache()
        fun getCacheSize()
        fun logout()
        fun getUpdateVersion()
        fun sendQuitCode()
        /**
         * exitTeam takes a code string, while sendQuitCode takes no arguments.
         */
        fun exitTeam(code: String)
    }

}
