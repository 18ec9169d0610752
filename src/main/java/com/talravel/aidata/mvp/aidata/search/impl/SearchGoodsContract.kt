package com.talravel.aidata.mvp.aidata.search.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean

interface SearchGoodsContract {
    interface View : BaseContract.BaseView {
        fun onSearchSuccess(pageNo: Int, result: MutableList<HomeMainGoodsBean>)
        /**
         * errorDesc defaults to null, so an error may arrive with no description.
         */
        fun onSearchError(pageNo: Int, errorDesc: String? = null)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        /**
         * isShowLoading is a nullable Boolean defaulting to false; an explicit null must also be
         * handled.
         */
        fun getGoodsData(map:HashMap<String, Any>,isShowLoading: Boolean? = false)
    }
}
