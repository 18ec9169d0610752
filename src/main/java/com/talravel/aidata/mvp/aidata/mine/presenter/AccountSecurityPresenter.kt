/*
 * Builds a fixed list of adapter items for the view without calling RetrofitHelper.
 * getDeviceLoginMessage assembles every row locally and hands the whole list to the attached view
 * in one step.
 */
package com.talravel.aidata.mvp.aidata.mine.presenter

import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.mvp.aidata.mine.impl.AccountSecurityContract
import com.talravel.aidata.mvp.aidata.mine.model.AccountSecurityBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.adapter.AdapterItem

import javax.inject.Inject

/**
 * @Description:    账号安全
 */
class AccountSecurityPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<AccountSecurityContract.View>(),
    AccountSecurityContract.Presenter<AccountSecurityContract.View> {

    /**
     * Produces 24 items in order: a title row, one bean row, an 8dp spacer, a second title row,
     * then 20 bean rows of type 2.
     */
    override fun getDeviceLoginMessage() {
        val list = mutableListOf<AdapterItem<AccountSecurityBean>>().apply {
            add(AdapterItem(title = "当前在线", type = 1))
            add(AdapterItem(bean = AccountSecurityBean(), type = 5))
            add(AdapterItem(type = 4, spaceHeight = AppUtils.dp2px(8f)))
            add(AdapterItem(title = "授权登录历史", type = 1))
            for (i in 0 until 20) {
                add(AdapterItem(bean = AccountSecurityBean(), type = 2))
            }
        }
        // Nothing is delivered when no view is attached.
        mView?.showDeviceLoginMessage(list)
    }
}
