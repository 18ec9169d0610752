/*
 * Builds the trend-list request for the retail platform and sends unlike requests for a picture
 * group. The inherited request path calls getRequestFlow, which rewrites the shared mParam map on
 * each call and returns an unsubscribed Flowable. unlikePic builds its own map, subscribes and
 * registers the subscription with addSubscribe. Both send mCategoryName as gender, so init should
 * run before either call.
 */
package com.talravel.aidata.mvp.zhikuan.trend.present

import com.talravel.aidata.base.BasePageResponse
import com.talravel.aidata.base.BasePicturePresenter
import com.talravel.aidata.base.BaseResponse
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.trend.impl.BloggerTrendListContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import io.reactivex.Flowable
import javax.inject.Inject
import com.talravel.aidata.network.support.ApiConstants

class RetailTrendListPresenter @Inject constructor(private val mRetrofitHelper: RetrofitHelper) :
    BasePicturePresenter<BloggerTrendListContract.View>(mRetrofitHelper), BloggerTrendListContract.Presenter<BloggerTrendListContract.View> {

    /**
     * Sent as gender by both requests and replaced by init; before init it is sent as this initial
     * value.
     */
    var mCategoryName: String = ""
    /**
     * Reused across calls, so stale keys survive unless rewritten; sortValues is therefore removed
     * when unset.
     */
    private var mParam: HashMap<String, Any> = HashMap<String, Any>()

    override fun getRequestFlow(): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        with(mParam) {
            put("platformId", ApiConstants.PLATFORM_ID_RETAIL)
            // Sort values are copied from the inherited mSortValues when present and dropped
            // otherwise, so a prior call's value is not resent.
            if (mSortValues != null) {
                put("sortValues", mSortValues!!)
            }else{
                remove("sortValues")
            }
            put("gender", mCategoryName)
            // Page size is fixed at 20, with ranking and source flags always set to 1.
            put("pageSize", 20)
            put("rankStatus", 1)
            put("sourceType", 1)
        }
        val param = GsonUtil.mGson.toJson(mParam)
        val body = NetworkUtils.buildJsonMediaType(param)
        return mRetrofitHelper.getBlogTrendList(body)
    }

    override fun init(selectedCategoryName: String) {
        mCategoryName = selectedCategoryName
    }

    override fun unlikePic(imageGroupEntityId: String) {
        val map = hashMapOf<String, Any>()
        map["entityId"] = imageGroupEntityId
        map["gender"] = mCategoryName
        // The unlike request names the retail platform, matching the list request above.
        map["platformId"] = ApiConstants.PLATFORM_ID_RETAIL
        val param = GsonUtil.mGson.toJson(map)
        val body = NetworkUtils.buildJsonMediaType(param)
        // The subscriber is handed to addSubscribe so the presenter tracks it.
        mRetrofitHelper.unlikePic(body)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<Any>) {
                    // Only an explicit true is success; otherwise errorDesc is toasted, or an
                    // empty string when it is null.
                    if (mData.success == true) {
                        mView?.onUnLikeSuc(imageGroupEntityId)
                    } else {
                        ToastUtils.showToast(mData.errorDesc ?: "")
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            }).apply { addSubscribe(this) }
    }
}
