/*
 * Renames a team through RetrofitHelper and reports the outcome to the view. A response whose
 * success flag is not true and a transport error both end in onError, where a non-null message
 * goes to modifyTeamNameFailed. The subscription is handed to addSubscribe.
 */
package com.talravel.aidata.mvp.aidata.mine.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.mine.impl.EditTeamNameContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class EditTeamNamePresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<EditTeamNameContract.View>(),
    EditTeamNameContract.Presenter<EditTeamNameContract.View> {

    fun modifyTeamName(teamId: String, teamName: String) {
        mRetrofit.modifyTeamName(teamName)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<String>>(mView, true) {

                override fun onSuccess(mData: BaseResponse<String>) {
                    if (mData.success == true) {
                        mView?.modifyTeamNameSuccess()
                    } else {
                        // Routing through onError reuses the message handling below. If errorDesc
                        // is null, Exception(null) has a null message, so the base handling runs
                        // instead of modifyTeamNameFailed.
                        onError(Exception(mData.errorDesc))
                    }
                }

                override fun onError(e: Throwable) {
                    // A message replaces BaseSubscriber's error handling; a throwable with a null
                    // message falls back to the base handling.
                    e.message?.let {
                        mView?.modifyTeamNameFailed(it)
                    } ?: super.onError(e)
                }

            }).also {
                addSubscribe(it)
            }

    }
}
