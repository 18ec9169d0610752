/*
 * Turns a monitor or cancel request into a network call chosen by the type string, then subscribes
 * with a subscriber that forwards the outcome to the view. monitor and cancelMonitor map the same
 * type strings to paired endpoints, so a type added to one needs its counterpart in the other.
 * Each subscription is handed to addSubscribe.
 */
package com.talravel.aidata.base.monitor

import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class CommonMonitorPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<CommonMonitorContract.View>(), CommonMonitorContract.Presenter<CommonMonitorContract.View> {

    override fun monitor(type: String, sourceType: Int, id: String) {
        // Only "博主" forwards the caller's sourceType, while "站点" passes a fixed 8. Any unlisted
        // type falls through to subscribeBlogger with 3, so an unknown type still sends a request
        // rather than failing.
        val flow = when (type) {
            "话题" -> {
                mRetrofit.subscribeTopic(id)
            }
            "博主" -> {
                mRetrofit.subscribeBlogger(id, sourceType)
            }
            "站点" -> {
                mRetrofit.subscribeBlogger(id, 8)
            }
            "抖音店铺" -> {
                // These two branches send a JSON body built from a one-entry map, for example
                // {"shopId": id}, rather than a plain parameter.
                mRetrofit.followTiktokShop(hashMapOf("shopId" to id).let {
                    NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(it))
                })
            }
            "抖音达人" -> {
                mRetrofit.followHost(hashMapOf("streamerId" to id).let {
                    NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(it))
                })
            }
            "淘系商品" -> {
                mRetrofit.collectGoods(id)
            }
            "淘系店铺" -> {
                mRetrofit.addFollowShop(id, "shopDetail", "shopDetail")
            }
            else -> mRetrofit.subscribeBlogger(id, 3)
        }
        // The subscriber receives mView as it is now, but it delivers its result through
        // presenter.mView when the call completes.
        flow.compose(rxSchedulerHelper())
                .subscribeWith(MonitorSubscriber(this, type, sourceType, id, mView))
                .let {
                    addSubscribe(it)
                }
    }

    override fun cancelMonitor(type: String, sourceType: Int, id: String) {
        // Mirrors monitor branch for branch, including the fixed 8 for "站点" and 3 for unlisted
        // types.
        val flow = when (type) {
            "话题" -> {
                mRetrofit.unsubscribeTopic(id)
            }
            "博主" -> {
                mRetrofit.unSubscribeBlogger(id, sourceType)
            }
            "站点" -> {
                mRetrofit.unSubscribeBlogger(id, 8)
            }
            "抖音店铺" -> {
                mRetrofit.unfollowTiktokShop(hashMapOf("shopId" to id).let {
                    NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(it))
                })
            }
            "抖音达人" -> {
                mRetrofit.unfollowHost(hashMapOf("streamerId" to id).let {
                    NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(it))
                })
            }
            "淘系商品" -> {
                mRetrofit.cancelCollectGoods(id)
            }
            "淘系店铺" -> {
                mRetrofit.cancelFollowShop(id)
            }
            else -> mRetrofit.unSubscribeBlogger(id, 3)
        }

        flow.compose(rxSchedulerHelper())
                .subscribeWith(CancelMonitorSubscriber(this, type, sourceType, id, mView))
                .let {
                    addSubscribe(it)
                }
    }
}
