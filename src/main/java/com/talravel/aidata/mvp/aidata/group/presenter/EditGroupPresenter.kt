/*
 * Implements the group-editing presenter on top of RetrofitHelper. Each method picks or builds a
 * request, runs it through rxSchedulerHelper, subscribes with a BaseSubscriber given the current
 * view, and registers the disposable with addSubscribe. Results reach the view only through
 * mView?, so they are dropped while mView is null. A response whose success is not true is handled
 * differently by each method: it is shown as a toast, ignored, or forwarded with a status flag.
 */
package com.talravel.aidata.mvp.aidata.group.presenter

import com.talravel.aidata.base.BasePageResponse
import com.talravel.aidata.base.BaseResponse
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.mvp.aidata.group.impl.EditGroupContract
import com.talravel.aidata.mvp.aidata.group.model.GroupShopBean
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import okhttp3.RequestBody

import javax.inject.Inject

class EditGroupPresenter @Inject
constructor(private val mRetrofit: RetrofitHelper): RxPresenter<EditGroupContract.View>(), EditGroupContract.Presenter<EditGroupContract.View> {
    override fun saveGroup(type: String, requestBody: RequestBody) {
        // type "1" creates a new group, anything else edits an existing one
        val observable = if(type == "1") mRetrofit.createGroup(requestBody) else mRetrofit.editGroup(requestBody)
        val disposable = observable.compose(rxSchedulerHelper()).
                subscribeWith(object :BaseSubscriber<BaseResponse<String>>(mView,true){
                    override fun onSuccess(t: BaseResponse<String>) {
                        if (t.success == true){
                            // Only a create passes the server result on; after an edit, onSaveSuc
                            // always receives null, even if the server sent a result.
                            if(type == "1"){
                                mView?.onSaveSuc(t.result)
                            }else{
                                mView?.onSaveSuc(null)
                            }
                        }else{
                            // A failure without errorDesc still shows a toast, with an empty
                            // string.
                            ToastUtils.showLongToast(t.errorDesc ?: "")
                        }
                    }
                })
        addSubscribe(disposable)
    }

    // Sends the fixed parameters type=2 and queryType=1; a response whose success is null or false
    // is dropped with no view callback.
    override fun getMemberList() {
        val paramMap = HashMap<String, String>()
        paramMap["type"] = "2"
        paramMap["queryType"] = "1"
        val disposable = mRetrofit.getMemberList(paramMap)
                .compose(rxSchedulerHelper())
                .subscribeWith(object :BaseSubscriber<BaseResponse<BasePageResponse<MemberInfoBean>>>(mView,true){
                    override fun onSuccess(t: BaseResponse<BasePageResponse<MemberInfoBean>>) {
                        if (t.success == true){
                            // Passes only the page's resultList on; a null result gives null.
                            mView?.OnMemberListSuc(t.result?.resultList)
                        }
                    }
                })
        addSubscribe(disposable)
    }

    // isShowLoading goes straight to BaseSubscriber as its second argument, so each caller chooses
    // it per request.
    override fun getMonitorList(groupId: String, isShowLoading: Boolean?) {
        val disposable = mRetrofit.getGroupMonitorList(groupId)
                .compose(rxSchedulerHelper())
                .subscribeWith(object :BaseSubscriber<BaseResponse<ArrayList<GroupShopBean>>>(mView,isShowLoading){
                    override fun onSuccess(t: BaseResponse<ArrayList<GroupShopBean>>) {
                        if (t.success == true){
                            // For groupId "-4", every returned shop has groupFlag set to false
                            // before the list is handed on; other ids pass the list unchanged.
                            if (groupId == "-4"){
                                t.result?.forEach { it.groupFlag = false }
                                mView?.onGetMonitorSuc(1,t.result)
                            }else{
                                mView?.onGetMonitorSuc(1,t.result)
                            }
                        }else{
                            // A reported failure still calls onGetMonitorSuc, with 0 in place of 1
                            // and whatever result came back.
                            mView?.onGetMonitorSuc(0, t.result)
                        }
                    }
                    // Only delegates to BaseSubscriber's error handling; no view callback is added
                    // here.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                })
        addSubscribe(disposable)
    }
}
