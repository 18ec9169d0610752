/*
 * Combines brand-list paging, configured by a type string, with the subscription toggle and
 * summary-info loading seen in the blogger contract, so the view receives BrandInfoBean pages as
 * well as a SubscribeBloggerInfoBean header.
 */
package com.talravel.aidata.mvp.zhikuan.subscribe.impl

import com.talravel.aidata.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandInfoBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeBloggerInfoBean

interface SubscribeMyBrandContract{

    interface Presenter<T : BaseContract.BaseView> : BaseContract.BasePresenter<T> {

        fun init(type:String)

        fun changSubscribeStatus(isSub: Boolean, bloggerId: String?, sourceType: Int)

        fun getFirstPage()

        fun getNextPageSearch()

        /**
         * Unlike the two paging calls, this one takes a loading flag that defaults to false.
         */
        fun getSubscribeBloggerInfo(isShowLoading:Boolean=false)
    }

    interface View : BaseContract.BaseView {

        fun onNewListResult(list: List<BrandInfoBean>?, noMore: Boolean)

        fun onAddListResult(list: List<BrandInfoBean>?, noMore: Boolean)

        fun onListResultNextError()

        fun onListResultEmptyError()

        fun bindInfoData(result: SubscribeBloggerInfoBean?)
    }

}
