/*
 * Loads and edits the collaborators of one inspiration, using the mInspirationId and optional
 * mPInspirationId that are set on the presenter before any call. Role changes are sent as a JSON
 * list of UsersBean entries. On success the same list is handed back to the view.
 */
package com.talravel.aidata.mvp.goodidea.inspiration.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.goodidea.inspiration.impl.InspirationMemberAuthManageContract
import com.talravel.aidata.mvp.goodidea.inspiration.model.CooperationMemberBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

/**
 * 灵感集成员权限管理：查询协作成员，修改成员角色（role "-1" 为移出灵感集）。
 * mRole、mKeyWord、mDepartment 为页面上的本地筛选条件
 */
class InspirationMemberAuthManagePresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<InspirationMemberAuthManageContract.View>(),
    InspirationMemberAuthManageContract.Presenter<InspirationMemberAuthManageContract.View> {

    /**
     * Must be set before either request; an empty value is still sent unchanged.
     */
    var mInspirationId = ""
    var mPInspirationId = ""
    var mKeyWord = ""
    var mRole = ""
    var mDepartment: String = ""

    /**
     * 成员在灵感集中的角色
     */
    data class UsersBean(
        val role: String,
        val userId: String
    )

    override fun getInspirationCooperationMemberList() {
        val params = HashMap<String, String>()
        params["inspirationId"] = mInspirationId
        /**
         * The parent id is optional and left out of the query when empty.
         */
        if (mPInspirationId.isNotEmpty()) {
            params["pInspirationId"] = mPInspirationId
        }
        addSubscribe(mRetrofit.getInspirationCooperationMemberList(params)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseListResponse<CooperationMemberBean>>(mView, true) {
                override fun onSuccess(mData: BaseListResponse<CooperationMemberBean>) {
                    if (mData.success == true) {
                        mView?.onGetMemberListSuc(mData.result)
                    } else {
                        mView?.showError(mData.errorDesc)
                    }
                }
            }))
    }

    /**
     * Only mInspirationId is sent with the change, never the parent id. On failure the view gets
     * the error text and not the list.
     */
    override fun editInspirationUserAuth(list: List<UsersBean>) {
        val map = HashMap<String, Any>()
        map["inspirationId"] = mInspirationId
        map["users"] = list
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))
        addSubscribe(mRetrofit.editInspirationUserAuth(body)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<Any>) {
                    if (mData.success == true) {
                        mView?.onEditUserSuc(list)
                    } else {
                        mView?.showError(mData.errorDesc)
                    }
                }
            }))
    }
}
