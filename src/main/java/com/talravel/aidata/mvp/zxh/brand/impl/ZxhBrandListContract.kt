/*
 * Pairs a brand list view with its presenter. The gender, group id and rank setters store
 * settings, and getFirstList and getNextList request data. Results arrive in onGetDataListSuc with
 * a page number and a list that may be null.
 */
package com.talravel.aidata.mvp.zxh.brand.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zxh.brand.model.ZxhBrandListBean

class ZxhBrandListContract {

    interface View : BaseContract.BaseView{


        fun onGetDataListSuc(pageNo: Int, result: MutableList<ZxhBrandListBean>?)

    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {

        fun getFirstList(isShowLoading: Boolean)
        fun getNextList()
        fun setGender(gender: MutableList<String>)
        fun setGroupId(groupId: String)
        fun setRank(map: Map<String, Any>?)

    }

}
