/*
 * Implements every BaseContract.BaseView callback as a no-op; the class is open, so subclasses
 * override only the callbacks they need.
 */
package com.talravel.aidata.widget

import android.app.Activity
import com.talravel.aidata.common.frame.base.BaseContract

open class EmptyView(val activity: Activity? = null) : BaseContract.BaseView {
    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showError(msg: String?) {
    }

    override fun showInvalidAccount(type: Int) {
    }

    override fun complete() {
    }
}
