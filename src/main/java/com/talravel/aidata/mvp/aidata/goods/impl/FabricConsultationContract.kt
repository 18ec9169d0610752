/*
 * Gives the presenter one call, reportConsultation, which takes a ConsultationType and a map of
 * string parameters. The View adds no callbacks, so no result comes back through this contract.
 */
package com.talravel.aidata.mvp.aidata.goods.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.goods.presenter.FabricConsultationPresenter

interface FabricConsultationContract {

    interface View : BaseContract.BaseView {
    }

    interface Presenter<V> : BaseContract.BasePresenter<V> {
        fun reportConsultation(type: FabricConsultationPresenter.ConsultationType, reportParams: Map<String, String>)
    }
}
