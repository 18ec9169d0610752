/*
 * Contract for the work tab home page. The presenter requests the user's weekly collect message, a
 * show status and banner data, and the view gets each one through its own callback. The show
 * status arrives as a link string.
 */
package com.talravel.aidata.mvp.aidata.worktab.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.home.model.HomeBannerBean
import com.talravel.aidata.mvp.aidata.worktab.model.UserWeekCollectBean

interface WorkTabContract {
    interface View : BaseContract.BaseView {
        fun onGetUserWeekCollectMessageSuccess(bean: UserWeekCollectBean)
        fun onGetShowStatus(link:String)
        fun onBannerDataSuc(list: ArrayList<HomeBannerBean>)
    }

    interface Presenter<T>:BaseContract.BasePresenter<T> {
        fun getUserWeekCollectMessage()
        fun showStatus()
        fun getBannerData()
    }
}
