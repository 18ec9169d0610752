/*
 * Drives a paged goods list and the inspiration add, remove and list calls for any view that
 * implements the goods contract. Subclasses supply the list request through getRequestFlow.
 * getFirstGoodsList and getNextGoodsList set mPageNo and then run that request, and the subscriber
 * keeps the page number so the reply goes to a new-list or append callback. A failed later page
 * rolls mPageNo back so the next call asks for it again. Every subscription is registered with
 * addSubscribe.
 */
package com.talravel.aidata.base

import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.zhikuan.mine.model.InspirationBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import io.reactivex.Flowable

abstract class BaseGoodsPresenter<T : BaseGoodsContract.View>(retrofitHelper: RetrofitHelper) : RxPresenter<T>(),
    BaseGoodsContract.Presenter<T> {

    /**
     * Page to request next, starting at 1; it must be set before getGoodsList reads it, because
     * the subscriber captures it at subscribe time.
     */
    var mPageNo: Int = 1

    override fun getPageNo(): Int {
        return mPageNo
    }

    private var mRetrofitHelper: RetrofitHelper = retrofitHelper

    override fun getNextGoodsList() {
        // Incremented before the request, so after page 2 this asks for page 3; next pages never
        // show loading.
        mPageNo++
        getGoodsList(false)
    }

    override fun getFirstGoodsList(showLoading: Boolean) {
        // Resetting to 1 makes the reply replace the list instead of appending to it.
        mPageNo = 1
        getGoodsList(showLoading)
    }

    /**
     * Keeps the page the request was made for, since mPageNo can change before the reply arrives.
     */
    private inner class GoodsListSubscriber(
        private val current: Int,
        private val isShowLoading: Boolean,
        view: BaseContract.BaseView?,
        b: Boolean
    ) :
        BaseSubscriber<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>(view, b) {
        override fun onSuccess(mData: BaseResponse<BasePageResponse<HomeMainGoodsBean>>) {
            // success is nullable, and a null value counts as failure, sending errorDesc to
            // onResultError.
            if (mData.success == true) {
                onResultSuccess(mData, current)
            } else {
                onResultError(mData.errorDesc, current)
            }
        }

        override fun onError(e: Throwable) {
            // The base handling runs first, then the list-specific rollback.
            super.onError(e)
            onResultError(pageNo = current)
        }

    }

    private fun getGoodsList(isShowLoading: Boolean) {
        // When getRequestFlow returns null, nothing is sent and no view callback fires. The
        // loading flag is passed to the base subscriber as well.
        val t = getRequestFlow()?.compose(rxSchedulerHelper())
            ?.subscribeWith(GoodsListSubscriber(mPageNo,isShowLoading,mView,isShowLoading))

        if (t != null) {
            addSubscribe(t)
        }
    }

    abstract fun getRequestFlow(): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>?

    private fun onResultError(errMsg: String? = null, pageNo: Int) {
        (mView as BaseGoodsContract.View?)?.showError(errMsg)
        // A failed first page leaves nothing to show. A failed later page stops appending and
        // steps the page counter back so the next request asks for it again.
        if (pageNo == 1) {
            (mView as BaseGoodsContract.View?)?.onListResultEmptyError()
        } else {
            // The counter steps back only if no later call has moved it. For example, page 3
            // failing while mPageNo is 3 sets it to 2, so the next getNextGoodsList asks for 3
            // again.
            if (mPageNo == pageNo) {
                mPageNo = pageNo - 1
            }
            (mView as BaseGoodsContract.View?)?.onListResultNextError()
        }
    }

    /**
     * Open for subclasses. isEmpty is true when the result or its list is null or empty; page 1
     * replaces the list and other pages append.
     */
    open fun onResultSuccess(data: BaseResponse<BasePageResponse<HomeMainGoodsBean>>, pageNo: Int) {
        val resultList = data.result?.resultList
        val isEmpty = resultList.isNullOrEmpty()
        if (pageNo == 1) {
            (mView as BaseGoodsContract.View?)?.onNewListResult(resultList, isEmpty)
        } else {
            (mView as BaseGoodsContract.View?)?.onAddListResult(resultList, isEmpty)
        }
    }

    override fun addToInspiration(blogId: String?, inspirationId: String?) {
        // The body is JSON with blogIdList holding the one blogId (null replaced by an empty
        // string) and inspirationId, which may be null.
        val map = HashMap<String, Any?>()
        val blogIdList = ArrayList<String>()
        blogIdList.add(blogId ?: "")
        map["blogIdList"] = blogIdList
        map["inspirationId"] = inspirationId
        val bean = GsonUtil.mGson.toJson(map)

        val body = NetworkUtils.buildJsonMediaType(bean)
        val subscribeWith = mRetrofitHelper.addIntoInspiration(body)
            .compose(rxSchedulerHelper())
            .subscribeWith(AddToInspirationSubscriber(inspirationId,mView))
        addSubscribe(subscribeWith)
    }

    private inner class AddToInspirationSubscriber(private val inspirationId: String?,view: BaseContract.BaseView?) :
        BaseSubscriber<BaseResponse<Any>>(view) {
        override fun onSuccess(mData: BaseResponse<Any>) {
            // On success the view gets inspirationId, with null passed on as an empty string;
            // otherwise it shows the server's errorDesc.
            if (mData.success == true) {
                (this@BaseGoodsPresenter.mView as BaseGoodsContract.View?)?.onChangeSuc(inspirationId?:"")
            } else {
                (this@BaseGoodsPresenter.mView as BaseGoodsContract.View?)?.showError(mData.errorDesc)
            }
        }
    }

    /**
     * Builds the same JSON body as addToInspiration but posts it to the removal call, whose reply
     * carries an Int.
     */
    override fun removeBlogfromInspiration(blogId: String?, inspirationId: String?) {
        val map = HashMap<String, Any?>()
        val blogIdList = ArrayList<String>()
        blogIdList.add(blogId ?: "")
        map["blogIdList"] = blogIdList
        map["inspirationId"] = inspirationId
        val bean = GsonUtil.mGson.toJson(map)

        val body = NetworkUtils.buildJsonMediaType(bean)
        val subscribeWith = mRetrofitHelper.removeBlogfromInspiration(body)
            .compose(rxSchedulerHelper())
            .subscribeWith(RemoveBlogfromInspirationSubscriber(inspirationId,mView))
        addSubscribe(subscribeWith)
    }

    private inner class RemoveBlogfromInspirationSubscriber(private val inspirationId: String?,view: BaseContract.BaseView?) :
        BaseSubscriber<BaseResponse<Int>>(view) {
        override fun onSuccess(mData: BaseResponse<Int>) {
            if (mData.success == true) {
                (this@BaseGoodsPresenter.mView as BaseGoodsContract.View?)?.onChangeSuc(inspirationId?:"")
            } else {
                (this@BaseGoodsPresenter.mView as BaseGoodsContract.View?)?.showError(mData.errorDesc)
            }
        }
    }

    /**
     * start is the list offset; the loading flag is on only when start is 0.
     */
    override fun getInspirationList(blogId: String?, start: Int) {
        val subscribeWith =
            mRetrofitHelper.getInspirationList("3", "-3", blogId ?: "", start)
                .compose(rxSchedulerHelper())
                .subscribeWith(InspirationListSubscriber(start,mView,start==0))
        addSubscribe(subscribeWith)
    }

    private inner class InspirationListSubscriber(
        private val start: Int,
        view: BaseContract.BaseView?,
        b: Boolean
    ) :
        BaseSubscriber<BaseResponse<BasePageResponse<InspirationBean>>>(view, b) {
        override fun onSuccess(mData: BaseResponse<BasePageResponse<InspirationBean>>) {
            // Both branches end by handing the list and its emptiness to
            // onAddInspirationListResult; on failure, errorDesc is shown first.
            if (mData.success == true) {
                val isEmpty = mData.result?.resultList.isNullOrEmpty()
                (this@BaseGoodsPresenter.mView as BaseGoodsContract.View?).apply {
                    this?.onAddInspirationListResult(mData.result?.resultList, isEmpty)
                }
            } else {
                (this@BaseGoodsPresenter.mView as BaseGoodsContract.View?).apply {
                    this?.showError(mData.errorDesc)
                }
                val isEmpty = mData.result?.resultList.isNullOrEmpty()
                (this@BaseGoodsPresenter.mView as BaseGoodsContract.View?).apply {
                    this?.onAddInspirationListResult(mData.result?.resultList, isEmpty)
                }
            }
        }
    }
}
