/*
 * Declares a view and presenter pair for blogger list screens. The presenter declares
 * loadChooseInfoList, and the view takes industry and style string lists.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.impl

import com.talravel.aidata.common.frame.base.BaseContract

open interface BaseBloggerLibListContract  {
    open interface View : BaseContract.BaseView {



        fun showIndustryList(list: ArrayList<String>)
        fun showStyleList(list: ArrayList<String>)
    }

    open interface Presenter<T> : BaseContract.BasePresenter<T> {


        fun loadChooseInfoList()

    }
}
