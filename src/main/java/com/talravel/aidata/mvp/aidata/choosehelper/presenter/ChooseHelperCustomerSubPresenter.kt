/*
 * Loads a customer team's goods list page by page, 20 items at a time, and sends each page to the
 * view as a new list or as an addition to the list. It can also add a single blog to an
 * inspiration. getFirstCustomerGoodsList must run first because it sets the customer id and type
 * that later next-page calls reuse. Each request keeps the page number it was sent for, so its
 * callbacks can choose the right view call. When a later page fails, they roll mPageNo back only
 * if no newer request has changed it.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.presenter

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BasePageResponse
import com.talravel.aidata.base.BaseResponse
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.mvp.aidata.choosehelper.impl.ChooseHelperCustomerSubContract
import com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseCustomerGoodsListBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import org.greenrobot.eventbus.EventBus

import javax.inject.Inject

class ChooseHelperCustomerSubPresenter @Inject constructor(private val mRetrofit: RetrofitHelper)
    : RxPresenter<ChooseHelperCustomerSubContract.View>(), ChooseHelperCustomerSubContract.Presenter<ChooseHelperCustomerSubContract.View> {

    /**
     * Only getFirstCustomerGoodsList sets these two values, so a next-page call made before it
     * sends empty strings.
     */
    private var mCustomerId = ""
    private var mType = ""
    /**
     * Page number of the latest request; it goes up before each next-page request and drops back
     * one when that page fails.
     */
    var mPageNo = 1

    override fun getFirstCustomerGoodsList(type: String?, customerId: String?) {
        // A null or blank argument leaves the paging state unchanged, shows the system_error
        // string and sends no request.
        if (!type.isNullOrBlank() && !customerId.isNullOrBlank()) {
            mPageNo = 1
            mCustomerId = customerId
            mType = type
            getCustomerGoodsList(true)
        } else mView?.showError(AppUtils.getString(R.string.system_error))
    }

    override fun getNextCustomerGoodsList() {
        mPageNo++
        getCustomerGoodsList()
    }

    private fun getCustomerGoodsList(isShowLoading: Boolean = false) {
        val map = hashMapOf<String, String>()
        map["pageNo"] = mPageNo.toString()
        // This page size must match the 20 used for the end-of-list check in onGetPageListSuccess.
        map["pageSize"] = 20.toString()
        map["customerTeamId"] = mCustomerId
        map["type"] = mType
        // Keeps this request's page number, because mPageNo may change before the response
        // arrives, for example after two quick next-page calls.
        val current = mPageNo
        val subscriber = object : BaseSubscriber<BaseResponse<BasePageResponse<ChooseCustomerGoodsListBean>>>(mView, isShowLoading) {
            override fun onSuccess(mData: BaseResponse<BasePageResponse<ChooseCustomerGoodsListBean>>) {
                if (mData.success == true) {
                    onGetPageListSuccess(mData.result, current)
                } else {
                    onGetPageListError(mData.errorDesc, current)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // Passes no message, so only the list-state callback runs after the base error
                // handling.
                onGetPageListError(null, current)
            }
        }
        val childBlog = mRetrofit.getCustomerGoodsList(map)
                .compose(rxSchedulerHelper())
                .subscribeWith(subscriber)
        addSubscribe(childBlog)
    }

    private fun onGetPageListError(errorMessage: String?, current: Int) {
        // Shows only non-blank server messages, so transport failures add no second message here.
        if (!errorMessage.isNullOrBlank()) {
            mView?.showError(errorMessage)
        }
        if (current == 1) {
            mView?.onListResultEmptyError()
        } else {
            // If page 3 fails while mPageNo is still 3, it becomes 2 and the next call asks for
            // page 3 again; if a first-page reload has already set it to 1, it stays at 1.
            if (mPageNo == current) mPageNo--
            mView?.onListResultNextError()
        }
    }

    private fun onGetPageListSuccess(result: BasePageResponse<ChooseCustomerGoodsListBean>?, current: Int) {
        val list = result?.resultList
        // Here the flag means no more pages: a null or empty list, or fewer than 20 items, such as
        // 13 items on page 2.
        val isEmpty = list.isNullOrEmpty() || list.size < 20
        if (current == 1) {
            mView?.onNewListResult(list, isEmpty)
        } else {
            mView?.onAddListResult(list, isEmpty)
        }
    }

    override fun addIntoInspiration(blogId: String?, inspirationId: Int) {
        val bodyJson = hashMapOf<String, Any>()
        // The body always holds a one-element blogIdList; a null blogId becomes a null entry.
        bodyJson["blogIdList"] = arrayListOf(blogId)
        bodyJson["inspirationId"] = inspirationId.toString()
        val jsonStr = GsonUtil.mGson.toJson(bodyJson)
        val requestBody = NetworkUtils.buildJsonMediaType(jsonStr)
        val subscriber = object : BaseSubscriber<BaseResponse<Any>>(mView) {
            override fun onSuccess(mData: BaseResponse<Any>) {
                if (mData.success == true) {
                    ToastUtils.showToast("已采集")
                    // On success it shows a toast, then posts two events: code 10 with an empty
                    // payload, and code 112 carrying the inspiration id.
                    EventBus.getDefault().post(BaseEventBean(10, ""))
                    EventBus.getDefault().post(BaseEventBean(112, inspirationId))
                } else {
                    // No onError override here, so transport failures reach only BaseSubscriber's
                    // own handling.
                    mView?.showError(mData.errorDesc)
                }
            }
        }
        val addCollect = mRetrofit.addIntoInspiration(requestBody)
                .compose(rxSchedulerHelper())
                .subscribeWith(subscriber)
        addSubscribe(addCollect)
    }
}
