/*
 * Supplies the paged picture-list request for one blogger's subscription updates, on top of
 * BasePicturePresenter. initParams reads the source type and blogger id from the screen's
 * arguments. getBlogStartTime fetches a start time and stores it, and only then triggers the first
 * page. getRequestFlow packs these values, together with the inherited offset and sort values,
 * into a JSON request body.
 */
package com.talravel.aidata.mvp.zhikuan.subscribe.presenter

import android.os.Bundle
import com.talravel.aidata.base.BasePageResponse
import com.talravel.aidata.base.BasePicturePresenter
import com.talravel.aidata.base.BaseResponse
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.subscribe.impl.SubscribeUpdatePictureContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import io.reactivex.Flowable
import javax.inject.Inject

class SubscribeUpdatePicturePresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : BasePicturePresenter<SubscribeUpdatePictureContract.View>(mRetrofit),
        SubscribeUpdatePictureContract.Presenter<SubscribeUpdatePictureContract.View>{

    private var mTime: String? = null
    var mSourceType = 1

    var mBloggerId = ""

    override fun initParams(arguments: Bundle?) {
        // A null bundle gives 1, but a bundle that lacks the key gives getInt's default of 0.
        mSourceType = arguments?.getInt("sourceType", 0) ?: 1
        mBloggerId = arguments?.getString("bloggerId", "") ?: ""
    }

    override fun getBlogStartTime() {
        val subscribe = mRetrofit.getBlogStartTime(mSourceType, mBloggerId)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<String>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<String>) {
                        if (mData.success == true){
                            mTime = mData.result
                            // The first page is requested only after mTime is set, so its body
                            // carries the fetched start time. If the call fails, no list request
                            // is made.
                            getFirstPictureList(true)
                        }else{
                            mView?.showError(mData.errorDesc)
                        }
                    }
                })
        addSubscribe(subscribe)
    }

    /**
     * The body is rebuilt from current state on every call, so changes to the inherited mStart and
     * mSortValues show up in the next request.
     */
    override fun getRequestFlow(): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        val map = hashMapOf<String, Any>()
        map["start"] = mStart
        map["pageSize"] = 20
        map["sourceType"] = mSourceType
        map["bloggerId"] = mBloggerId
        // sortValues is left out of the body entirely while mSortValues is null, rather than being
        // sent as null.
        mSortValues?.let { map["sortValues"] = it }
        // Until getBlogStartTime succeeds, mTime is null and this field is sent as an empty
        // string.
        map["blogTimeStart"] = mTime?:""
        val mapString = GsonUtil.mGson.toJson(map)
        val body = NetworkUtils.buildJsonMediaType(mapString)
        return mRetrofit.getSubscribeUpdateBlogList(body)
    }
}
