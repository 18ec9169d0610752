/*
 * Runs the monitor and include actions for hosts, bloggers and shops across several platforms.
 * Each public method picks a Retrofit call by platformId, builds a JSON body where the call needs
 * one, and registers the subscription through addSubscribe. Results arrive in
 * BaseSubscriber.onSuccess. There, success == true drives view callbacks such as showMonitorState,
 * onMonitorStateChangeSuccess or onIncludeSuccess, while other outcomes show toasts or showError.
 * Every subscribe-state change on the shop, host and blogger paths goes through
 * refreshBloggerSubUiStatus, which updates the view and posts a SubscribeStatusChangeEventBean on
 * the default EventBus. View calls use mView?, so they are skipped while no view is attached, but
 * the toasts still show.
 */
package com.talravel.aidata.mvp.aidata.record.presenter

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.record.impl.ZkAlreadyIncludedContract
import com.talravel.aidata.mvp.tiktok.host.model.HostInfoBean
import com.talravel.aidata.mvp.tiktok.record.model.RecordHostBean
import com.talravel.aidata.mvp.zhikuan.blogger.model.BloggerInfoBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ClickableToastUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.TipsToastUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.network.support.ApiConstants

/**
 * Holds no state of its own beyond the injected RetrofitHelper and the mView inherited from
 * RxPresenter. Each request is independent, so overlapping calls are not ordered against each
 * other.
 */
class ZkAlreadyIncludedPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<ZkAlreadyIncludedContract.View>(), ZkAlreadyIncludedContract.Presenter{

    /**
     * Sends {"streamerId": id} as a JSON body to getHostInfo and turns the host's collectFlag into
     * the 0/1 monitor state the view expects.
     */
    override fun loadHostData(id: String) {
        val paramsMap = HashMap<String, Any>()
        paramsMap["streamerId"] = id
        val json = GsonUtil.mGson.toJson(paramsMap)
        val body = NetworkUtils.buildJsonMediaType(json)

        addSubscribe(
            mRetrofit.getHostInfo(body)
                .compose(rxSchedulerHelper())
                .subscribeWith(
                    object : BaseSubscriber<BaseResponse<HostInfoBean>>(mView, true) {
                        override fun onSuccess(mData: BaseResponse<HostInfoBean>) {
                            if (mData.success == true) {
                                // Only an explicit true gives 1. A null result, a null
                                // douyinStreamerDO or a null collectFlag all give 0.
                                mView?.showMonitorState(if (mData.result?.douyinStreamerDO?.collectFlag == true) 1 else 0)
                            } else {
                                mView?.showError(mData.errorDesc)
                            }
                        }
                    }
                )
        )
    }

    /**
     * Only PLATFORM_ID_INS uses getBloggerInfo. Every other platformId, not just XHS, goes to
     * getXhsBloggerInfo. Both branches handle the response identically.
     */
    override fun loadBloggerData(bloggerId: String, platformId: Int) {
        if (platformId == ApiConstants.PLATFORM_ID_INS) {
            addSubscribe(
                mRetrofit.getBloggerInfo(bloggerId)
                    .compose(rxSchedulerHelper())
                    .subscribeWith(object : BaseSubscriber<BaseResponse<BloggerInfoBean>>(mView, true){
                        override fun onSuccess(mData: BaseResponse<BloggerInfoBean>) {
                            if (mData.success == true){
                                // currentSubscribed is passed through as-is; a null result or null
                                // field becomes 0.
                                mView?.showMonitorState(mData.result?.currentSubscribed?: 0)
                            }else{
                                mView?.showError(mData.errorDesc)
                            }
                        }

                    })
            )
        }else{
            addSubscribe(
                mRetrofit.getXhsBloggerInfo(bloggerId)
                    .compose(rxSchedulerHelper())
                    .subscribeWith(object : BaseSubscriber<BaseResponse<BloggerInfoBean>>(mView, true) {
                        override fun onSuccess(mData: BaseResponse<BloggerInfoBean>) {
                            if (mData.success == true) {
                                mView?.showMonitorState(mData.result?.currentSubscribed ?: 0)
                            } else {
                                mView?.showError(mData.errorDesc)
                            }
                        }
                    })
            )
        }
    }

    /**
     * Routes an include request by platform. INS and XHS share includeZkBlogger, with a flag that
     * picks the endpoint. TikTok needs a bean and returns without feedback when it is null. Any
     * other platformId does nothing.
     */
    override fun includeBody(userInfo: String, platformId: Int, isNeedSub:Boolean, bean: RecordHostBean?) {
        when (platformId) {
            ApiConstants.PLATFORM_ID_INS, ApiConstants.PLATFORM_ID_XHS -> {
                includeZkBlogger(userInfo, platformId == ApiConstants.PLATFORM_ID_INS)
            }
            ApiConstants.PLATFORM_ID_TIKTOK -> {
                if (bean == null)return
                includeTiktokHost(bean)
            }
        }
    }

    /**
     * isSub is the state before the change, so true means cancel and false means subscribe. A null
     * or empty id shows the system_error toast and stops before any request. After that check, id
     * is smart-cast to a non-null String for the branches. Platform ids not listed here are
     * ignored.
     */
    override fun changSubscribeStatus(isSub: Boolean, id: String?, platformId: Int) {
        if (id.isNullOrEmpty()){
            ToastUtils.showToast(AppUtils.resource.getString(R.string.system_error))
            return
        }
        when(platformId) {
            ApiConstants.PLATFORM_ID_TAOBAO -> {
                if (isSub){
                    cancelFollowShop(id)
                }else{
                    addFollowShop(id)
                }
            }
            ApiConstants.PLATFORM_ID_INS, ApiConstants.PLATFORM_ID_XHS -> {
                // XHS maps to sourceType 5 and INS to 1. The same value is later echoed into the
                // posted event bean.
                changeBloggerSubscribeStatus(isSub, id, if (platformId == ApiConstants.PLATFORM_ID_XHS) 5 else 1)
            }
            ApiConstants.PLATFORM_ID_TIKTOK -> {
                changeFollowHost(id, isSub)
            }
        }

    }

    /**
     * On success the view receives onMonitorStateChangeSuccess(true) directly and again inside
     * refreshBloggerSubUiStatus, so it sees true twice before the clickable toast.
     */
    private fun addFollowShop(shopId:String){
        addSubscribe(
            mRetrofit.addFollowShop(shopId, "shopDetail", "shopDetail")
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView,true){
                    override fun onSuccess(mData: BaseResponse<Any>) {
                        if (mData.success == true){
                            mView?.onMonitorStateChangeSuccess(true)
                            refreshBloggerSubUiStatus(true, "淘系店铺", shopId)
                            ToastUtils.showClickToast(ClickableToastUtils.MONITOR_SUC, shopId, "淘系店铺")
                        }else{
                            // The R1401 error code is handled apart: the view is set to state 1
                            // and no event is posted.
                            if (mData.errorCode == "R1401"){
                                ToastUtils.showToast("激活中")
                                mView?.showMonitorState(1)
                            }else{
                                // The pattern used throughout: a non-empty errorDesc is shown,
                                // otherwise the fixed fallback text. The last argument is true
                                // exactly when the fallback is used. For example, errorDesc ""
                                // gives the fallback text and true.
                                ToastUtils.showCenterToast(TipsToastUtils.FAIL, mData.errorDesc.takeUnless { it.isNullOrEmpty() } ?: "监控失败，请稍后再试", mData.errorDesc.isNullOrEmpty())
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                })
        )
    }

    /**
     * Unlike addFollowShop, this has no R1401 branch, and a failure posts no event, so only a
     * success changes the state that listeners see.
     */
    private fun cancelFollowShop(shopId:String){
        addSubscribe(
            mRetrofit.cancelFollowShop(shopId)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView,true){
                    override fun onSuccess(mData: BaseResponse<Any>) {
                        if (mData.success == true){
                            mView?.onMonitorStateChangeSuccess(false)
                            ToastUtils.showCenterToast(TipsToastUtils.SUCCESS, "取消监控成功", true)
                            refreshBloggerSubUiStatus(false, "淘系店铺", shopId)
                        }else{
                            ToastUtils.showCenterToast(TipsToastUtils.FAIL, mData.errorDesc.takeUnless { it.isNullOrEmpty() } ?: "取消监控失败，请稍后再试", mData.errorDesc.isNullOrEmpty())
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                })
        )
    }

    /**
     * isFollow is the current state. false calls followHost and true calls unfollowHost, and a
     * success reports !isFollow. Example: isFollow = false and success gives view updates and an
     * event with isSub = true, plus the clickable monitor toast.
     */
    private fun changeFollowHost(hostId: String, isFollow: Boolean) {
        val paramsMap = HashMap<String, Any>()
        paramsMap["streamerId"] = hostId
        val json = GsonUtil.mGson.toJson(paramsMap)
        val body = NetworkUtils.buildJsonMediaType(json)
        // Both endpoints take the same {"streamerId": hostId} body; only the call chosen differs.
        addSubscribe(
            (if (!isFollow) mRetrofit.followHost(body) else mRetrofit.unfollowHost(body))
                .compose(rxSchedulerHelper())
                .subscribeWith(
                    object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                        override fun onSuccess(mData: BaseResponse<Any>) {
                            if (mData.success == true) {
                                mView?.onMonitorStateChangeSuccess(!isFollow)
                                refreshBloggerSubUiStatus(!isFollow, "抖音达人",  hostId)
                                // This is checked after the state refresh, so the toast reflects
                                // which action ran, not the new state.
                                if (isFollow){
                                    ToastUtils.showCenterToast(TipsToastUtils.SUCCESS, "取消监控成功", true)
                                }else{
                                    ToastUtils.showClickToast(
                                        ClickableToastUtils.MONITOR_SUC,
                                        hostId, "抖音达人"
                                    )
                                }

                            } else {
                                if (mData.errorCode == "R1401"){
                                    ToastUtils.showToast("激活中")
                                    mView?.showMonitorState(1)
                                }else{
                                // On failure the view and the EventBus get isFollow, the state
                                // before the request, so listeners keep the unchanged state. This
                                // does not run for R1401, which only shows the activating toast
                                // and state 1.
                                refreshBloggerSubUiStatus(isFollow, "抖音达人",  hostId)
                                if (isFollow){
                                    ToastUtils.showCenterToast(TipsToastUtils.FAIL, mData.errorDesc.takeUnless { it.isNullOrEmpty() } ?: "取消监控失败，请稍后再试", mData.errorDesc.isNullOrEmpty())
                                }else{
                                    ToastUtils.showCenterToast(TipsToastUtils.FAIL, mData.errorDesc.takeUnless { it.isNullOrEmpty() } ?: "监控失败，请稍后再试", mData.errorDesc.isNullOrEmpty())
                                }
                                }
                            }
                        }
                    }
                )
        )
    }

    /**
     * A null bloggerId is replaced by "" for the request and the toast, but the posted event
     * carries the original value, which may be null. A success shows the toast first and then
     * updates the view and listeners with !isSub.
     */
    private fun changeBloggerSubscribeStatus(isSub: Boolean, bloggerId: String?, sourceType: Int) {
        addSubscribe(
            (if (isSub) mRetrofit.unSubscribeBlogger(bloggerId ?: "", sourceType) else mRetrofit.subscribeBlogger(bloggerId ?: "", sourceType))
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<Any>) {
                        if (mData.success == true) {
                            if (!isSub) {
                                ToastUtils.showClickToast(
                                    ClickableToastUtils.MONITOR_SUC,
                                    bloggerId ?: "", "博主", sourceType
                                )
                            } else {
                                ToastUtils.showCenterToast(TipsToastUtils.SUCCESS, "取消监控成功", true)
                            }
                            mView?.onMonitorStateChangeSuccess(!isSub)
                            refreshBloggerSubUiStatus(!isSub, "博主", bloggerId, sourceType)
                        } else {
                            // On an unsuccessful response, listeners are re-sent isSub, the state
                            // before the request, so any optimistic toggle elsewhere can revert.
                            refreshBloggerSubUiStatus(isSub, "博主", bloggerId, sourceType)
                            if (isSub) {
                                ToastUtils.showCenterToast(
                                    TipsToastUtils.FAIL,
                                    mData.errorDesc.takeUnless { it.isNullOrEmpty() } ?: "取消监控失败，请稍后再试",
                                    mData.errorDesc.isNullOrEmpty()
                                )
                            } else {
                                ToastUtils.showCenterToast(TipsToastUtils.FAIL, mData.errorDesc.takeUnless { it.isNullOrEmpty() } ?: "监控失败，请稍后再试", mData.errorDesc.isNullOrEmpty())
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // Runs after the base error handling. This is the only change path here
                        // that also re-posts the old state on a transport error.
                        refreshBloggerSubUiStatus(isSub, "博主", bloggerId, sourceType)
                    }

                })
        )
    }

    /**
     * Every state change fans out through this method: the view callback first, then a
     * default-EventBus post. The shop and host callers omit sourceType, so their events carry 1. A
     * null sourceType also falls back to 1. type is the label string the caller passes.
     */
    private fun refreshBloggerSubUiStatus(isSub: Boolean, type:String, bloggerId: String?, sourceType: Int? = 1) {
        mView?.onMonitorStateChangeSuccess(isSub)
        EventBus.getDefault()
            .post(
                SubscribeStatusChangeEventBean(
                    bloggerId,
                    isSub,
                    sourceType ?: 1,
                    type = type
                )
            )
    }

    /**
     * Posts {"shopId": shopId} to setActivate. A success reports onIncludeSuccess(8). A failure
     * toasts errorDesc only when it is non-null, so a null description fails silently.
     */
    override fun setActivateShop(shopId: String) {
        val paramsMap = HashMap<String, Any>()
        paramsMap["shopId"] = shopId
        val json = GsonUtil.mGson.toJson(paramsMap)
        val body = NetworkUtils.buildJsonMediaType(json)

        addSubscribe(
            mRetrofit.setActivate(body)
                .compose(rxSchedulerHelper())
                .subscribeWith(
                    object: BaseSubscriber<BaseResponse<Boolean>>(mView,true){
                        override fun onSuccess(mData: BaseResponse<Boolean>) {
                            if (mData.success == true){
                                mView?.onIncludeSuccess(8)
                            }else{
                                mData.errorDesc?.let { ToastUtils.showToast(it) }
                            }
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            // Shown after super.onError, so on a transport error the user sees
                            // whatever the base class shows followed by this toast.
                            ToastUtils.showToast("系统繁忙，请稍后再试")
                        }
                    }
                )
        )
    }

    /**
     * 收录抖音达人
     */
    private fun includeTiktokHost(bean: RecordHostBean){
        // The whole RecordHostBean is serialized by Gson, so the request fields are exactly the
        // bean's serialized properties.
        val json = GsonUtil.mGson.toJson(bean)
        val body = NetworkUtils.buildJsonMediaType(json)

        addSubscribe(
            mRetrofit.confirmRecordHost(body)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true){
                    override fun onSuccess(mData: BaseResponse<Any>) {
                        if (mData.success == true){
                            // A success passes the fixed value 18 to onIncludeSuccess. A failure
                            // goes to showError instead of a toast.
                            mView?.onIncludeSuccess(18)
                        }else{
                            mView?.showError(mData.errorDesc)
                        }
                    }

                })
        )
    }

    /**
     * The INS endpoint takes "" as its first argument plus userInfo; XHS takes userInfo alone. The
     * Int result is a status code, and a null result is treated as 1.
     */
    private fun includeZkBlogger(userInfo: String, isIns: Boolean){
        addSubscribe(
            (if (isIns) mRetrofit.subscribeAndIncludeInsBlogger("", userInfo) else mRetrofit.subscribeAndIncludeXhsBlogger(userInfo))
            .compose(rxSchedulerHelper())
            .subscribeWith(
                object : BaseSubscriber<BaseResponse<Int>>(mView, true){
                    override fun onSuccess(mData: BaseResponse<Int>) {
                        if (mData.success == true){
                            initIncludeBloggerResult(isIns, mData.result ?: 1)
                        }else{
                            // A failure with a null errorDesc shows nothing.
                            mData.errorDesc?.let { ToastUtils.showToast(it) }
                        }
                    }

                }
            )
        )
    }

    /**
     * Maps the platform flag to the id given to onIncludeSuccess: 11 for INS, 37 otherwise. Status
     * 1 reports success and status 2 shows the already-including toast. Any other status is
     * ignored. Example: an INS include with a null result becomes status 1, which gives
     * onIncludeSuccess(11).
     */
    private fun initIncludeBloggerResult(isIns: Boolean, status:Int){
        val platformId = if (isIns) 11 else 37
        when(status){
            1 -> mView?.onIncludeSuccess(platformId)
            2 -> ToastUtils.showToast("该博主已在收录中，请耐心等待")
        }
    }
}
