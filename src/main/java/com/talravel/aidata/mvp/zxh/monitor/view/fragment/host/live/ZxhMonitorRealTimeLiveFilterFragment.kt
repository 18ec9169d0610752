/*
 * Narrows the inherited live-list filter screen to real-time lives. It hides the filter view once
 * the base setup has run. It also passes the listener a "filter" map with realtimeFlag set and the
 * same DateUtils.getDate(0) value as both the minimum and the maximum start time.
 */
package com.talravel.aidata.mvp.zxh.monitor.view.fragment.host.live

import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zxh.home.impl.OnZxhFilterChangeListener
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.widget.changeVisibleState

class ZxhMonitorRealTimeLiveFilterFragment:ZxhMonitorLiveListFilterFragment() {

    override fun initWidget() {
        super.initWidget()
        view!!.findViewById<View>(R.id.mFilterView).changeVisibleState(false)
    }
    override fun getDefaultBundle(fragment: OnZxhFilterChangeListener?) {
        super.getDefaultBundle(fragment)
        // This map is sent after the base defaults. A null listener skips it.
        fragment?.setFilterResult("filter", hashMapOf<String, Any?>().apply {
            put("realtimeFlag", true)
            put("minStartTime",DateUtils.getDate(0))
            put("maxStartTime",DateUtils.getDate(0))
        })
    }

    override fun getLiveType(): String {
        return "实时直播"
    }

    override fun getRankDataSourceType(): String {
        return "monitorHostRealTimeLiveList"
    }
}
