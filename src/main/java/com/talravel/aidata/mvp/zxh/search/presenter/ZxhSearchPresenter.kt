/*
 * Implements the search contract's presenter on RxPresenter, with a RetrofitHelper supplied by
 * constructor injection.
 */
package com.talravel.aidata.mvp.zxh.search.presenter

import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.mvp.zxh.search.imp.ZxhSearchContract
import com.talravel.aidata.network.helper.RetrofitHelper

import javax.inject.Inject

/**
 * Declares no members of its own, so everything it does is inherited from RxPresenter.
 */
class ZxhSearchPresenter @Inject constructor(
    private val mRetrofit: RetrofitHelper
) : RxPresenter<ZxhSearchContract.View>(), ZxhSearchContract.Presenter<ZxhSearchContract.View> {

}
