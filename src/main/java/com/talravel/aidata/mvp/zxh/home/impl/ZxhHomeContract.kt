/*
 * MVP contract for the home screen. The presenter's getHostRank takes an industry string list, and
 * the view receives a possibly null list of ZxhBaseHostBean.
 */
package com.talravel.aidata.mvp.zxh.home.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zxh.host.model.ZxhBaseHostBean

interface ZxhHomeContract {
    interface View : BaseContract.BaseView {
            fun onGetHostRankDataListSuc(result: ArrayList<ZxhBaseHostBean>?)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getHostRank(industryList: ArrayList<String>)
    }
}
