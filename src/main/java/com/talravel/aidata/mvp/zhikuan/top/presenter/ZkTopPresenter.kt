/*
 * Declares a presenter with no members of its own, so all its behaviour comes from RxPresenter and
 * ZkTopContract.Presenter.
 */
package com.talravel.aidata.mvp.zhikuan.top.presenter

import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.mvp.zhikuan.top.impl.ZkTopContract
import com.talravel.aidata.network.helper.RetrofitHelper
import javax.inject.Inject

class ZkTopPresenter @Inject constructor(private val mRetrofitHelper: RetrofitHelper) :
    RxPresenter<ZkTopContract.View>(),
    ZkTopContract.Presenter<ZkTopContract.View>
