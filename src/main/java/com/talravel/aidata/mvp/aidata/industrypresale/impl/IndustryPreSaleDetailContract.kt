/*
 * MVP contract for the presale goods list: the presenter loads pages and changes the sort, and the
 * view receives the results.
 */
package com.talravel.aidata.mvp.aidata.industrypresale.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean

interface IndustryPreSaleDetailContract {

    interface View : BaseContract.BaseView {

        /**
         * The presenter passes the page number it requested, and passes a null list when the
         * request fails.
         */
        fun onGetGoodsListSuc(pageNo: Int, list: ArrayList<HomeMainGoodsBean>?)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {

        fun getGoodsList(isShowLoading: Boolean)

        fun setSort(sortType: String, sortField: String)
    }
}
