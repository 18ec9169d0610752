/*
 * Pairs a browse view with its presenter: getGoodsInfo takes a position, two ids and an
 * isChangeInfo flag defaulting to false, while onGoodsInfoSuc receives a position, a possibly null
 * bean and the flag.
 */
package com.talravel.aidata.mvp.aidata.browse.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.browse.model.GoodsInfoBean

interface BrowseModelContract {
    interface View:BaseContract.BaseView {

        fun onGoodsInfoSuc(position :Int,bean: GoodsInfoBean?,isChangeInfo: Boolean)
    }
    interface Presenter<T>:BaseContract.BasePresenter<T> {
        fun getGoodsInfo(position :Int,id:String, itemId:String, isChangeInfo: Boolean? = false)
    }
}
