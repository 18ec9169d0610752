/*
 * Declares an injectable presenter for the sub-before-page contract that takes RetrofitHelper but
 * defines no body. Everything it does comes from RxPresenter.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.presenter

import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.mvp.aidata.choosehelper.impl.ChooseHelperCustomerSubBeforePageContract
import com.talravel.aidata.network.helper.RetrofitHelper
import javax.inject.Inject

class ChooseHelperCustomerSubBeforePagePresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
        RxPresenter<ChooseHelperCustomerSubBeforePageContract.View>(), ChooseHelperCustomerSubBeforePageContract.Presenter<ChooseHelperCustomerSubBeforePageContract.View>
