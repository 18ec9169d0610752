package com.talravel.aidata.mvp.zxh.monitor.presenter

import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.mvp.zxh.monitor.impl.ZxhMonitorBaseContract
import com.talravel.aidata.network.helper.RetrofitHelper

import javax.inject.Inject

/**
 * 监控-baseP
 */
class ZxhMonitorBasePresenter @Inject constructor(val retrofit: RetrofitHelper) :
    RxPresenter<ZxhMonitorBaseContract.View>(),
    ZxhMonitorBaseContract.Presenter<ZxhMonitorBaseContract.View> {
}
