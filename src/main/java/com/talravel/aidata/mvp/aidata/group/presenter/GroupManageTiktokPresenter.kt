/*
 * Fetches and sorts either shop or host groups, choosing between two endpoints from mType each
 * time a request is built. Fetched groups are saved with AppUtils.saveGroupMessage under the type
 * they were requested for, then passed to the view. Sorting chains up to two requests, plain ids
 * and then team ids. The second request is launched from the first one's success handler, and
 * onSortSuc fires only when the chain finishes.
 */
package com.talravel.aidata.mvp.aidata.group.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.group.impl.GroupManageTiktokContract
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import okhttp3.RequestBody
import javax.inject.Inject

class GroupManageTiktokPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :RxPresenter<GroupManageTiktokContract.View>(),
    GroupManageTiktokContract.Presenter<GroupManageTiktokContract.View> {

    // Shop groups when set to "抖音店铺", host groups otherwise
    var mType:String = "抖音店铺"

    override fun getShopGroup() {
        // The value is an exact string comparison: any mType other than exactly 抖音店铺 selects the
        // host endpoint.
        val type = mType
        (if(type == "抖音店铺")  mRetrofit.getTiktokShopGroup() else mRetrofit.getTiktokHostGroup())
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<TypeGroupBean>>(mView,true){
                // On success a null result is still saved and forwarded. On failure errorDesc is
                // shown and onGetShopGroupFail receives null.
                override fun onSuccess(mData: BaseResponse<TypeGroupBean>) {
                    if(mData.success == true){
                        // The type read at request time is used, so the groups are saved under
                        // the type they were fetched for.
                        AppUtils.saveGroupMessage(mData.result,type)
                        mView?.onGetShopGroupSuc(mData.result)
                    }else{
                        mView?.showError(mData.errorDesc)
                        mView?.onGetShopGroupFail(null)
                    }
                }
            }).apply {
                addSubscribe(this)
            }
    }

    // Sorts the plain groups first, then the team groups once that succeeded
    override fun sortList(idsList: ArrayList<String>,teamIdsList:ArrayList<String>) {
        if(idsList.isEmpty()){
            sortList(teamIdsList)
            return
        }
        // Unlike the 淘系 presenter, the ids are sent as a bare JSON array, so ["a","b"] goes out as
        // ["a","b"] with no wrapping object.
        val json = GsonUtil.mGson.toJson(idsList)
        val requestBody: RequestBody = NetworkUtils
            .buildJsonMediaType(json)
        (if(mType == "抖音店铺")  mRetrofit.sortTiktokShopGroup(requestBody) else mRetrofit.sortTiktokHostGroup(requestBody))
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView,true){
                override fun onSuccess(mData: BaseResponse<Any>) {
                    if(mData.success == true){
                        // mType is read again when the next request is built, so the team-id
                        // request uses whatever mType holds when this first request succeeds.
                        sortList(teamIdsList)
                    }else{
                        // On failure the team ids are never sent and onSortSuc is not called.
                        ToastUtils.showLongToast(mData.errorDesc?:"")
                    }
                }
            }).apply {
                addSubscribe(this)
            }
    }

    /**
     * Second step of the chain, and can also be called alone. A null or empty list reports
     * onSortSuc without any request.
     */
    fun sortList(teamIdsList:ArrayList<String>?){
        if(teamIdsList == null || teamIdsList.isEmpty()){
            mView?.onSortSuc()
            return
        }
        val json = GsonUtil.mGson.toJson(teamIdsList)
        val requestBody: RequestBody = NetworkUtils
            .buildJsonMediaType(json)
        (if(mType == "抖音店铺")  mRetrofit.sortTiktokShopGroup(requestBody) else mRetrofit.sortTiktokHostGroup(requestBody))
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView,true){
                override fun onSuccess(mData: BaseResponse<Any>) {
                    if(mData.success == true){
                        mView?.onSortSuc()
                    }else{
                        // A failed team sort only shows errorDesc, or an empty string when it is
                        // null, and the view receives no callback.
                        ToastUtils.showLongToast(mData.errorDesc?:"")
                    }
                }
            }).apply {
                addSubscribe(this)
            }
    }

}
