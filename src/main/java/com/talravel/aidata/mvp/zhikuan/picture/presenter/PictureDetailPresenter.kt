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

class PictureDetailPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<PictureDetailContract.View>(), PictureDetailContract.Presenter<PictureDetailContract.View> {

    override fun getPictureDetail(unionId: String?, blogId: String?, platformId: Int?) {
        // Null ids are sent as empty strings and a null platformId as 11, so the request is always
        // made, even when ids are missing.
        addSubscribe(mRetrofit.getPictureDetail(unionId ?: "", blogId ?: "", platformId ?: 11)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseListResponse<PictureDetailBean>>(mView, true){
                    override fun onSuccess(mData: BaseListResponse<PictureDetailBean>) {
                        // success is nullable. Only an explicit true counts as success, and null
                        // or false goes to showError with errorDesc.
                        if (mData.success == true){
                            mView?.onGetDetailSuccess(mData.result)
                        }else{
                            mView?.showError(mData.errorDesc)
                        }
                    }
                }))
    }

    override fun startDownload(urlList: ArrayList<String>) {
        AppUtils.downloadMainUrl(urlList)
    }

    /**
     * A single call both subscribes to the blogger and requests inclusion. On success the
     * subscribed state is broadcast with source type 1.
     */
    override fun applyBloggerInclude(bloggerId: String,nickName: String) {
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
     * This posts on the default EventBus, so every subscriber registered for
     * SubscribeStatusChangeEventBean receives it, not just this view.
     */
    private fun refreshSubUiStatus(isSub:Boolean,sourceType:Int,bloggerId: String) {
        EventBus.getDefault().post(SubscribeStatusChangeEventBean(bloggerId,isSub,sourceType))
    }
}
