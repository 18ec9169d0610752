/*
 * Defines the presenter-view contract for the radar shop screen. The presenter is given a shop id
 * and fetches info for a date, and the view receives either a possibly null RadarShopBean or a
 * bare error.
 */
package com.talravel.aidata.mvp.aidata.radar.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.radar.model.RadarShopBean

interface RadarShopContract {

    interface Presenter<T> : BaseContract.BasePresenter<T> {

        fun getInfo(currentDate: String)

        fun setShopId(id: String)

    }


    interface View : BaseContract.BaseView {

        fun onGetInfoError()

        fun onGetInfoSuc(bean: RadarShopBean?)
    }


}
