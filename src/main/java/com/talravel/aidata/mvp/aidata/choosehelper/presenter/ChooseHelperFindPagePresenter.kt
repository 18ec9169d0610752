/*
 * Presenter for the find page that passes the injected Retrofit helper to the RxPresenter base; it
 * adds no requests or state of its own.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.presenter

import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.mvp.aidata.choosehelper.impl.ChooseHelperFindPageContract
import com.talravel.aidata.network.helper.RetrofitHelper

import javax.inject.Inject

class ChooseHelperFindPagePresenter
@Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<ChooseHelperFindPageContract.View>(), ChooseHelperFindPageContract.Presenter<ChooseHelperFindPageContract.View> {

}
