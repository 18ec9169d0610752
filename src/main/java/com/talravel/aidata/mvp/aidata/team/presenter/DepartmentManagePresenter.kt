/*
 * Loads, creates, renames and deletes a team's departments through RetrofitHelper, and reports the
 * results to a DepartmentManageContract view. Each call builds an Rx request, applies
 * rxSchedulerHelper, subscribes with a BaseSubscriber bound to mView, and passes the subscription
 * to addSubscribe. A response counts as successful only when success is exactly true. Otherwise
 * errorDesc is shown as a toast when it is present. Each of the three changing calls posts
 * EVENT_EDIT_DEPARTMENT_FOR_RESULT on the default EventBus after it succeeds.
 */
package com.talravel.aidata.mvp.aidata.team.presenter

import com.google.gson.JsonObject
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.login.model.DepartmentBean
import com.talravel.aidata.mvp.aidata.team.impl.DepartmentManageContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject
import com.talravel.aidata.constants.Constants

class DepartmentManagePresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<DepartmentManageContract.View>(), DepartmentManageContract.Presenter<DepartmentManageContract.View> {

    /*获取部门列表*/
    override fun getDepartmentList() {
        // The teamId is read through the SpUserInfoUtils delegate, with "" as its default, so a
        // missing value shows up as an empty string.
        val teamId: String by SpUserInfoUtils("teamId", "")

        // Without a teamId no request is made. The view gets the generic system_error text
        // instead.
        if (teamId.isEmpty()) {
            mView?.showError(App.getInstance().resources.getString(R.string.system_error))
            return
        }

        val subscription = mRetrofit.getDepartmentsList(teamId)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<DepartmentBean>>>(mView) {
                    override fun onSuccess(mData: BaseResponse<ArrayList<DepartmentBean>>) {
                        // The success field is compared with true, so a null value is handled as a
                        // failure.
                        if (mData.success == true) {
                            mView?.onGetDepartmentsList(mData.result)
                        } else {
                            mData.errorDesc?.let { ToastUtils.showToast(it) }
                            // On failure the view still gets a callback, with null in place of the
                            // list.
                            mView?.onGetDepartmentsList(null)
                        }
                    }
                })
        // The subscription is handed to RxPresenter through addSubscribe, as in every method of
        // this class.
        addSubscribe(subscription)
    }

    /*删除部门*/
    override fun deleteDepartmentList(departmentId: String) {
        val subscription = mRetrofit.deleteDepartment(departmentId)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<Any>) {
                        if (mData.success == true) {
                            EventBus.getDefault().post(BaseEventBean(Constants.EVENT_EDIT_DEPARTMENT_FOR_RESULT))
                            ToastUtils.showToast("部门删除成功")
                            // The list is not fetched again here. The view gets only the removed
                            // departmentId and must update itself.
                            mView?.onDeleteDepartmentSuc(departmentId)
                        } else {
                            mData.errorDesc?.let { ToastUtils.showToast(it) }
                        }
                    }
                })
        addSubscribe(subscription)
    }

    /*创建部门*/
    override fun createDepartment(name: String) {
        // The teamId is only checked for emptiness before creating. It is not put into the request
        // body.
        val teamId: String by SpUserInfoUtils("teamId", "")
        if (teamId.isEmpty()) {
            mView?.showError(App.getInstance().resources.getString(R.string.system_error))
            return
        }

        val jsonObject = JsonObject()
        jsonObject.addProperty("title", name)
        // The same name is sent as both title and parentDepartmentTitle.
        jsonObject.addProperty("parentDepartmentTitle", name)
        val body = NetworkUtils.buildJsonMediaType(jsonObject.toString())
        val subscription = mRetrofit.createDepartment(body)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<Any>) {
                        if (mData.success == true) {
                            EventBus.getDefault().post(BaseEventBean(Constants.EVENT_EDIT_DEPARTMENT_FOR_RESULT))
                            ToastUtils.showToast("部门创建成功")
                            // After a department is created, the whole list is fetched again. That
                            // call reads teamId again.
                            getDepartmentList()
                        } else {
                            mData.errorDesc?.let { ToastUtils.showToast(it) }
                        }
                    }
                })
        addSubscribe(subscription)
    }

    /*编辑部门*/
    override fun editDepartmentName(departmentId: String, departmentName: String) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("id", departmentId)
        jsonObject.addProperty("title", departmentName)
        val body = NetworkUtils.buildJsonMediaType(jsonObject.toString())

        val subscription = mRetrofit.editDepartment(body)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<Any>) {
                        if (mData.success == true) {
                            ToastUtils.showToast("部门修改成功")
                            EventBus.getDefault().post(BaseEventBean(Constants.EVENT_EDIT_DEPARTMENT_FOR_RESULT))
                            // This check sees whether the renamed department is the one stored
                            // under departmentId.
                            val id: String by SpUserInfoUtils("departmentId", "")
                            if (id == departmentId) {
                                // The value is declared as a var so that the assignment below goes
                                // through the delegate's setter for department_NAME. For example,
                                // renaming the stored department "d1" to "Sales" sets
                                // department_NAME to "Sales".
                                var name: String by SpUserInfoUtils("department_NAME", "")
                                name = departmentName
                            }
                            // The view is told about the rename only after the toast, the event
                            // and the stored-name update have all run.
                            mView?.onEditDepartmentNameSuc(departmentId, departmentName)
                        } else {
                            mData.errorDesc?.let { ToastUtils.showToast(it) }
                        }
                    }
                })
        addSubscribe(subscription)
    }
}
