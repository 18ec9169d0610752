/*
 * Pairs the view callbacks and presenter calls of a paged picture list, adding getFirstPageMap,
 * whose flag in the presenter below restarts at page one when true and moves on one page when
 * false.
 */
package com.talravel.aidata.mvp.aidata.monitor.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean

interface SubscribeTopicContract {
   interface View : BaseContract.BaseView {
      fun onAddListResult(list: List<BasePictureBean>?, noMore: Boolean)

      fun onNewListResult(list: List<BasePictureBean>?, noMore: Boolean)

      fun onListResultEmptyError()

      fun onListResultNextError()
   }

   interface Presenter<T> : BaseContract.BasePresenter<T> {
      fun init(type: String)

      fun getFirstPage()

      fun getNextPageSearch()

      fun getFirstPageMap(showLoading: Boolean)
   }
}
