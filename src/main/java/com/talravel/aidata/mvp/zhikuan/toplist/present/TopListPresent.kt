package com.talravel.aidata.mvp.zhikuan.toplist.present

import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.mvp.zhikuan.toplist.impl.TopListContract
import com.talravel.aidata.network.helper.RetrofitHelper

import javax.inject.Inject

/**
 * Holds only the injected helper, so all behaviour comes from RxPresenter.
 */
class TopListPresent @Inject constructor(private val mRetrofitHelper: RetrofitHelper) : RxPresenter<TopListContract.View>(), TopListContract.Presenter<TopListContract.View> {

}
