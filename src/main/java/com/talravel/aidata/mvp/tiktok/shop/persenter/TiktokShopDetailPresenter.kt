/*
 * Tracks whether a shop is followed and changes that state on the server. getShopIdFollowedStatus
 * reports the current state to the view; stopShopMonitor and setStopShopMonitorLabel both route
 * through cancelShopMonitor into changeGlobalShopsStatus, which calls the follow or unfollow
 * endpoint and, on success, posts a SubscribeStatusChangeEventBean on the default EventBus for
 * other pages.
 */
package com.talravel.aidata.mvp.tiktok.shop.persenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.tiktok.shop.impl.ShopDetailContract
import com.talravel.aidata.mvp.tiktok.shop.model.TiktokShopInfoBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class TiktokShopDetailPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
        RxPresenter<ShopDetailContract.View>(), ShopDetailContract.Presenter<ShopDetailContract.View> {

    fun getShopIdFollowedStatus(shopId: String) {
        mRetrofit.getShopIdFollowedStatus(shopId)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Boolean>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<Boolean>) {
                        if (mData.success == true) {
                            // A successful response with no result counts as not followed.
                            mView?.onShopFollowedStatusSuc(mData.result?: false)
                        } else {
                            // On failure the view is told the shop is not followed, and the error
                            // text is toasted.
                            mView?.onShopFollowedStatusSuc(false)
                            ToastUtils.showToast(mData.errorDesc?:"")
                        }
                    }

                })
                .apply { addSubscribe(this) }
    }

    /**
     * Stops monitoring the shop. type names the monitored kind ("SHOP" for a shop).
     */
    fun stopShopMonitor(shopId: String, type: String) {
        cancelShopMonitor(shopId)
    }

    /**
     * The monitor settings of the shop were changed to stopped: the shop's monitor is cancelled,
     * the same as stopShopMonitor.
     */
    fun setStopShopMonitorLabel(shopId: String, type: String) {
        cancelShopMonitor(shopId)
    }

    /**
     * Sets the shop's monitor state (only cancelling is offered here) and, once the server agrees,
     * tells every page showing the shop through a SubscribeStatusChangeEventBean.
     */
    fun changeGlobalShopsStatus(shopId: String, isMonitor: Boolean, bean: TiktokShopInfoBean?) {
        // An empty shopId falls back to the bean's id: shopId "" with bean.shopId "77" sends "77",
        // and with no bean the id is empty.
        val id = shopId.ifEmpty { bean?.shopId ?: "" }
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(hashMapOf("shopId" to id)))
        (if (isMonitor) mRetrofit.followTiktokShop(body) else mRetrofit.unfollowTiktokShop(body))
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<Any>) {
                        if (mData.success == true) {
                            // The event carries the same id and isMonitor that were sent, with 0
                            // and the shop type, and is posted only after the server reports
                            // success.
                            EventBus.getDefault().post(SubscribeStatusChangeEventBean(id, isMonitor, 0,
                                    type = SubscribeStatusChangeEventBean.TYPE_TIKTOK_SHOP))
                        } else {
                            ToastUtils.showToast(mData.errorDesc ?: "")
                        }
                    }
                })
                .apply { addSubscribe(this) }
    }

    private fun cancelShopMonitor(shopId: String) {
        // Passing a null bean means the id comes only from shopId.
        changeGlobalShopsStatus(shopId, false, null)
    }

}
