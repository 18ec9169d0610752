/*
 * Defines the presenter-view contract for the news radar screen: the presenter exposes getInfo,
 * and the view offers a success callback taking a possibly null ResultBean and an error callback
 * with no details.
 */
package com.talravel.aidata.mvp.aidata.radar.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.radar.model.ResultBean

interface NewsRadarContract {

    interface Presenter<T> : BaseContract.BasePresenter<T> {

        fun getInfo()

    }


    interface View : BaseContract.BaseView {

        fun onGetInfoError()

        fun onGetInfoSuc(bean: ResultBean?)

    }


}
