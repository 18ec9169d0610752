/*
 * Handles the team page's invite and member-list requests. postInviteRequest and getMemberList
 * each issue one call, then hand the outcome to the view's success or error callback. Thrown
 * errors go through BaseSubscriber's own onError first, then to the error callback with no
 * arguments. Member lists of query type "3" are also counted, and the count is posted on the
 * default EventBus.
 */
package com.talravel.aidata.mvp.aidata.team.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.team.impl.MineTeamContract
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper

import java.util.HashMap

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.constants.Constants

class MineTeamPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<MineTeamContract.View>(), MineTeamContract.Presenter<MineTeamContract.View> {
    override fun postInviteRequest(type: String, userId: String) {
        mRetrofit.postInvite(type, userId)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<String>>(mView,true) {

                override fun onSuccess(mData: BaseResponse<String>) {
                    // Success needs both success true and a result of exactly "1"; for example,
                    // success true with result "0" reaches onPostInviteError.
                    val isOk = mData.success == true && mData.result == "1"

                    if (isOk) {
                        // type and userId are echoed back so the view can tell which invite
                        // finished.
                        mView?.onPostInviteSuccess(type, userId)

                    } else {
                        mView?.onPostInviteError(mData.errorDesc)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.onPostInviteError()
                }
            }).let { addSubscribe(it) }
    }

    override fun getMemberList(queryType: String) {

        val pageSize = "20"
        // The query map is sent as built: type fixed at "2", pageSize requested as 20, and the
        // caller's queryType.
        val params = HashMap<String, String>()
        params["type"] = "2"
        params["pageSize"] = pageSize
        params["queryType"] = queryType

        mRetrofit.getMemberList(params)
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<BasePageResponse<MemberInfoBean>>>(mView,true) {

                override fun onSuccess(mData: BaseResponse<BasePageResponse<MemberInfoBean>>) {

                    if (mData.success == true) {

                        // Only query type "3" refreshes the invite count, and the count is posted
                        // before the view receives the same list.
                        if (queryType == "3") {
                            refreshInviteCount(mData.result?.resultList)
                        }

                        mView?.onGetMemberSuccess(mData.result?.resultList)

                    } else {
                        mView?.onGetMemberError(mData.errorDesc)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.onGetMemberError()
                }
            }).let { addSubscribe(it) }
    }

    // Broadcasts the number of pending invites (event type 70)
    private fun refreshInviteCount(resultList: List<MemberInfoBean>?) {
        // A null list counts as zero, so subscribers still get an event; a list of 5 members posts
        // 5.
        val count = resultList?.size ?: 0
        EventBus.getDefault().post(BaseEventBean(Constants.EVENT_REFRESH_INVITE_COUNT, count))
    }

}
