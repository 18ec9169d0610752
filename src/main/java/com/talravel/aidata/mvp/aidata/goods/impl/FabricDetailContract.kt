/*
 * getFabricDetail takes no arguments. The view gets a non-null FabricDetailBean through
 * onShowFabricDetail and, separately, a QR code string through onRefreshFabricContactInfo.
 */
package com.talravel.aidata.mvp.aidata.goods.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.goods.model.FabricDetailBean

interface FabricDetailContract {

    interface View : BaseContract.BaseView {
        fun onShowFabricDetail(result: FabricDetailBean)
        fun onRefreshFabricContactInfo(qrCode: String)
    }

    interface Presenter<V> : BaseContract.BasePresenter<V> {
        fun getFabricDetail()
    }
}
