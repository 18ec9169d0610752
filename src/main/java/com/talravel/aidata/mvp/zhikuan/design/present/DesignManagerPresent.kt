/*
 * Presenter for the design manager contract, built through injection with a RetrofitHelper and
 * bound to its view through RxPresenter.
 */
package com.talravel.aidata.mvp.zhikuan.design.present

import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.mvp.zhikuan.design.impl.DesignManagerContract
import com.talravel.aidata.network.helper.RetrofitHelper
import javax.inject.Inject

class DesignManagerPresent @Inject constructor(private val mRetrofit: RetrofitHelper): RxPresenter<DesignManagerContract.View>(),DesignManagerContract.Presenter<DesignManagerContract.View>{

    override fun getFliterData() {

    }

}
