/*
 * Fetches a team invite link and passes it to the view, reporting either success with the link or
 * an error. There are three failure paths: success is not true, the link is null or blank, or an
 * error is thrown.
 */
package com.talravel.aidata.mvp.aidata.team.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.team.impl.InviteMemberContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class InviteMemberPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<InviteMemberContract.View>(), InviteMemberContract.Presenter<InviteMemberContract.View> {
    override fun getInviteLink(teamId: String) {
        // The second argument is always "2" here; only teamId varies.
        mRetrofit.getInviteLink(teamId, "2")
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<String>>(mView) {

                override fun onSuccess(mData: BaseResponse<String>) {
                    val body = mData.result
                    val isOk = mData.success == true

                    if (isOk && !body.isNullOrBlank()) {
                        mView?.onGetLinkSuccess(body)

                    } else {
                        mView?.onGetLinkError(mData.errorDesc)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // After the base handling, the view is told of the failure without an error
                    // description, unlike the server-error path above.
                    mView?.onGetLinkError()
                }
            }).let { addSubscribe(it) }
    }

}
