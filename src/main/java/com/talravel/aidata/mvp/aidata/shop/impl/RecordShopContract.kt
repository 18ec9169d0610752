/*
 * The presenter records a shop from its URL. The view then gets a RecordShopBean, which may be
 * null, or an error callback that carries no description.
 */
package com.talravel.aidata.mvp.aidata.shop.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.shop.model.RecordShopBean

interface RecordShopContract {

    interface View: BaseContract.BaseView {

        fun onRecordSuc(bean:RecordShopBean?)
        fun onRecordError()
    }

    interface Presenter<T>: BaseContract.BasePresenter<T> {

        fun addShop(url:String)
    }
}
