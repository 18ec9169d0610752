/*
 * Exposes page-tracking fields and a family of track-log send methods, all of whose bodies are
 * empty, so calls to them have no effect. mSourcePage and mTargetPage are public vars that only
 * outside code can change. mRetrofitHelper is taken from App.instance's API component when this
 * object is first used, so the App instance must exist by then.
 */
package com.talravel.aidata.utils

import com.talravel.aidata.App
import com.talravel.aidata.network.helper.RetrofitHelper

object TrackLogManager {
    var mSourcePage = ""
    var mTargetPage = ""
    /**
     * Set when the object first loads; touching TrackLogManager earlier than App.instance exists
     * fails.
     */
    var mRetrofitHelper: RetrofitHelper = App.instance.mApiComponent.getRetrofitHelper()

    /**
     * Empty body: the page fields stay as they are.
     */
    fun changePage(newTargetPage: String, id: String = "") {
    }

    /**
     * Empty body; every argument except id defaults to "".
     */
    fun sendZhiyiTrackLog(id: Int, type: String? = "", exType: String? = "", source_page: String? = "", zoneCode: String? = "") {
    }

    fun sendAiDataTrackLog(id: Int, type: String? = "") {
    }

    fun sendGroupTrackLog(groupName: String?) {
    }

    fun sendZhiyiNewTrackLog(
            id: Int,
            source_page: String,
            tab: String? = "",//tab标签名称
            dataSource: String? = "",//数据来源
            entity: String? = "",//埋点实体，如标签名
            imageSource: String? = "",//icon来源
            action: String? = "",//模块动作
            feature: String? = "",//模块功能
            subPage: String? = "",//子页名称
            title: String? = "",//标题
            moduleName: String? = "",//模块名称
            pageName: String? = "",
            platform: String? = "",
            entityType: String? = "",
            map2: String? = "",
            module: String? = "",
            type: String? = "",
            monitored_entity: String? = "",
            monitorType: String? = "",
    ) {
    }

    /** The event-type form (event type and kind name only); sends nothing, like the one above. */
    fun sendZhiyiNewTrackLog(id: Int, eventType: String? = "", kindName: String? = "") {
    }

}
