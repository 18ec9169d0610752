/*
 * Contract in which the presenter fetches the tag for a shop id and the view receives it, possibly
 * null.
 */
package com.talravel.aidata.mvp.aidata.search.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.search.model.ShopTagBean

interface TaobaoSearchContract {

    interface View : BaseContract.BaseView{
        fun onGetShopTag(bean: ShopTagBean?)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T>{
        fun getShopTag(shopId: String)
    }

}
