/*
 * Manages streamers bound to the user: it fetches the bound streamer list and each streamer's
 * followed list, refreshes a streamer's info, and unbinds a streamer. Every method builds a
 * request through the injected RetrofitHelper and composes it with rxSchedulerHelper. It then
 * subscribes with a BaseSubscriber tied to the current view and registers the subscription through
 * addSubscribe. A response counts as success only when its success flag is exactly true. Otherwise
 * the two list calls hand the view null, while unbinding and refreshing show errorDesc in a toast.
 * The calls are independent and share no state beyond mView.
 */
package com.talravel.aidata.mvp.tiktok.mine.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.tiktok.mine.impl.MineTiktokHostContract
import com.talravel.aidata.mvp.tiktok.mine.model.StreamerFollowedBean
import com.talravel.aidata.mvp.tiktok.mine.model.StreamerUserBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.utils.ToastUtils
import io.reactivex.Flowable
import javax.inject.Inject

class MineTiktokHostPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<MineTiktokHostContract.View>(), MineTiktokHostContract.Presenter<MineTiktokHostContract.View> {

    override fun unBindingHost(streamId: String) {
        // The streamer id is sent as a JSON object with the single key streamerId, e.g. id "42"
        // becomes {"streamerId":"42"}; refreshHostInfo builds the same body.
        val map = HashMap<String, String>()
        map["streamerId"] = streamId
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))
        val flowable: Flowable<BaseResponse<Any>> = mRetrofit.unBindingHost(body).compose(rxSchedulerHelper())
        val subscribeWith = flowable.subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
            override fun onSuccess(mData: BaseResponse<Any>) {
                // Comparing with true means a null success flag is handled the same as false.
                if (mData.success == true) {
                    mView?.unBindingHostSuc()
                } else {
                    // When errorDesc is null the toast text is an empty string.
                    ToastUtils.showToast("${mData.errorDesc ?: ""}")
                }
            }
        })
        addSubscribe(subscribeWith)
    }

    override fun getStreamerUserList() {
        val flowable = mRetrofit.getStreamerUserList().compose(rxSchedulerHelper())
        val subscribeWith = flowable.subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<StreamerUserBean>>>(mView, true) {
            override fun onSuccess(mData: BaseResponse<ArrayList<StreamerUserBean>>) {
                if (mData.success == true) {
                    // result is passed through unchanged, so the view gets whatever the server
                    // sent there, which may itself be null.
                    mView?.onGetStreamUserList(mData.result)
                } else {
                    // On failure the view still gets a callback, with null, so it can update its
                    // list state in both outcomes.
                    mView?.onGetStreamUserList(null)
                    ToastUtils.showToast("${mData.errorDesc ?: ""}")
                }
            }
        })
        addSubscribe(subscribeWith)
    }

    override fun refreshHostInfo(streamId: String) {
        val map = HashMap<String, String>()
        map["streamerId"] = streamId
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))
        val flowable: Flowable<BaseResponse<Any>> = mRetrofit.refreshHostInfo(body).compose(rxSchedulerHelper())
        val subscribeWith = flowable.subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
            override fun onSuccess(mData: BaseResponse<Any>) {
                if (mData.success == true) {
                    mView?.refreshHostInfoSuc()
                } else {
                    ToastUtils.showToast("${mData.errorDesc ?: ""}")
                }
            }
        })
        addSubscribe(subscribeWith)
    }

    override fun getStreamerFollowedList(streamId: String) {
        // Unlike unbinding and refreshing, the id goes straight into the request method rather
        // than into a JSON body.
        val flowable = mRetrofit.getStreamerFollowedList(streamId).compose(rxSchedulerHelper())
        val subscribeWith = flowable.subscribeWith(object : BaseSubscriber<BaseResponse<java.util.ArrayList<StreamerFollowedBean>>>(mView, true) {
            override fun onSuccess(mData: BaseResponse<java.util.ArrayList<StreamerFollowedBean>>) {
                if (mData.success == true) {
                    mView?.onGetStreamFollowedList(mData.result)
                } else {
                    // No toast is shown here; the view learns of the failure only through the null
                    // list.
                    mView?.onGetStreamFollowedList(null)
                }
            }
        })
        addSubscribe(subscribeWith)
    }
}
