/*
 * Declares the view callbacks and presenter requests for the host cooperation-shop list screen.
 * Paged results come back through separate first-page and later-page calls, each with its own
 * error callback.
 */
package com.talravel.aidata.mvp.aidata.monitor.presenter

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokCoopBean

interface MonitorTiktokHostCoopShopContract {
    /**
     * noMore is true when the returned page held fewer than 20 rows, which marks the last page.
     */
    interface View : BaseContract.BaseView {
        /**
         * 获取第一页数据成功
         */
        fun onNewListResult(data: MutableList<MonitorTiktokCoopBean>?, noMore: Boolean)

        /**
         * 获取后续页数据成功
         */
        fun onAddListResult(data: MutableList<MonitorTiktokCoopBean>?, noMore: Boolean)

        /**
         * 获取第一页数据出错
         */
        fun onListResultEmptyError()

        /**
         * 获取后续页数据出错
         */
        fun onListResultNextError()

        /**
         * 获取抖音达人分组
         */
        fun onGetTiktokGroupSuc(bean: TypeGroupBean?)
    }

    /**
     * In the shown implementation, showLoading true restarts at page 1 and false loads the next
     * page. setRank only stores the sort, so getCoopList must be called after it.
     */
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        /**
         * 获取合作列表
         */
        fun getCoopList(showLoading: Boolean = true)

        /**
         * 获取抖音达人分组列表
         */
        fun getTiktokGroup()

        /**
         * 设置排序字段
         */
        fun setRank(field: String, type: String)
    }
}
