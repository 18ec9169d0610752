/*
 * Runs the team-management requests for its view and reports each result back through that view's
 * callbacks or a toast. Every method builds one call on the injected RetrofitHelper, applies
 * rxSchedulerHelper, subscribes with a BaseSubscriber bound to mView, and passes the subscription
 * to addSubscribe. State is shared through companion fields on other presenters. Unfiltered
 * active-member searches refill HomePresenter.mMemberList. Leaving the team wipes those fields and
 * the stored preferences before notifying the view. A successful removal is followed by a fresh
 * member summary.
 */
package com.talravel.aidata.mvp.aidata.team.presenter

import com.google.gson.JsonObject
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsFilterPresenter
import com.talravel.aidata.mvp.aidata.home.model.UserInfoBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.login.model.DepartmentBean
import com.talravel.aidata.mvp.aidata.shop.presenter.ShopMonitorPresenter
import com.talravel.aidata.mvp.aidata.team.impl.TeamManageContract
import com.talravel.aidata.mvp.aidata.team.model.TeamManageMemberResultBean
import com.talravel.aidata.mvp.aidata.team.model.TeamStatusBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.utils.ToastUtils
import javax.inject.Inject

/**
 * The view comes from RxPresenter as the nullable mView, so each callback uses mView?. and is
 * skipped if no view is attached when the response arrives.
 */
class TeamManagePresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<TeamManageContract.View>(), TeamManageContract.Presenter<TeamManageContract.View> {
    override fun getMemberSummary() {
        addSubscribe(
                mRetrofit.getMemberSummary()
                        .compose(rxSchedulerHelper())
                        .subscribeWith(object : BaseSubscriber<BaseResponse<TeamStatusBean>>(mView) {
                            override fun onSuccess(mData: BaseResponse<TeamStatusBean>) {
                                // `success` is compared with `== true`, so a null flag counts as
                                // failure. When it fails, this method reports nothing to the view
                                // beyond what BaseSubscriber itself does.
                                if (mData.success == true) {
                                    mView?.onSummarySuc(mData.result)

                                }
                            }
                        })
        )

    }

    override fun removeTeamUser(userId: String) {
        addSubscribe(
                mRetrofit.removeTeamUser(userId)
                        .compose(rxSchedulerHelper())
                        .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView) {
                            override fun onSuccess(mData: BaseResponse<Any>) {
                                if (mData.success == true) {
                                    mView?.removeTeamUserSuccess()
                                    // Asks for the summary again after a removal, so the view's
                                    // counts follow the new membership. The refresh result arrives
                                    // later through onSummarySuc.
                                    getMemberSummary()
                                } else {
                                    // A missing errorDesc turns into an empty toast text instead
                                    // of null.
                                    ToastUtils.showToast(mData.errorDesc ?: "")
                                }
                            }
                        })
        )
    }

    /*
    获取全部-成员列表
     */
    override fun searchTeamMemberAll() {

        // Empty keyword, department and type mean no filter. Status "1" is the code
        // searchTeamMember maps from "在职", so this fetches every active member.
        addSubscribe(
                mRetrofit.searchTeamMember("", "", "", "1")
                        .compose(rxSchedulerHelper())
                        .subscribeWith(object : BaseSubscriber<BaseResponse<TeamManageMemberResultBean>>(mView) {
                            override fun onSuccess(mData: BaseResponse<TeamManageMemberResultBean>) {
                                // The shared cache keeps the whole list, including memberType "1"
                                // (the code mapped from "超级管理员"). The view gets a copy with those
                                // entries removed. A null result or list sends an empty mutable
                                // list.
                                if (mData.success == true) {
                                    // The cache is replaced only when a list came back, so a null
                                    // memberList leaves the earlier cache untouched.
                                    mData.result?.memberList?.let {
                                        //只保存在职成员
                                        HomePresenter.mMemberList.clear()
                                        HomePresenter.mMemberList.addAll(it)
                                    }
                                    //返回非超级管理员的成员
                                    mView?.onSearchTeamMemberAllSuc(mData.result?.memberList?.filter { it.memberType != "1" }?.toMutableList() ?: mutableListOf())

                                } else {
                                    mView?.showError(mData.errorDesc)

                                }
                            }
                        })
        )
    }

    /**
     * 按条件搜索成员列表
     */

    override fun searchTeamMember(keyWords: String, departmentId: String, memberType: String, freezeStatus: String, isShowLoading: Boolean) {
        // Turns the display label into the server's type code, for example "管理员" becomes "2". Any
        // other label becomes "" and is sent as no type filter.
        val tempType: String = when (memberType) {
            "普通成员" -> "3"
            "管理员" -> "2"
            "超级管理员" -> "1"
            else -> ""
        }

        // Status labels map the same way: "在职" is "1", "冻结" is "2", "禁用" is "3". Anything else
        // becomes "".
        val tempStatus: String = when (freezeStatus) {
            "在职" -> "1"
            "冻结" -> "2"
            "禁用" -> "3"
            else -> ""
        }

        // isShowLoading goes to BaseSubscriber and is also passed back in onSearchTeamMemberSuc,
        // so the view can tell a silent refresh from a visible one.
        addSubscribe(
                mRetrofit.searchTeamMember(keyWords, departmentId, tempType, tempStatus)
                        .compose(rxSchedulerHelper())
                        .subscribeWith(object : BaseSubscriber<BaseResponse<TeamManageMemberResultBean>>(mView, isShowLoading) {
                            override fun onSuccess(mData: BaseResponse<TeamManageMemberResultBean>) {
                                if (mData.success == true) {
                                    // Only a search with no keyword, department or type, and
                                    // status "1", refreshes the shared cache. For example, an
                                    // unknown type label plus "在职" qualifies. A keyword search
                                    // never replaces the cache with a partial list.
                                    if (keyWords == "" && departmentId == "" && tempType == "" && tempStatus == "1") {
                                        mData.result?.memberList?.let {
                                            //只保存在职成员
                                            HomePresenter.mMemberList.clear()
                                            HomePresenter.mMemberList.addAll(it)
                                        }
                                    }

                                    // Unlike searchTeamMemberAll, a missing list reaches the view
                                    // as null and is not filtered.
                                    mView?.onSearchTeamMemberSuc(mData.result?.memberList, isShowLoading)
                                } else {
                                    mView?.onSearchTeamMemberError(mData.errorDesc)

                                }
                            }
                        })
        )
    }

    override fun getDepartmentList() {
        // Reads the "teamId" preference through the SpUserInfoUtils delegate, which falls back to
        // "" when the key is absent.
        val teamId by SpUserInfoUtils("teamId", "")

        // Without a team id no request is made. The view gets the generic system_error string
        // instead.
        if (teamId.isEmpty()) {
            mView?.showError(App.instance.resources.getString(R.string.system_error))
            return
        }

        addSubscribe(
                mRetrofit.getDepartmentsList(teamId)
                        .compose(rxSchedulerHelper())
                        .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<DepartmentBean>>>(mView) {
                            override fun onSuccess(mData: BaseResponse<ArrayList<DepartmentBean>>) {
                                if (mData.success == true) {
                                    mView?.onGetDepartmentsList(mData.result)
                                } else {
                                    // A failed response still calls onGetDepartmentsList, with
                                    // null, so the view handles success and failure in one
                                    // callback.
                                    mView?.onGetDepartmentsList(null)
                                }
                            }
                        })
        )
    }

    override fun sendQuitCode() {
        // The phone number comes from the "phone" preference (default ""). The region comes from
        // UserInfoBean.phoneRegion at call time.
        val phone by SpUserInfoUtils("phone", "")

        addSubscribe(
                mRetrofit.sendQuitCode(phone, UserInfoBean.phoneRegion)
                        .compose(rxSchedulerHelper())
                        .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                            // The `true` argument sits where searchTeamMember passes
                            // isShowLoading. Success needs no follow-up here, and only a failure
                            // with a description shows a toast.
                            override fun onSuccess(mData: BaseResponse<Any>) {
                                if (mData.success != true) {
                                    mData.errorDesc?.let { ToastUtils.showToast(it) }
                                }
                            }
                        })
        )
    }

    override fun updateUserFreezeStatus(freezeStatus: String, userId: String) {
        // The body is the JSON object with freezeStatus and userId, sent as a JSON request body
        // built by NetworkUtils.
        val param = JsonObject()
        param.addProperty("freezeStatus", freezeStatus)
        param.addProperty("userId", userId)

        val requestBody = NetworkUtils.buildJsonMediaType(param.toString())
        addSubscribe(
                mRetrofit.updateUserFreezeStatus(requestBody)
                        .compose(rxSchedulerHelper())
                        .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                            override fun onSuccess(mData: BaseResponse<Any>) {
                                if (mData.success == true) {
                                    // Only "1" gets the enabled toast. Every other status value
                                    // gets the disabled toast. Both values are then handed to the
                                    // view so it can update that member.
                                    if (freezeStatus == "1") {
                                        ToastUtils.showToast("已成功启用账号")
                                    } else {
                                        ToastUtils.showToast("已成功禁用账号")
                                    }
                                    mView?.onUpdateUserFreezeStatusSuc(freezeStatus, userId)
                                } else {
                                    //更新状态失败
                                    mData.errorDesc?.let { ToastUtils.showToast(it) }
                                }
                            }
                        })
        )
    }

    override fun updateUserDepartment(departmentName: String, departmentId: String, userId: String) {
        // departmentName is not sent. It is only passed back to the view on success, which avoids
        // a second lookup.
        val param = JsonObject()
        param.addProperty("departmentId", departmentId)
        param.addProperty("userId", userId)

        val requestBody = NetworkUtils.buildJsonMediaType(param.toString())
        addSubscribe(
                mRetrofit.updateUserDepartment(requestBody)
                        .compose(rxSchedulerHelper())
                        .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                            override fun onSuccess(mData: BaseResponse<Any>) {
                                if (mData.success == true) {
                                    mView?.onUpdateUserDepartmentSuc(departmentName, departmentId, userId)
                                } else {
                                    //更新部门失败
                                    mData.errorDesc?.let { ToastUtils.showToast(it) }
                                }
                            }
                        })
        )
    }

    override fun editMemberRole(userId: String, targetType: String) {
        // Builds the same kind of JSON body as the methods above, but from a HashMap serialized
        // with GsonUtil.mGson, giving {"userId":…, "memberType":…}.
        val param = HashMap<String, String>()
        param["userId"] = userId
        param["memberType"] = targetType

        addSubscribe(
                mRetrofit.editMemberRole(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(param)))
                        .compose(rxSchedulerHelper())
                        .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                            override fun onSuccess(mData: BaseResponse<Any>) {
                                if (mData.success == true) {
                                    mView?.onEditMemberRoleSuc(userId, targetType)
                                } else {
                                    mView?.showError(mData.errorDesc)

                                }
                            }
                        })
        )
    }

    /**
     * code is the value the user entered. sendQuitCode is the method here that asks the server to
     * send one to the stored phone.
     */
    override fun exitTeam(code: String) {
        val param = HashMap<String, String>()
        param["code"] = code

        addSubscribe(
                mRetrofit.exitTeam(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(param)))
                        .compose(rxSchedulerHelper())
                        .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                            override fun onSuccess(mData: BaseResponse<Any>) {
                                // Leaving the team clears all local user state through logout. A
                                // failure only shows the server's description, if there is one.
                                if (mData.success == true) {
                                    //退出团队成功，清除用户信息
                                    logout()
                                } else {
                                    //退出团队失败
                                    mData.errorDesc?.let { ToastUtils.showToast(it) }
                                }
                            }
                        })
        )
    }

    /**
     * 清除缓存和本地用户信息后通知界面
     */
    private fun logout() {
        // The steps run in order: in-memory caches first, then stored preferences, and only then
        // the view. By the time onLogoutSuccess runs, no earlier user data remains.
        KhLog.e("开始调用了清除SP ")

        clearMemoryCache()
        SpUserInfoUtils.clearPreference()
        mView?.onLogoutSuccess()

    }

    /**
     * 清除所有缓存
     */
    private fun clearMemoryCache() {
        //清除缓存数据
        HomePresenter.mMyList.clear()
        // These are shared companion fields of other presenters. Resetting them here, including
        // mCategoryListData to null and mCanMonitorCount to 0, keeps the next signed-in user from
        // seeing the previous user's data.
        HomePresenter.mTeamList.clear()
        HomePresenter.mMemberList.clear()
        GoodsFilterPresenter.mCategoryListData = null
        ShopMonitorPresenter.mCanMonitorCount = 0
        GoodsFilterPresenter.mPropertyMap.clear()
    }

    /**
     * The body carries only newSuperAdminId. This subscriber is built without the extra `true`
     * argument the other write requests pass.
     */
    override fun transSuperManagerAuth(newSuperAdminId: String) {
        val param = HashMap<String, String>()
        param["newSuperAdminId"] = newSuperAdminId

        addSubscribe(
                mRetrofit.transSuperManagerAuth(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(param)))
                        .compose(rxSchedulerHelper())
                        .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView) {
                            override fun onSuccess(mData: BaseResponse<Any>) {
                                if (mData.success == true) {
                                    // Success only notifies the view. Refreshing the member list
                                    // or roles afterwards is left to the caller.
                                    mView?.onTransSuperManagerAuthSuc()
                                } else {
                                    mView?.showError(mData.errorDesc)

                                }
                            }
                        })
        )
    }
}
