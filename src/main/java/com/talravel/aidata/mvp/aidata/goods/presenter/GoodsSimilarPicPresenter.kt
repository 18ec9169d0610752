/*
 * Pages through similar-picture results for the view on top of BasePicturePresenter, which
 * supplies mStart, getConfigHeaders and the onResultSuccess/onResultError handling. Callers fill
 * mParam with filters. getPictureList checks for a platform filter and, when one is set,
 * subscribes to the flow from getRequestFlow, which serialises mParam to JSON and requests a page
 * of 20.
 */
package com.talravel.aidata.mvp.aidata.goods.presenter

import com.talravel.aidata.base.BasePicturePresenter
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.goods.impl.GoodsSimilarPicContract
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import io.reactivex.Flowable

import okhttp3.RequestBody

import javax.inject.Inject

class GoodsSimilarPicPresenter @Inject constructor(private val mRetrofitHelper: RetrofitHelper) :
    BasePicturePresenter<GoodsSimilarPicContract.View>(mRetrofitHelper), GoodsSimilarPicContract.Presenter<GoodsSimilarPicContract.View> {

    var mParam: HashMap<String, @JvmSuppressWildcards Any> = hashMapOf()

    override fun getRequestFlow(): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>>? {
        // These three fields are overwritten with "0" on every request, replacing any values a
        // caller put in mParam.
        mParam["rankStatus"] = "0"
        mParam["sortOrderStatus"] = "0"
        mParam["searchType"]="0"
        val data = GsonUtil.mGson.toJson(mParam)
        val body: RequestBody = NetworkUtils.buildJsonMediaType(data)
        // Offsets map to 1-based pages of 20: an mStart of 0 gives page 1, and an mStart of 40
        // gives page 3.
        return mRetrofitHelper.getAlikePicPage(body,mStart / 20 + 1, 20, getConfigHeaders())
    }

    override fun getPictureList(isShowLoading: Boolean) {
        // Captured before the asynchronous request, so the callbacks report against the offset
        // this request was made for, even if mStart changes meanwhile.
        val current = mStart

        if(mParam.containsKey("platformIdList")){
            // An empty platform list ends the load at once with a null result. It is sent as a new
            // list when isShowLoading is set and as an appended page otherwise.
            if ((mParam["platformIdList"] as ArrayList<String>).isEmpty()) {
                if (isShowLoading) {
                    mView?.onNewListResult(null, true, false)
                } else {
                    mView?.onAddListResult(null, true, false)
                }
                return
            }

            getRequestFlow()?.compose(rxSchedulerHelper())?.subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<BasePictureBean>>>(mView, isShowLoading = isShowLoading) {
                override fun onSuccess(response: BaseResponse<BasePageResponse<BasePictureBean>>) {
                    if (response.success == true) {
                        onResultSuccess(response, current)
                    } else {
                        onResultError(response.errorDesc, current)
                    }
                }

                override fun onError(e: Throwable) {
                    // The BaseSubscriber error handling runs first. onResultError then receives
                    // the captured offset with no error text.
                    super.onError(e)
                    onResultError(start = current)
                }

            })?.let {
                addSubscribe(it)
            }
        } else if (isShowLoading) {
            // Without a platform filter no request is made and an empty result is shown
            mView?.onNewListResult(null, true, false)
        } else {
            mView?.onAddListResult(null, true, false)
        }
    }

}
