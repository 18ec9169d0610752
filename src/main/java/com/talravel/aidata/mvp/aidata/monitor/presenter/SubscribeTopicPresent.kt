/*
 * Builds a JSON body from public filter fields and requests a topic trend list of twenty items per
 * page, passing each reply to the view as a new list. Callers set the filter fields, then call
 * getFirstPageMap with true to reset the page counter to 1 or with false to increment it. The body
 * map is kept between calls, so each call overwrites its keys and drops the date keys when the
 * range is incomplete. A reply whose success is not true shows its error description.
 */
package com.talravel.aidata.mvp.aidata.monitor.presenter

import android.util.Log
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.monitor.impl.SubscribeTopicContract
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class SubscribeTopicPresent @Inject constructor(mRetrofitHelper: RetrofitHelper) :
   RxPresenter<SubscribeTopicContract.View>(), SubscribeTopicContract.Presenter<SubscribeTopicContract.View> {
   private val mRetrofitHelper: RetrofitHelper
   var mStart: Int = 0

   private var mType: String

   private var mPageNo: Int
   var mRankStatus: String
   var mStartDate: String
   var mEndDate: String
   var mSubscribeType: String
   var mOnlyClothes: String
   /**
    * The request body is reused across calls: the fixed keys are overwritten each time, and any
    * other key a caller put in stays.
    */
   var mMap: HashMap<String, Any>

   override fun init(type: String) {
      this.mType = type
   }

   override fun getFirstPage() {
   }

   override fun getNextPageSearch() {
   }

   override fun getFirstPageMap(showLoading: Boolean) {
      if (showLoading) {
         // For example, calls with true, false, false leave the counter at 1, 2, then 3.
         this.mPageNo = 1
      } else {
         this.mPageNo++
      }

      this.mMap.put("sourceType", 4)
      this.mMap.put("rankStatus", this.mRankStatus)
      this.mMap.put("subscribeType", this.mSubscribeType)
      this.mMap.put("pageSize", 20)
      // The date range is only sent when both ends are set
      if (this.mStartDate != "" && this.mEndDate != "") {
         this.mMap.put("startDate", this.mStartDate)
         this.mMap.put("endDate", this.mEndDate)
      } else {
         // Removing the dates keeps a range from an earlier call out of this body.
         this.mMap.remove("startDate")
         this.mMap.remove("endDate")
      }

      // The map is serialised after every put and remove, so the body matches the current filters.
      val json = GsonUtil.mGson.toJson(this.mMap)
      mRetrofitHelper.getTopicTrendList(NetworkUtils.buildJsonMediaType(json))
         .compose(rxSchedulerHelper())
         .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<BasePictureBean>>>(mView, showLoading) {
            override fun onSuccess(mData: BaseResponse<BasePageResponse<BasePictureBean>>) {
               if (mData.success == true) {
                  val noMore = mData.result?.resultList.isNullOrEmpty()

                  mData.result
                  // Every successful reply goes to onNewListResult, whether it is the first or a
                  // later page; noMore is true when the list is null or empty.
                  mView?.onNewListResult(mData.result?.resultList, noMore)

                  val resultJson = GsonUtil.mGson.toJson(mData.result)
                  Log.e("XSD", "mData.result?.resultList[0]: " + resultJson)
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
      this.mType = "1"
      this.mPageNo = 1
      this.mRankStatus = "1"
      this.mStartDate = ""
      this.mEndDate = ""
      this.mSubscribeType = "1"
      this.mOnlyClothes = "0"
      this.mMap = HashMap()
   }
}
