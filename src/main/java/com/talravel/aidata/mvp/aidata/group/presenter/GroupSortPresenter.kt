/*
 * Implements the group sorting presenter: it loads shop groups, deletes groups by id and saves a
 * new ordering in two chained requests. The delete and sort bodies are built the same way: a map
 * with a single groupIds key is serialised to JSON with GsonUtil and wrapped by
 * NetworkUtils.buildJsonMediaType. A successful delete is announced by posting BaseEventBean(99)
 * on the default EventBus, not through a view callback, while a complete sort ends in onSortSuc.
 * Every subscription is registered with addSubscribe.
 */
package com.talravel.aidata.mvp.aidata.group.presenter

import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BaseResponse
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.mvp.aidata.group.impl.GroupSortContract
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import org.greenrobot.eventbus.EventBus

import javax.inject.Inject

class GroupSortPresenter @Inject
constructor(private val mRetrofit: RetrofitHelper): RxPresenter<GroupSortContract.View>(), GroupSortContract.Presenter<GroupSortContract.View> {
    // When success is not true, the view gets onGetShopGroupFail with null, not the server's
    // result.
    override fun getShopGroup() {
        val disposable = mRetrofit.getShopGroup().compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<TypeGroupBean>>(mView) {
                    override fun onSuccess(t: BaseResponse<TypeGroupBean>) {
                        if (t.success == true) {
                            mView?.onGetShopGroupSuc(t.result)
                        } else {
                            mView?.onGetShopGroupFail(null)
                        }
                    }

                    // Only delegates to BaseSubscriber's error handling.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                })
        addSubscribe(disposable)
    }

    override fun deleteGroup(idsList: ArrayList<String>) {
        val paramMap: HashMap<String, ArrayList<String>> = HashMap()
        paramMap["groupIds"] = idsList
        // Example: idsList ["a", "b"] becomes the JSON {"groupIds":["a","b"]}.
        val jsonStr = GsonUtil.mGson.toJson(paramMap)
        val body = NetworkUtils.buildJsonMediaType(jsonStr)
        val disposable = mRetrofit.deleteGroup(body)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                    override fun onSuccess(t: BaseResponse<Any>) {
                        if (t.success == true) {
                            // Only EventBus subscribers learn of the deletion; the view gets no
                            // direct callback, and on failure nothing is posted, only the
                            // errorDesc toast is shown.
                            EventBus.getDefault().post(BaseEventBean(99))
                        } else {
                            ToastUtils.showLongToast(t.errorDesc ?: "")
                        }

                    }
                })
        addSubscribe(disposable)
    }

    // Saves idsList first and then teamIdsList through the private overload. onSortSuc fires only
    // after both requests succeed. If either one fails, the errorDesc toast is shown and the chain
    // stops, so the first ordering may already be saved when the second fails.
    override fun sortList(idsList: ArrayList<String>, teamIdsList: ArrayList<String>) {
        val paramMap: HashMap<String, ArrayList<String>> = HashMap()
        // teamIdsList is not part of this body; the callback keeps it for the second request.
        paramMap["groupIds"] = idsList
        val jsonStr = GsonUtil.mGson.toJson(paramMap)
        val body = NetworkUtils.buildJsonMediaType(jsonStr)
        val disposable = mRetrofit.sortGroup(body)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                    override fun onSuccess(t: BaseResponse<Any>) {
                        if (t.success == true) {
                            // the team groups are sorted only after the first list succeeded
                            sortList(teamIdsList)
                        } else {
                            ToastUtils.showLongToast(t.errorDesc ?: "")
                        }

                    }
                })
        addSubscribe(disposable)
    }

    // Private overload that sends teamIdsList to the same sortGroup endpoint, under the same
    // groupIds key; it is called only from the success path of the public sortList.
    private fun sortList(teamIdsList: ArrayList<String>) {
        val paramMap: HashMap<String, ArrayList<String>> = HashMap()
        paramMap["groupIds"] = teamIdsList
        val jsonStr = GsonUtil.mGson.toJson(paramMap)
        val body = NetworkUtils.buildJsonMediaType(jsonStr)
        val disposable = mRetrofit.sortGroup(body)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                    override fun onSuccess(t: BaseResponse<Any>) {
                        if (t.success == true) {
                            // Names the presenter's mView explicitly from inside the anonymous
                            // subscriber.
                            this@GroupSortPresenter.mView?.onSortSuc()
                        } else {
                            ToastUtils.showLongToast(t.errorDesc ?: "")
                        }

                    }
                })
        // Registered like the first request, so both disposables of one sort are added through
        // addSubscribe.
        addSubscribe(disposable)
    }
}
