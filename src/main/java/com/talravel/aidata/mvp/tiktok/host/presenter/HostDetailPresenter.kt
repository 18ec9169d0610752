/*
 * Follows or unfollows a TikTok streamer, where isFollow is the state before the action. The
 * request body is the streamer id as JSON. The result is broadcast through EventBus as a
 * TiktokHostFollowEvent. On success the event carries the flipped state; on failure it carries the
 * unchanged state, so listeners can resync their UI either way. A toast reports the outcome, and
 * the subscription is registered with the presenter through addSubscribe.
 */
package com.talravel.aidata.mvp.tiktok.host.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.tiktok.host.impl.HostDetailContract
import com.talravel.aidata.mvp.tiktok.top.model.TiktokHostFollowEvent
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.ClickableToastUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.TipsToastUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.TrackLogManager
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

class HostDetailPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<HostDetailContract.View>(), HostDetailContract.Presenter<HostDetailContract.View> {

    /**
     * Left empty, so calling it sends no request and gives the view no result.
     */
    override fun getHostInfo(id: String) {
    }

    override fun changeFollowHost(shopId: String, hostId: String, isFollow: Boolean) {
        val map = HashMap<String, String>()
        map["streamerId"] = hostId
        // The body has a single key, e.g. {"streamerId":"<hostId>"}; shopId is never sent and only
        // goes into the event.
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))
        (
                if (!isFollow) {
                    // The track log is sent only on the follow path, before the request is made.
                    TrackLogManager.sendZhiyiNewTrackLog(5400011, "talentDetail", platform = "抖音达人")
                    mRetrofit.followHost(body)
                } else {
                    mRetrofit.unfollowHost(body)
                }).compose(rxSchedulerHelper())
                .subscribeWith(object: BaseSubscriber<BaseResponse<Any>>(mView,true){
                    override fun onSuccess(mData: BaseResponse<Any>) {
                        // Only success == true counts as success; false or null goes to the
                        // failure branch.
                        if (mData.success == true){
                            // For example, isFollow=false plus a successful follow posts an event
                            // with isFollow=true and shows the clickable monitor-success toast.
                            changeResult(shopId, hostId, !isFollow)
                            if (isFollow){
                                ToastUtils.showCenterToast(TipsToastUtils.SUCCESS,"取消监控成功",true)
                            }else{
                                ToastUtils.showClickToast(ClickableToastUtils.MONITOR_SUC, hostId, "抖音达人")
                            }
                        }else{
                            changeResult(shopId, hostId, isFollow)
                            if (isFollow){
                                // The server's errorDesc is shown when it is non-empty, and the
                                // fixed text otherwise; the last argument is true only when the
                                // fixed text is used.
                                ToastUtils.showCenterToast(TipsToastUtils.FAIL,mData.errorDesc.takeUnless { it.isNullOrEmpty() } ?: "取消监控失败，请稍后再试", mData.errorDesc.isNullOrEmpty())
                            }else{
                                ToastUtils.showCenterToast(TipsToastUtils.FAIL, mData.errorDesc.takeUnless { it.isNullOrEmpty() } ?: "监控失败，请稍后再试", mData.errorDesc.isNullOrEmpty())
                            }
                        }
                    }

                }).apply { addSubscribe(this) }
    }

    private fun changeResult(shopId: String, hostId: String, isFollow: Boolean) {
        EventBus.getDefault().post(TiktokHostFollowEvent(shopId, hostId, isFollow))
    }
}
