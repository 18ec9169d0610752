/*
 * Sends the give-resource requests through RetrofitHelper and reports their outcomes to the
 * attached view. Each method applies rxSchedulerHelper, subscribes with a BaseSubscriber built on
 * mView, and hands the subscription to addSubscribe. Views are reached through mView?, so a
 * detached view gets no callback. A response counts only when success is true; otherwise its
 * errorDesc goes to showError. The member search also rewrites the shared
 * HomePresenter.mMemberList.
 */
package com.talravel.aidata.mvp.aidata.team.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.team.impl.GiveResourceContract
import com.talravel.aidata.mvp.aidata.team.model.TeamManageMemberResultBean
import com.talravel.aidata.mvp.aidata.team.model.UserResourceBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import okhttp3.RequestBody

import javax.inject.Inject

class GiveResourcePresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<GiveResourceContract.View>(), GiveResourceContract.Presenter<GiveResourceContract.View> {

    override fun checkUserResource(userId: String) {

        // An empty id stops here with a toast, so no request is made.
        if (userId.isEmpty()) {
            ToastUtils.showToast("用户ID错误，不能为空")
            return
        }

        mRetrofit.checkUserResource(userId)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<UserResourceBean>>(mView) {

                override fun onSuccess(mData: BaseResponse<UserResourceBean>) {

                    if (mData.success == true) {

                        mView?.onGetUserResourceSuc(mData.result)

                    } else {
                        mView?.showError(mData.errorDesc)
                    }
                }

            }).let { addSubscribe(it) }
    }

    /**
     * resType is not sent in the request; it is only handed back to the view so it knows which
     * resource the member list is for.
     */
    override fun searchTeamMember(resType: String) {

        val pageSize = "1"
        mRetrofit.searchTeamMember("", "", "", pageSize)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<TeamManageMemberResultBean>>(mView) {

                override fun onSuccess(mData: BaseResponse<TeamManageMemberResultBean>) {

                    if (mData.success == true) {

                        // If the result or its memberList is null, the shared list is not cleared
                        // and keeps its previous contents.
                        mData.result?.memberList?.let {
                            HomePresenter.mMemberList.clear()
                            HomePresenter.mMemberList.addAll(it)
                        }

                        mView?.onSearchTeamMember(
                            resType,
                            mData.result?.memberList
                        )

                    } else {
                        mView?.showError(mData.errorDesc)
                        // The view still gets onSearchTeamMember, with a null list, so it hears
                        // back on failure as well as on success.
                        mView?.onSearchTeamMember(resType, null)
                    }
                }

            }).let { addSubscribe(it) }
    }

    override fun transUserResource(
        requestBody: RequestBody,
        resType: String,
        targetName: String
    ) {

        mRetrofit.transUserResource(requestBody)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<String>>(mView, true) {

                override fun onSuccess(mData: BaseResponse<String>) {

                    // A result of "0" is treated as failure even when success is true; any other
                    // result, null included, counts as a completed transfer.
                    if (mData.success == true && mData.result != "0") {

                        ToastUtils.showToast("资源转移成功")
                        mView?.onTransResourceSuc(resType, targetName)

                    } else {
                        mView?.showError(mData.errorDesc)
                    }
                }

            }).let { addSubscribe(it) }
    }

}
