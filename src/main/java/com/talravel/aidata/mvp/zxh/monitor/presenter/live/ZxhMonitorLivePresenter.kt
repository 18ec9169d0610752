/*
 * Loads the live-session list for a monitored host. setOtherCommonParams adds a default start-time
 * window to the query map after the base parameters. request sends the map as a JSON body to
 * getZxhMonitorHostLiveList and returns its page response unchanged.
 */
package com.talravel.aidata.mvp.zxh.monitor.presenter.live

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.mvp.zxh.live.model.ZxhBaseLiveBean
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NetworkUtils
import io.reactivex.Flowable
import javax.inject.Inject

class ZxhMonitorLivePresenter @Inject constructor() :
    ZxhBaseListPresenter<ZxhBaseLiveBean, ZxhBaseListContract.View<ZxhBaseLiveBean>>(),
    ZxhBaseListContract.Presenter<ZxhBaseListContract.View<ZxhBaseLiveBean>> {

    override fun setOtherCommonParams(map: HashMap<String, Any>) {
        super.setOtherCommonParams(map)
        // Only minStartTime is checked. If it is empty, both bounds are filled from
        // DateUtils.getDate with offsets -30 and -1, overwriting any maxStartTime already present.
        // If it is set, maxStartTime is left as the caller gave it.
        if (map.getStringValue("minStartTime").isEmpty()) {
            map["minStartTime"] = DateUtils.getDate(-30)
            map["maxStartTime"] = DateUtils.getDate(-1)
        }
    }

    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<ZxhBaseLiveBean>>> {
        return mRetrofit.getZxhMonitorHostLiveList(
            NetworkUtils.buildJsonMediaType(
                GsonUtil.mGson.toJson(map)
            )
        )
    }
}
