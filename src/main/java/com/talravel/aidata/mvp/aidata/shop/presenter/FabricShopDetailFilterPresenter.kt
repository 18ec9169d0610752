package com.talravel.aidata.mvp.aidata.shop.presenter

import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.network.helper.RetrofitHelper
import javax.inject.Inject

/**
 * Presenter of the fabric shop detail page's filter panel. The panel reads its choices from
 * FabricFilterDataSource; this presenter only holds the page's request subscriptions.
 */
class FabricShopDetailFilterPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<BaseContract.BaseView>()
