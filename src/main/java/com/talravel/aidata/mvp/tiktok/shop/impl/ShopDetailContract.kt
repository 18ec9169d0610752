/*
 * Declares the view and presenter pair for shop detail; the view receives only the shop's followed
 * status.
 */
package com.talravel.aidata.mvp.tiktok.shop.impl

import com.talravel.aidata.common.frame.base.BaseContract

interface ShopDetailContract{

    interface View: BaseContract.BaseView{
        fun onShopFollowedStatusSuc(isFollow:Boolean)

    }

    interface Presenter<T> : BaseContract.BasePresenter<T>
}
