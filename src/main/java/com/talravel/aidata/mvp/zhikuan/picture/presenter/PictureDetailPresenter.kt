/*
 * Turns the picture detail page's actions into network calls through the injected RetrofitHelper
 * and reports each answer back to the attached view. Every request is scheduled with
 * rxSchedulerHelper and registered with addSubscribe, so RxPresenter holds it with this
 * presenter's other subscriptions. A response counts as successful only when its success flag is
 * exactly true; a false or null flag takes the failure path. Subscription changes are not sent to
 * the view directly. They are posted on the default EventBus as a SubscribeStatusChangeEventBean,
 * so any page registered for that event can update.
 */
package com.talravel.aidata.mvp.zhikuan.picture.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.zhikuan.picture.impl.PictureDetailContract
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import javax.inject.Inject
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.camera.model.ImgBoxBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.ItemSkuBean
import com.talravel.aidata.mvp.zhikuan.picture.model.InspirationPicStyleBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PicTagBean
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.network.support.ApiConstants

class PictureDetailPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<PictureDetailContract.View>(), PictureDetailContract.Presenter<PictureDetailContract.View> {

    /**
     * A null unionId or blogId becomes an empty string, and a null platformId falls back to
     * ApiConstants.PLATFORM_ID_INS, so the request is still sent when ids are missing.
     */
    override fun getPictureDetail(unionId: String?, blogId: String?, platformId: Int?) {
        addSubscribe(mRetrofit.getPictureDetail(unionId ?: "", blogId ?: "", platformId ?: ApiConstants.PLATFORM_ID_INS)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseListResponse<PictureDetailBean>>(mView, true){
                    override fun onSuccess(mData: BaseListResponse<PictureDetailBean>) {
                        // Comparing with true sends a null success flag to the error branch, where
                        // the view receives errorDesc.
                        if (mData.success == true){
                            mView?.onGetDetailSuccess(mData.result)
                        }else{
                            mView?.showError(mData.errorDesc)
                        }
                    }
                }))
    }

    /**
     * Loads the detail of a picture inside an inspiration. A refresh answers through
     * onRefreshDetailSuccess, a first load through onGetDetailSuccess.
     */
    fun getPictureDetail(unionId: String?, blogId: String?, inspirationId: String, isRefresh: Boolean = false) {
        // Kotlin picks this overload when a String inspirationId is passed instead of an Int
        // platform id. Because isRefresh defaults to false, a caller that omits it is answered
        // through onGetDetailSuccess.
        addSubscribe(mRetrofit.getPictureDetail(unionId ?: "", blogId ?: "", inspirationId)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseListResponse<PictureDetailBean>>(mView, !isRefresh) {
                    override fun onSuccess(mData: BaseListResponse<PictureDetailBean>) {
                        if (mData.success == true) {
                            if (isRefresh) mView?.onRefreshDetailSuccess(mData.result) else mView?.onGetDetailSuccess(mData.result)
                        } else {
                            mView?.showError(mData.errorDesc)
                        }
                    }
                }))
    }

    /**
     * Marks (1) or unmarks (0) the picture in the inspiration.
     */
    fun loadInspirationInfo(inspirationId: String, imageGroupEntityId: String, markStatus: Int) {
        // The mark request is sent as a JSON body serialized by GsonUtil, with imageGroupEntityId
        // sent under the key entityId. For example, markStatus 1 gives an object holding
        // markStatus 1, inspirationId and entityId. Key order is not fixed in a HashMap.
        val map = hashMapOf<String, Any>()
        map["markStatus"] = markStatus
        map["inspirationId"] = inspirationId
        map["entityId"] = imageGroupEntityId
        addSubscribe(mRetrofit.markPic(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map)))
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<Any>) {
                        if (mData.success == true) {
                            // The view gets back the markStatus it asked for, not a value from the
                            // response, and only after the server accepted the change.
                            mView?.onChangeMark(markStatus)
                        } else {
                            mView?.showError(mData.errorDesc)
                        }
                    }
                }))
    }

    /**
     * Loads the tags of the picture.
     */
    fun getPicTags(entityId: String) {
        addSubscribe(mRetrofit.getPicTags(entityId)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseListResponse<PicTagBean>>(mView) {
                    override fun onSuccess(mData: BaseListResponse<PicTagBean>) {
                        // Every outcome reaches onGetTagSuccess. A refused response and a thrown
                        // error both deliver null, so the view must handle a null list. A refused
                        // response shows no error text.
                        mView?.onGetTagSuccess(if (mData.success == true) mData.result else null)
                    }

                    override fun onError(e: Throwable) {
                        // super.onError runs first, so BaseSubscriber's own error handling still
                        // happens before the view receives null.
                        super.onError(e)
                        mView?.onGetTagSuccess(null)
                    }
                }))
    }

    /**
     * Loads the style information of the picture in the inspiration: its first related goods item
     * and the style description.
     */
    fun getItemSkuInfo(inspirationId: String, entityId: String) {
        addSubscribe(mRetrofit.getItemSkuInfoV2(entityId, inspirationId)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<InspirationPicStyleBean>>(mView) {
                    override fun onSuccess(mData: BaseResponse<InspirationPicStyleBean>) {
                        // A refused response gives a null style, and the view then receives null
                        // instead of an ItemSkuBean.
                        val style = if (mData.success == true) mData.result else null
                        // Only the first entry of itemInfoDTOList is used. An empty or null list
                        // leaves item null, which yields an ItemSkuBean with a null itemId and
                        // itemInfoDTO that still carries styleDesc.
                        val item = style?.itemInfoDTOList?.firstOrNull()
                        mView?.onGetSKUDetailSuccess(style?.let {
                            ItemSkuBean(itemId = item?.itemId, styleDesc = it.styleDesc, itemInfoDTO = item)
                        })
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // A failed request also answers the view with null, so
                        // onGetSKUDetailSuccess is called on both success and failure paths.
                        mView?.onGetSKUDetailSuccess(null)
                    }
                }))
    }

    /**
     * Subscribes to the blogger, or cancels the subscription when isSubscribed, and tells every
     * page showing the blogger.
     */
    fun changSubscribeStatus(isSubscribed: Boolean, bloggerId: String?, sourceType: Int) {
        // A null bloggerId is sent as an empty string, and that same id goes into the posted
        // event.
        val id = bloggerId ?: ""
        // isSubscribed is the state before the action: true selects the unsubscribe call and false
        // the subscribe call.
        val request = if (isSubscribed) mRetrofit.unSubscribeBlogger(id, sourceType) else mRetrofit.subscribeBlogger(id, sourceType)
        addSubscribe(request
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView) {
                    override fun onSuccess(mData: BaseResponse<Any>) {
                        if (mData.success == true) {
                            // On success the event carries the flipped state. For example,
                            // isSubscribed true posts isSub false.
                            refreshSubUiStatus(!isSubscribed, sourceType, id)
                        } else {
                            // The button goes back to the unchanged state.
                            refreshSubUiStatus(isSubscribed, sourceType, id)
                            mView?.showError(mData.errorDesc)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // A network error also posts the unchanged state, so listeners receive the
                        // state from before the action.
                        refreshSubUiStatus(isSubscribed, sourceType, id)
                    }
                }))
    }

    /**
     * Detects the clothing boxes of the picture at url.
     */
    fun getBox(url: String) {
        addSubscribe(mRetrofit.getImgBoxInfo(url)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseListResponse<ImgBoxBean>>(mView) {
                    override fun onSuccess(mData: BaseListResponse<ImgBoxBean>) {
                        // A refused response is dropped without a view call. On success the
                        // requested url is passed back with the boxes, so the view knows which
                        // picture they belong to.
                        if (mData.success == true) {
                            mView?.onBoxSuc(mData.result, url)
                        }
                    }
                }))
    }

    override fun startDownload(urlList: ArrayList<String>) {
        // Downloading is handed straight to AppUtils.downloadMainUrl; no request goes through
        // mRetrofit and no subscription is kept.
        AppUtils.downloadMainUrl(urlList)
    }

    override fun applyBloggerInclude(bloggerId: String,nickName: String) {
        // This single request both subscribes to the blogger and applies for inclusion. On success
        // the view itself is not called.
        addSubscribe(mRetrofit.subscribeAndIncludeInsBlogger(
                bloggerId, nickName
        )
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Int>>(mView, true){
                    override fun onSuccess(mData: BaseResponse<Int>) {
                        if (mData.success == true){
                            //刷新博主订阅通知页UI
                            refreshSubUiStatus(true, 1,bloggerId)
                            ToastUtils.showLongToast("博主正在收录中")
                        }else{
                            mView?.showError(mData.errorDesc)
                        }
                    }
                }))
    }

    /**
     * The event constructor takes bloggerId, isSub and sourceType, in a different order from this
     * method's parameters.
     */
    private fun refreshSubUiStatus(isSub:Boolean,sourceType:Int,bloggerId: String) {
        EventBus.getDefault().post(SubscribeStatusChangeEventBean(bloggerId,isSub,sourceType))
    }
}
