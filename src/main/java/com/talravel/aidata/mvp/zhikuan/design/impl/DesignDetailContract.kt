package com.talravel.aidata.mvp.zhikuan.design.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.design.model.DesignInfoBean

interface DesignDetailContract {

    /**
     * The view has one callback, which receives the loaded design info bean.
     */
    interface View : BaseContract.BaseView {
        fun initDesignInfo(bean: DesignInfoBean?)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun initName(name: String)
        fun loadDesignInfo()
        fun getBrandTypeList()
    }
}
