/*
 * Fetches a host's detail info for one xhsUserId and passes the result to the attached view. The
 * id is wrapped in a JSON body and sent through RetrofitHelper on rxSchedulerHelper's schedulers.
 * The subscription is tracked via addSubscribe alongside the presenter's others.
 */
package com.talravel.aidata.mvp.zxh.host.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zxh.host.impl.ZxhHostDetailContract
import com.talravel.aidata.mvp.zxh.host.model.ZxhHostDetailBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

//达人详情
class ZxhHostDetailPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<ZxhHostDetailContract.View>(),
    ZxhHostDetailContract.Presenter<ZxhHostDetailContract.View> {

    override fun getHostDetailList(hostId: String) {

        val map = HashMap<String, Any>()
        map["xhsUserId"] = hostId

        mRetrofit
            .getZxhHostDetailInfo(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map)))
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<ZxhHostDetailBean>>(mView) {
                override fun onSuccess(mData: BaseResponse<ZxhHostDetailBean>) {
                    // A null success flag is treated the same as false.
                    if (mData.success == true) {
                        mView?.onGetHostDetailInfoSuc(mData.result)
                    } else {
                        // On failure the view still gets onGetHostDetailInfoSuc, with null, before
                        // showError. That callback therefore runs on both paths and must accept a
                        // null bean, and on success the result itself may also be null.
                        mView?.onGetHostDetailInfoSuc(null)
                        mView?.showError(mData.errorDesc)
                    }
                }
            }).let { addSubscribe(it) }

    }
}
