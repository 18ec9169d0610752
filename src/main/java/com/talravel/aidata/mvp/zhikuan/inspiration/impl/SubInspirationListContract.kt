/*
 * Loads an inspiration's sub-inspirations. The presenter is set up with init(id, url), and
 * getSubInspiration then delivers a list, which may be null, to onSubInspirationList. setRank
 * takes a sort type.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationBean
import java.util.ArrayList

interface SubInspirationListContract {

    interface View : BaseContract.BaseView {

        fun onSubInspirationList(list: ArrayList<InspirationBean>?)

    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {

        fun init(id: String?, url: String?)

        /**
         * Loading is shown by default, and the nullable type also lets callers pass an explicit
         * null.
         */
        fun getSubInspiration(isShowLoading: Boolean? = true)

        fun setRank(type: String)

    }
}
