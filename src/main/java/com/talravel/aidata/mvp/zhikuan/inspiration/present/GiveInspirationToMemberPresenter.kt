/*
 * Loads the members who can receive an inspiration and then gives the inspiration to one of them.
 * Each request goes through the shared Retrofit helper, is scheduled by rxSchedulerHelper and is
 * registered with addSubscribe. BaseSubscriber's onSuccess then sends the result to the view's
 * success callback or its error callback.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.present

import com.talravel.aidata.App
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.goodidea.inspiration.model.CooperationMemberBean
import com.talravel.aidata.mvp.zhikuan.inspiration.impl.GiveInspirationToMemberContract
import com.talravel.aidata.utils.rxSchedulerHelper

class GiveInspirationToMemberPresenter : RxPresenter<GiveInspirationToMemberContract.View>(), GiveInspirationToMemberContract.Presenter<GiveInspirationToMemberContract.View> {

    private val mRetrofitHelper = App.instance.mApiComponent.getRetrofitHelper()

    override fun searchTeamMember(inspirationId: String) {
        val map = hashMapOf<String, String>()
        map["inspirationId"] = inspirationId

        addSubscribe(mRetrofitHelper.getInspirationCooperationMemberList(map)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseListResponse<CooperationMemberBean>>(mView, true) {
                override fun onSuccess(mData: BaseListResponse<CooperationMemberBean>) {
                    // The flag is compared with true, so a null success counts as a failure and
                    // sends errorDesc to the view.
                    if (mData.success == true) {
                        mView?.onSearchTeamMemberSuc(mData.result)
                    } else {
                        mView?.onSearchTeamMemberError(mData.errorDesc)
                    }
                }
            }))

    }

    override fun giveInspirationToMember(userId: String, inspirationId: String) {
        // The helper takes inspirationId first and userId second, which is the reverse of this
        // method's parameter order.
        addSubscribe(mRetrofitHelper.giveInspirationToMember(inspirationId, userId)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<Any>) {
                    if (mData.success == true) {
                        mView?.giveInspirationToMemberSuc()
                    } else {
                        mView?.giveInspirationToMemberError(mData.errorDesc)
                    }
                }
            }))
    }

}
