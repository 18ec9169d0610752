/*
 * The presenter receives its id through setId. getData takes an optional loading flag that
 * defaults to false.
 */
package com.talravel.aidata.mvp.aidata.goods.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean

//相似商品
interface GoodsSimilarContract{

    interface View : BaseContract.BaseView {

        /**
         * Both list callbacks carry the page number, so the view can tell which page the result or
         * error belongs to.
         */
        fun onGetGoodsListSuccess(pageNo: Int, resultList: ArrayList<BasePictureBean>?)

        /**
         * errorDesc defaults to null, so a failure may arrive with no message.
         */
        fun onGetGoodsListError(pageNo: Int, errorDesc: String? = null)
    }


    interface Presenter<V> : BaseContract.BasePresenter<V> {

        fun setId(id: String)

        fun getData(isShowLoading: Boolean? = false)
    }
}
