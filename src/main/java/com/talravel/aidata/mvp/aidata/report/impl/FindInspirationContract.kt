/*
 * MVP contract for the inspiration list. The presenter's getInspirationList fetches the list, and
 * the result arrives through onInspirationSuc, where it may be null.
 */
package com.talravel.aidata.mvp.aidata.report.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationBean

/**
 * 发现灵感集
 */
interface FindInspirationContract {
    interface View : BaseContract.BaseView {
        fun onInspirationSuc(data: ArrayList<InspirationBean>?)
    }

    interface Presenter<T : View> : BaseContract.BasePresenter<T> {
        fun getInspirationList(isShowLoading: Boolean?)
    }
}
