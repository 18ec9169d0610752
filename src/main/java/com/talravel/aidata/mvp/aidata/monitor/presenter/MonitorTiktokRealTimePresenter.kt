/*
 * Binds BaseMonitorPresenter to the real-time monitor contract's view and presenter types and adds
 * no members of its own, taking RetrofitHelper through injection.
 */
package com.talravel.aidata.mvp.aidata.monitor.presenter

import com.talravel.aidata.mvp.aidata.monitor.impl.MonitorTiktokRealTimeContract
import com.talravel.aidata.network.helper.RetrofitHelper
import javax.inject.Inject

class MonitorTiktokRealTimePresenter @Inject constructor(
    private val mRetrofit: RetrofitHelper
) : BaseMonitorPresenter<MonitorTiktokRealTimeContract.View>(),
    MonitorTiktokRealTimeContract.Presenter<MonitorTiktokRealTimeContract.View> {
}
