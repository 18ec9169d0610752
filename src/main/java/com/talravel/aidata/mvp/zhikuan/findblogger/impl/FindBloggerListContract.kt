/*
 * Blogger list contract: the presenter takes a source type and loads titles, which the view
 * receives in initTitle as a possibly null list of FliterDataBean.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.impl

import com.talravel.aidata.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import java.util.ArrayList

interface FindBloggerListContract {
    interface View : BaseContract.BaseView {
        fun initTitle(bean: ArrayList<FliterDataBean>?)
    }

    interface Presenter<in T> : BaseContract.BasePresenter<T> {
        fun loadTitle()
        fun initSourceType(type: Int)
    }
}
