/*
 * Fetches the 淘系 shop groups and sends a new group order to the server. Fetched groups are stored
 * with AppUtils.saveGroupMessage before the view receives them. Sorting is a chain of at most two
 * sortGroup requests, plain ids first and then team ids. The second request starts only from the
 * first request's success handler, so onSortSuc comes only after the last needed request succeeds,
 * or at once when both lists are empty.
 */
package com.talravel.aidata.mvp.aidata.group.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.group.impl.GroupManageTbContract
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import okhttp3.RequestBody
import javax.inject.Inject

class GroupManageTbPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :RxPresenter<GroupManageTbContract.View>(),
    GroupManageTbContract.Presenter<GroupManageTbContract.View> {

    override fun getShopGroup() {
        mRetrofit.getShopGroup()
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<TypeGroupBean>>(mView,true){
                override fun onSuccess(mData: BaseResponse<TypeGroupBean>) {
                    // On success the result is saved and passed on even if it is null. On failure
                    // errorDesc is shown and onGetShopGroupFail receives null.
                    if(mData.success == true){
                        AppUtils.saveGroupMessage(mData.result,"淘系")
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
    override fun sortList(idsList:ArrayList<String>,teamIdsList: ArrayList<String>) {

        // With no plain ids, nothing is sent for them and the chain goes straight to the team
        // step.
        if(idsList.isEmpty()){
            sortList(teamIdsList)
            return
        }
        // Gson turns the map into a JSON object, so ids ["a","b"] are sent as
        // {"groupIds":["a","b"]}.
        val params = hashMapOf<String, Any>()
        params["groupIds"] = idsList
        val json = GsonUtil.mGson.toJson(params)
        val requestBody: RequestBody = NetworkUtils
            .buildJsonMediaType(json)
        mRetrofit.sortGroup(requestBody)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView,true){
                override fun onSuccess(mData: BaseResponse<Any>) {
                    if(mData.success == true){
                        sortList(teamIdsList)
                    }else{
                        // A failure ends the chain here: the team ids are not sent and onSortSuc
                        // is never called. A null errorDesc falls back to an empty string.
                        ToastUtils.showLongToast(mData.errorDesc?:"")
                    }
                }

            }).apply {
                addSubscribe(this)
            }
    }

    /**
     * Sends the team ids on their own, as the second step of the two-list sortList, and is not an
     * override. A null or empty list counts as done and reports onSortSuc without any request.
     */
    fun sortList(teamIdsList: ArrayList<String>?){
        if(teamIdsList == null || teamIdsList.isEmpty()){
            mView?.onSortSuc()
            return
        }
        val params = hashMapOf<String, Any>()
        params["groupIds"] = teamIdsList
        val json = GsonUtil.mGson.toJson(params)
        val requestBody: RequestBody = NetworkUtils
            .buildJsonMediaType(json)
        mRetrofit.sortGroup(requestBody)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView,true){
                override fun onSuccess(mData: BaseResponse<Any>) {
                    if(mData.success == true){
                        mView?.onSortSuc()
                    }else{
                        // A failed team sort only shows a toast, and the view receives no
                        // callback.
                        ToastUtils.showLongToast(mData.errorDesc?:"")
                    }
                }

            }).apply {
                addSubscribe(this)
            }

    }


}
