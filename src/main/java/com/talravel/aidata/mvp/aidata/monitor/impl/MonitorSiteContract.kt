/*
 * MVP contract for a monitored-site screen, built on the picture contract. The presenter reads its
 * parameters from an arguments Bundle, loads the site group list and stores a subscribe type and
 * group id. The view receives the monitored count, the group list and failures.
 */
package com.talravel.aidata.mvp.aidata.monitor.impl

import android.os.Bundle
import com.talravel.aidata.base.BasePictureContract
import com.talravel.aidata.mvp.zhikuan.subscribe.model.BloggerGroupListBean

interface MonitorSiteContract {
    /**
     * initParams accepts a null Bundle, and both arguments of setSubscribeTypeAndGroupId default
     * to null, so either may be left out.
     */
    interface Presenter<T> : BasePictureContract.Presenter<T> {

        /**
         * 初始化参数
         */
        fun initParams(arguments: Bundle?)

        /**
         * 获取博主/报告分组
         */
        fun getSiteGroupList()

        /**
         * 设置subscribeType与groupId
         */
        fun setSubscribeTypeAndGroupId(subscribeType: Int? = null, groupId: Int? = null)

    }

    /**
     * The failure callbacks take no arguments, so no error detail reaches the view.
     */
    interface View : BasePictureContract.View {

        /**
         * 监控的博主数量
         */
        fun onMonitorSiteNumber(bloggerNumber: Int)

        /**
         * 监控的博主分组成功
         */
        fun onSiteGroupListSuc(bean: BloggerGroupListBean?)

        /**
         * 监控的博主分组数据失败
         */
        fun onSiteGroupListError()

        /**
         * 监控博主的最近变化数据失败
         */
        fun onGetRecentUpdateSiteListError()
    }
}
