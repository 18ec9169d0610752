/*
 * Extends the filter view with success and error callbacks for the property data that getProperty
 * requests.
 */
package com.talravel.aidata.mvp.tiktok.monitor.impl

import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean

interface TiktokBaseManagerContractExt {
    interface View : TiktokBaseManagerContract.View {
        fun onGetPropertyDataError(errorDesc: String)
        fun onGetPropertyDataSuccess(list: ArrayList<PropertyBean>)
    }
}
