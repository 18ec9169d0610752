/*
 * Loads brand update lists ten at a time for a type set by init and passes them to the view.
 * getFirstPage resets the offset and delivers a new list. getNextPageSearch asks for the following
 * offset and stores it only after a successful reply, so a failed request can be tried again at
 * the same offset. Each subscription is registered through addSubscribe, and a reply whose success
 * is not true shows its error description instead of a list.
 */
package com.talravel.aidata.mvp.aidata.monitor.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.monitor.impl.SubscribeBrandContract
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandInfoBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class SubscribeBrandPresent @Inject constructor(mRetrofitHelper: RetrofitHelper) :
   RxPresenter<SubscribeBrandContract.View>(), SubscribeBrandContract.Presenter<SubscribeBrandContract.View> {
   private val mRetrofitHelper: RetrofitHelper

   // Offset of the current page, advanced by the page size of 10
   var mStart: Int = 0

   /**
    * Sent with every request; it stays empty until init is called.
    */
   private var mType: String

   override fun init(type: String) {
      this.mType = type
   }

   override fun getFirstPage() {
      // The offset is reset before the reply arrives, so a later getNextPageSearch asks for offset
      // 10 even if this first page fails.
      this.mStart = 0
      mRetrofitHelper.getBrandUpdateList(0, 10, this.mType)
         .compose(rxSchedulerHelper())
         .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<BrandInfoBean>>>(mView, true) {
            override fun onSuccess(mData: BaseResponse<BasePageResponse<BrandInfoBean>>) {
               // Comparing with true makes a null flag count as failure; noMore is true when the
               // list is null or empty.
               if (mData.success == true) {
                  val noMore = mData.result?.resultList.isNullOrEmpty()

                  mView?.onNewListResult(mData.result?.resultList, noMore)
               } else {
                  mView?.showError(mData.errorDesc)

                  mView?.onListResultEmptyError()
               }

            }
         })
         .also { addSubscribe(it) }
   }

   override fun getNextPageSearch() {
      // Advanced once the page arrives: the first call after getFirstPage asks for offset 10, the
      // next for 20.
      val next = this.mStart + 10
      mRetrofitHelper.getBrandUpdateList(next, 10, this.mType)
         .compose(rxSchedulerHelper())
         .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<BrandInfoBean>>>(mView, false) {
            override fun onSuccess(mData: BaseResponse<BasePageResponse<BrandInfoBean>>) {
               if (mData.success == true) {
                  val noMore = mData.result?.resultList.isNullOrEmpty()

                  this@SubscribeBrandPresent.mStart = next
                  mView?.onAddListResult(mData.result?.resultList, noMore)
               } else {
                  mView?.showError(mData.errorDesc)

                  mView?.onListResultEmptyError()
               }

            }
         })
         .also { addSubscribe(it) }
   }

   init {
      this.mRetrofitHelper = mRetrofitHelper
      this.mType = ""
   }
}
