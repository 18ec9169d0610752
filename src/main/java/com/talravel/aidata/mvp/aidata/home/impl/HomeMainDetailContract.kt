/*
 * Defines the detail screen contract. The presenter takes a type and a group id and then loads
 * goods, optionally showing loading. It also pages inspiration lists by start and adds or removes
 * a blog from an inspiration. The view receives goods or an error by page number, inspiration
 * lists with a noMore flag, and onChangeSuc with an id and an add flag.
 */
package com.talravel.aidata.mvp.aidata.home.impl

import com.talravel.aidata.base.BaseContract
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.zhikuan.mine.model.InspirationBean

import java.util.ArrayList

interface HomeMainDetailContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getData(isShowLoading: Boolean = false,isSwaping:Boolean?=false)
        fun initMap()
        fun setType(type: String)
        fun setGroupId(groupId: String)
        fun getInspirationList(blogId: String?, start: Int)
        fun addToInspiration(blogId: String?, inspirationId: String?)
        fun removeBlogfromInspiration(blogId: String?, inspirationId: String?)
    }

    interface View : BaseContract.BaseView {
        fun onGetGoodsListSuccess(pageNo: Int, goodsList: ArrayList<HomeMainGoodsBean>?)
        fun onGetGoodsListError(pageNo: Int, messsage: String)
        fun onAddInspirationListResult(list: List<InspirationBean>?, noMore: Boolean)
        fun onChangeSuc(id: String, isAdd: Boolean)
    }
}
