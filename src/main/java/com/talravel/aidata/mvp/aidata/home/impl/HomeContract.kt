/*
 * Defines the MVP pair for the home screen. The presenter loads user, account, team and notice
 * data, reports an install, adds a shop from a URL and marks notices read. The view refreshes and
 * receives a recorded shop, which may be null, and a notice.
 */
package com.talravel.aidata.mvp.aidata.home.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.home.model.NoticeBean
import com.talravel.aidata.mvp.aidata.shop.model.RecordShopBean

interface HomeContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun initUserInfo()
        fun sendBigDataForInstall()
        fun addShop(url: String)
        fun initAccountInfo()
        fun getRecentNotice()
        fun readNotice(id: String)
        fun getTeamInfo()
    }

    interface View : BaseContract.BaseView {
        fun refreshView()
        fun onRecordSuc(bean: RecordShopBean?)
        fun onNoticeSuc(bean: NoticeBean)
    }
}
