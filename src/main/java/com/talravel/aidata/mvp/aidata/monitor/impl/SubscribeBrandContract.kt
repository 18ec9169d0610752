/*
 * Pairs the view callbacks and presenter calls of a paged brand list: after init sets a type, the
 * first page comes back as a new list and later pages as added ones.
 */
package com.talravel.aidata.mvp.aidata.monitor.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandInfoBean

interface SubscribeBrandContract {
   interface View : BaseContract.BaseView {
      fun onAddListResult(list: List<BrandInfoBean>?, noMore: Boolean)

      fun onNewListResult(list: List<BrandInfoBean>?, noMore: Boolean)

      fun onListResultEmptyError()

      fun onListResultNextError()
   }

   interface Presenter<T> : BaseContract.BasePresenter<T> {
      fun init(type: String)

      fun getFirstPage()

      fun getNextPageSearch()
   }
}
