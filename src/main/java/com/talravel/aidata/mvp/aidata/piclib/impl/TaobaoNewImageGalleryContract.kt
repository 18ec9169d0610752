/*
 * Defines both sides of a paged goods gallery. The presenter loads goods either by a refresh flag
 * or by an explicit page number with query parameters. The view gets a success or an error
 * callback for each of these loads, and every callback carries pageNo.
 */
package com.talravel.aidata.mvp.aidata.piclib.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean

interface TaobaoNewImageGalleryContract {

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        /**
         * 获取列表
         */
        fun getGoodsData(isRefresh: Boolean)

        /**
         * 获取商品列表
         */
        fun getDetailPageData(pageNo: Int, params: Map<String, Any>)
    }

    interface View : BaseContract.BaseView {
        /**
         * get goods success
         */
        fun onGetGoodsListSuccess(pageNo: Int, resultList: List<HomeMainGoodsBean>?)

        /**
         * get goods list error
         */
        fun onGetGoodsListError(pageNo: Int, errorDesc: String? = null)

        /**
         * get detail page data success
         */
        fun onGetDetailPageSuccess(pageNo: Int, resultList: MutableList<HomeMainGoodsBean>?)

        /**
         * get detail page data error
         */
        fun onGetDetailPageError(pageNo: Int, errorDesc: String? = null)
    }
}
