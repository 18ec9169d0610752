/*
 * Loads the team's member list for share selection, refreshes the member list held in
 * HomePresenter's companion state, and reports the outcome to the attached view. The request goes
 * through RetrofitHelper on the schedulers from rxSchedulerHelper, and BaseSubscriber handles the
 * response.
 */
package com.talravel.aidata.mvp.aidata.group.presenter

import com.talravel.aidata.App
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.group.impl.SelectShareMemberContract
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.team.model.TeamManageMemberResultBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper

class SelectShareMemberPresenter : RxPresenter<SelectShareMemberContract.View>(), SelectShareMemberContract.Presenter<SelectShareMemberContract.View>{

    var mRetrofitHelper: RetrofitHelper

    init {
        // The helper comes from the App singleton's component when the presenter is built, so App
        // must be set up before any instance is created.
        mRetrofitHelper = App.getInstance().mApiComponent.getRetrofitHelper()
    }

    override fun searchTeamMember() {
        addSubscribe(mRetrofitHelper.searchTeamMember("","","","1")
                .compose(rxSchedulerHelper())
                .subscribeWith(object :BaseSubscriber<BaseResponse<TeamManageMemberResultBean>>(mView){
                    override fun onSuccess(mData: BaseResponse<TeamManageMemberResultBean>) {
                        // A null success flag counts as failure and goes to the error branch.
                        if (mData.success == true){
                            // keep the shared member cache in sync with the latest result
                            mData.result?.memberList?.let {
                                // If memberList is null, the cached list keeps its old entries,
                                // yet the view is still called with null.
                                HomePresenter.mMemberList.clear()
                                HomePresenter.mMemberList.addAll(it)
                            }
                            this@SelectShareMemberPresenter.mView?.onSearchTeamMemberSuc(mData.result?.memberList)
                        }else{
                            this@SelectShareMemberPresenter.mView?.onSearchTeamMemberError(mData.errorDesc)
                        }
                    }
                }))
    }
}
