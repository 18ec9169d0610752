/*
 * Contract for a screen listing recommended bloggers to monitor. The presenter loads the list, and
 * the view receives it as a mutable list of common blogger beans.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.search.model.CommonBloggerBean

interface BloggerRecommendMonitorContract {

    interface View : BaseContract.BaseView {
        fun showBloggerRecommendMonitorList(data: MutableList<CommonBloggerBean>)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun loadRecommendMonitorList()
    }

}
