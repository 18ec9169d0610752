/*
 * Declares an MVP contract for loading a brand's goods list page by page. Both view callbacks
 * carry the page number, so an implementation can tell a first load from a later page.
 */
package com.talravel.aidata.mvp.aidata.brand.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean

interface EBrandDetailContract {
    interface View : BaseContract.BaseView {
        fun onGetGoodsListError(pageNo: Int, errorDesc: String? = null)
        fun onGetGoodsListSuccess(pageNo: Int, resultList: List<HomeMainGoodsBean>?)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        /**
         * Overriding functions inherit these defaults and cannot declare their own.
         */
        fun getGoodsList(brandName: String, isShowLoading: Boolean? = false)
    }
}
