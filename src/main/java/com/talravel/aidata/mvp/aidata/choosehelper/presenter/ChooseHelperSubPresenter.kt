/*
 * Pages through the choose list for the type held in mType, 20 items per request, and sends
 * results to the view. getFirstGoodsList restarts at page 1 and getNextGoodsList moves forward one
 * page. Each request keeps its own page number, which decides whether results replace or extend
 * the list and whether a failed page rolls mPageNo back. The end of the list is reached only when
 * a page comes back empty.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.presenter

import com.talravel.aidata.base.BasePageResponse
import com.talravel.aidata.base.BaseResponse
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.mvp.aidata.choosehelper.impl.ChooseHelperSubContract
import com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseHelperItemBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class ChooseHelperSubPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<ChooseHelperSubContract.View>(), ChooseHelperSubContract.Presenter<ChooseHelperSubContract.View> {

    /**
     * Sent as the filter on every request, so a change applies from the next call.
     */
    var mType = "1"
    var mPageNo = 1

    /**
     * Returns the latest requested page, which includes an increment whose request may still fail.
     */
    override fun getPageNo(): Int {
        return mPageNo
    }

    override fun getNextGoodsList() {
        mPageNo++
        getGoodsList(false)
    }

    override fun getFirstGoodsList(showLoading: Boolean) {
        mPageNo = 1
        getGoodsList(showLoading)
    }

    private fun getGoodsList(isShowLoading: Boolean) {
        // Kept so callbacks refer to the page they asked for, even if mPageNo changes before the
        // response arrives.
        val current = mPageNo
        val subscriber = object : BaseSubscriber<BaseResponse<BasePageResponse<ChooseHelperItemBean>>>(mView, isShowLoading) {
            override fun onSuccess(mData: BaseResponse<BasePageResponse<ChooseHelperItemBean>>) {
                if (mData.success == true) {
                    onResultSuccess(mData.result, current)
                } else {
                    onResultError(mData.errorDesc, current)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                onResultError(null, current)
            }
        }
        val childBlog = mRetrofit.getMyChooseList(
            mPageNo, 20, mType
        )
            .compose(rxSchedulerHelper())
            .subscribeWith(subscriber)
        addSubscribe(childBlog)
    }

    private fun onResultError(errMsg: String? = null, pageNo: Int) {
        // Called with null too, as happens on transport errors from onError.
        mView?.showError(errMsg)
        if (pageNo == 1) {
            mView?.onListResultEmptyError()
        } else {
            // Rolls back only while no newer request has changed mPageNo, so the next call retries
            // the failed page.
            if (mPageNo == pageNo) mPageNo = pageNo - 1
            mView?.onListResultNextError()
        }
    }

    private fun onResultSuccess(data: BasePageResponse<ChooseHelperItemBean>?, pageNo: Int) {
        val list = data?.resultList
        // Only an empty page ends the list, so a short last page still allows one more request,
        // which then comes back empty.
        val isEmpty = list.isNullOrEmpty()
        if (pageNo == 1) {
            mView?.onNewListResult(list, isEmpty)
        } else {
            mView?.onAddListResult(list, isEmpty)
        }
    }
}
