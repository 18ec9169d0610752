/*
 * Declares the root screen's contract: a presenter with only loadChooseInfoList, and a view that
 * takes industry and style lists.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.impl

import com.talravel.aidata.common.frame.base.BaseContract

open interface BloggerLibRootContract  {
    open interface View : BaseContract.BaseView {
        fun showIndustryList(list: ArrayList<String>)

        fun showStyleList(list: ArrayList<String>)
    }

    open interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun loadChooseInfoList()
    }
}
