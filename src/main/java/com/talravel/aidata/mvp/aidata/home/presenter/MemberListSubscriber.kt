/*
 * Handles the member list response by replacing the shared HomePresenter.mMemberInfoList with the
 * page's resultList.
 */
package com.talravel.aidata.mvp.aidata.home.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.home.impl.HomeContract
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean

class MemberListSubscriber(view: HomeContract.View?)
    : BaseSubscriber<BaseResponse<BasePageResponse<MemberInfoBean>>>(view) {

    override fun onSuccess(mData: BaseResponse<BasePageResponse<MemberInfoBean>>) {
        if (mData.success == true) {
            // The list is cleared before resultList is checked for null, so a successful response
            // without a list leaves it empty, while a failed response keeps the old contents.
            HomePresenter.mMemberInfoList.clear()
            mData.result?.resultList?.apply {
                HomePresenter.mMemberInfoList.addAll(this)
            }
        }

    }

}
