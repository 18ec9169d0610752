/*
 * Loads a publish's detail info and a paged blog list for it. init stores the id that both
 * getPublishInfo and getRequestFlow read, so it must run before either of them. getRequestFlow
 * rebuilds the shared parameter map for each page request. getPublishInfo hands its result to the
 * view.
 */
package com.talravel.aidata.mvp.zhikuan.publish.present

import com.talravel.aidata.base.BasePicturePresenter
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.publish.impl.PublishDetailContract
import com.talravel.aidata.mvp.zhikuan.publish.model.PublishInfoBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class PublishDetailPresent @Inject constructor(private val mRetrofitHelper: RetrofitHelper) :
    BasePicturePresenter<PublishDetailContract.View>(mRetrofitHelper),
    PublishDetailContract.Presenter<PublishDetailContract.View> {

    /**
     * Holds the last fetched result, and is set even when the response reports failure.
     */
    var mBean: PublishInfoBean? = null


    private var mShowId = ""

     /**
      * This map is reused across requests, so keys from an earlier call stay unless they are
      * overwritten or removed.
      */
     var mParam = HashMap<String, Any?>()
    override fun getRequestFlow() =
        run {
            mParam["showId"] = mShowId
            mParam["start"] = mStart
            // A null mSortValues removes the key, so a value from an earlier request does not
            // linger in the reused map.
            if (mSortValues != null) {
                mParam["sortValues"] = mSortValues
            } else {
                mParam.remove("sortValues")
            }
            mParam["rankStatus"] = 7
            mParam["pageSize"] = 20
            mParam["platformId"] = 2
            val content = GsonUtil.mGson.toJson(mParam)
            val body = NetworkUtils.buildJsonMediaType(content)
            // Stores a read-only copy of the parameters that were just serialized, so later
            // changes to mParam do not alter it.
            mFinalRequestParamsCached = mParam.toMap()
            mRetrofitHelper.getBlogTrendList(body, getConfigHeaders())
        }


    override fun init(brand: String) {
        mShowId = brand
    }

    override fun getPublishInfo() {
        addSubscribe(mRetrofitHelper.getPublishInfo(mShowId).compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<PublishInfoBean>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<PublishInfoBean>) {
                    mBean = mData.result
                    if (mData.success == true) {
                        mView?.onInfoReturnSuc(mData.result)
                    } else {
                        mView?.onInfoReturnSuc(mData.result)
                    }
                }
            }))
    }


}
