/*
 * Base for top-list fragments that can be given restored request params, which replace the current
 * ones and trigger a data refresh.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment

import com.talravel.aidata.base.BaseInjectLazyLoadFragment
import com.talravel.aidata.base.BaseTopPresenter

abstract class BaseTopFragment<T : BaseTopPresenter<*>> :
    BaseInjectLazyLoadFragment<T>() {


    override fun setRecoverParams(requestParams: String) {
        // A blank string leaves the current params, the recovery flag and the data untouched.
        if (requestParams.isBlank()) {
            return
        }
        mRequestParams = requestParams
        isRecovered = false
        notifyDataChanged()
    }
}
