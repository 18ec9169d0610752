/*
 * Pairs a view that receives collect-list pages with a presenter that requests them and sets a
 * type.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseTodayCollectListBean

interface ChooseHelperCollectAllContract {
    interface View : BaseContract.BaseView {
        /**
         * pageNo tells the view which page failed; errorDesc defaults to null, so callers may pass
         * only the page number.
         */
        fun onGetCollectError(pageNo: Int, errorDesc: String? = null)
        fun onGetCollectSuccess(pageNo: Int, resultList: ArrayList<ChooseTodayCollectListBean>?)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getCollectList(isShowLoading: Boolean)
        fun initType(type: Int)
    }
}
