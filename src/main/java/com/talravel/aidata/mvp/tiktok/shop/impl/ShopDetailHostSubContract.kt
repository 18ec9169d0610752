/*
 * Declares the view and presenter pair for a shop's host list, which is paged and sortable.
 */
package com.talravel.aidata.mvp.tiktok.shop.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseHostBean

import java.util.ArrayList

interface ShopDetailHostSubContract{
    interface View: BaseContract.BaseView{
        /**
         * Each result comes with its page number, and the list may be null.
         */
        fun onHostDataSuc(pageNo: Int, list: ArrayList<TiktokBaseHostBean>?)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T>{
        fun getHostList(showLoading:Boolean = true)
        /**
         * Sort type and field are passed as strings and take effect on later getHostList calls.
         */
        fun setSort(sortType:String, sortField:String)
    }
}
