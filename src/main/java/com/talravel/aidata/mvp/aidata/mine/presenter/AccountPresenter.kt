/*
 * Declares a presenter for AccountContract.View that receives a RetrofitHelper by injection but
 * defines no members of its own.
 */
package com.talravel.aidata.mvp.aidata.mine.presenter

import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.mvp.aidata.mine.impl.AccountContract
import com.talravel.aidata.network.helper.RetrofitHelper

import javax.inject.Inject

class AccountPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<AccountContract.View>(), AccountContract.Presenter<AccountContract.View> {

}
