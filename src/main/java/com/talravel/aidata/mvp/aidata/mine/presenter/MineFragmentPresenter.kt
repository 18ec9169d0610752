/*
 * Loads user profile, team details, member count and team monitor count over RetrofitHelper. Each
 * call is its own Rx chain, composed with rxSchedulerHelper, handled by a BaseSubscriber given
 * mView, and registered through addSubscribe. Profile and team results are written field by field
 * through SpUserInfoUtils delegates; the team name then goes to the view, while profile and member
 * results are announced on EventBus. Only the monitor count request reports an unsuccessful
 * response to the view. The four public calls share no state, so they may run in any order.
 */
package com.talravel.aidata.mvp.aidata.mine.presenter

import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BasePageResponse
import com.talravel.aidata.base.BaseResponse
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.mvp.aidata.home.model.TeamInfoBean
import com.talravel.aidata.mvp.aidata.home.model.UserInfoBean
import com.talravel.aidata.mvp.aidata.mine.impl.MineFragmentContract
import com.talravel.aidata.mvp.aidata.shop.model.MonitorCountBean
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.utils.SpUserInfoUtils

import org.greenrobot.eventbus.EventBus

import javax.inject.Inject

class MineFragmentPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<MineFragmentContract.View>(), MineFragmentContract.Presenter<MineFragmentContract.View> {

    override fun initTeamMonitorNumber() {
        mRetrofit.getTeamMonitorNumber()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<MonitorCountBean>>(mView) {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onSuccess(mData: BaseResponse<MonitorCountBean>) {
                        // A null success flag counts as failure, so the view gets errorDesc
                        // instead of a count.
                        if (mData.success == true) {
                            mView?.onGetMonitorSuccess(mData.result)
                        } else {
                            mView?.showError(mData.errorDesc)
                        }
                    }
                }).also { addSubscribe(it) }
    }

    override fun initUserInfo() {
        mRetrofit.getUserInfo()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<UserInfoBean>>(mView) {
                    override fun onSuccess(mData: BaseResponse<UserInfoBean>) {
                        // True only when success is exactly true: null makes the safe call yield
                        // null and false is dropped by takeIf; either case skips the update and
                        // the event without telling the view.
                        if (mData.success?.takeIf { it } != null) {
                            updateUserInfo(mData.result)
                            // Posted only after updateUserInfo returns, so every write above has
                            // already gone through the delegates.
                            EventBus.getDefault().post(BaseEventBean(5))
                        }
                    }
                }).also { addSubscribe(it) }
    }

    private fun updateUserInfo(userInfoBean: UserInfoBean?) {
        userInfoBean?.let {
            // Each local is delegated to SpUserInfoUtils with a key and a default whose type fixes
            // the property type, so the assignments below call the delegate's setter.
            var nickName: String by SpUserInfoUtils("name", "")
            var avatar: String by SpUserInfoUtils("avatar", "")
            var userId: Int by SpUserInfoUtils("userId", 0)
            var phone: String by SpUserInfoUtils("phone", "")
            var sex: Int by SpUserInfoUtils("sex", 0)
            var city: String by SpUserInfoUtils("city", "")
            var profession: String by SpUserInfoUtils("profession", "")
            var comment: String by SpUserInfoUtils("comment", "")
            // Null fields become the same empty string or zero used as defaults, so a missing
            // value overwrites what was stored; the intro field is stored under the key comment.
            nickName = it.name ?: ""
            avatar = it.avatar ?: ""
            userId = it.userId ?: 0
            phone = it.phone ?: ""
            sex = it.sex ?: 0
            city = it.city ?: ""
            profession = it.profession ?: ""
            comment = it.intro ?: ""
        }
    }

    override fun getMemberList() {
        val queryMap = hashMapOf<String, String>().apply {
            put("type", "2")
            put("queryType", "3")
        }

        mRetrofit.getMemberList(queryMap)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<MemberInfoBean>>>(mView) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<MemberInfoBean>>) {
                        if (mData.success == true) {
                            val submitSize = mData.result?.resultList?.size ?: 0
                            // Sticky, so a subscriber registering later still receives it; a
                            // result with 3 entries posts BaseEventBean(6, 3), and a null result
                            // or list posts 0.
                            EventBus.getDefault().postSticky(BaseEventBean(6, submitSize))
                        }
                    }
                }).also { addSubscribe(it) }
    }

    override fun getTeamInfo() {
        mRetrofit.getTeamInfo()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<TeamInfoBean>>(mView) {
                    override fun onSuccess(mData: BaseResponse<TeamInfoBean>) {
                        if (mData.success == true) {
                            // Each null field is stored as an empty string, and the view receives
                            // the name read back through the delegate.
                            var spTeamName: String by SpUserInfoUtils("teamName", "")
                            var spTeamId: String by SpUserInfoUtils("teamId", "")
                            var spMemberType: String by SpUserInfoUtils("memberType", "")
                            spTeamName = mData.result?.teamName ?: ""
                            spTeamId = mData.result?.teamId ?: ""
                            spMemberType = mData.result?.memberType ?: ""
                            mView?.setTeamName(spTeamName)
                        }
                    }
                }).also { addSubscribe(it) }
    }
}
