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

        /** Inspiration lists for the collect dialog, on the pages that open one. */
        fun onAddInspirationListResult(list: List<com.talravel.aidata.mvp.zhikuan.mine.model.InspirationBean>?, noMore: Boolean) {}

        /** A goods item was added to (isAdd) or removed from inspiration id. */
        fun onChangeSuc(id: String, isAdd: Boolean) {}
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        /**
         * isShowLoading is a nullable Boolean defaulting to false; an explicit null must also be
         * handled.
         */
        fun getGoodsData(map:HashMap<String, Any>,isShowLoading: Boolean? = false)
    }
}
