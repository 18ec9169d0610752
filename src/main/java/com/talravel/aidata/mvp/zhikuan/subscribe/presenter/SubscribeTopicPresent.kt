/*
 * Loads a subscribed-topic list in pages of 10 and reports each page to the View. init stores the
 * list type. getFirstPage restarts at offset 0 and passes results to onNewListResult.
 * getNextPageSearch moves the offset on by 10 and passes results to onAddListResult. Both requests
 * share mStart and mType, so init should run before either of them.
 */
package com.talravel.aidata.mvp.zhikuan.subscribe.presenter

import com.talravel.aidata.base.BasePageResponse
import com.talravel.aidata.base.BaseResponse
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.mvp.zhikuan.subscribe.impl.SubscribeTopicContract
import com.talravel.aidata.mvp.zhikuan.subscribe.model.TopicBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class SubscribeTopicPresent @Inject constructor(private val mRetrofitHelper: RetrofitHelper) : RxPresenter<SubscribeTopicContract.View>(),
        SubscribeTopicContract.Presenter<SubscribeTopicContract.View>{
    /**
     * Offset of the page last requested: getFirstPage sets it to 0 and each getNextPageSearch adds
     * 10, giving 0, 10, 20 and so on.
     */
    var mStart: Int = 0
    private var mType = ""
    override fun init(type :String) {
        mType = type
    }

    override fun getNextPageSearch() {
        // The offset is advanced before the request is built, so the first call after a first page
        // asks for items starting at 10.
        mStart += 10
        val subscribe = mRetrofitHelper.getSubscribeTopList(mType,mStart, 10)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<TopicBean>>>(mView, false) {

                    override fun onSuccess(mData: BaseResponse<BasePageResponse<TopicBean>>) {
                        if (mData.success == true) {
                            // isEmpty is true when the result, its list or the list's items are
                            // absent, which lets the View tell that nothing more came back.
                            val isEmpty = mData.result?.resultList.isNullOrEmpty()
                            mView?.onAddListResult(mData.result?.resultList, isEmpty)
                        } else {
                            mView?.showError(mData.errorDesc)
                            mView?.onListResultEmptyError()
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                })
        // The subscription is handed to the base presenter's addSubscribe so it is kept with the
        // presenter's other requests.
        addSubscribe(subscribe)
    }

    override fun getFirstPage() {
        // Resetting the offset makes a later getNextPageSearch continue from 10 rather than from
        // where an earlier run stopped.
        mStart = 0
        val subscribe = mRetrofitHelper.getSubscribeTopList(mType,mStart, 10)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<TopicBean>>>(mView, true) {

                    override fun onSuccess(mData: BaseResponse<BasePageResponse<TopicBean>>) {
                        if (mData.success == true) {
                            val isEmpty = mData.result?.resultList.isNullOrEmpty()
                            mView?.onNewListResult(mData.result?.resultList, isEmpty)
                        } else {
                            mView?.showError(mData.errorDesc)
                            mView?.onListResultEmptyError()
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                })
        addSubscribe(subscribe)
    }
}
