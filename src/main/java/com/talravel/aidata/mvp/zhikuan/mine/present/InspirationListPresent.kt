/*
 * Loads a paged list of inspiration items from the network and passes each page to the view,
 * either as a new list or as a page to append. Both loaders turn the type into a source code,
 * request with the current sort and offset, and raise the offset by 20 only after a successful
 * response. Changing the sort resets the offset and reloads the first page. Call init before the
 * first load so the type is set. A next-page call relies on a previous successful load having
 * moved the shared offset.
 */
package com.talravel.aidata.mvp.zhikuan.mine.present

import com.talravel.aidata.base.BasePageResponse
import com.talravel.aidata.base.BaseResponse
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.mvp.zhikuan.mine.impl.InspirationListContract
import com.talravel.aidata.mvp.zhikuan.mine.model.InspirationBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class InspirationListPresent @Inject constructor(private val mRetrofitHelper: RetrofitHelper) :
    RxPresenter<InspirationListContract.View>(),
    InspirationListContract.Presenter<InspirationListContract.View> {


    /**
     * Offset sent with next-page requests. A first load or a sort change sets it to 0, and each
     * successful page adds 20: 0, then 20, then 40.
     */
    var mStart = 0
    /**
     * Stays at this default until init supplies a non-null type. Each request compares it against
     * the same literal.
     */
    var mType: String = "我创建的"
    /**
     * Passed unchanged to the request as the sort parameter.
     */
    var mSort: String = "-1"
    override fun getNextPictureList() {

        // Only the default type string maps to source "1". Every other type maps to "2".
        val sourceType = if (mType == "我创建的") "1" else "2"
        val subscriber =
            mRetrofitHelper
                .getInspirationList(
                    sourceType,
                    mSort,
                    "",
                    mStart
                ).compose(
                    rxSchedulerHelper()
                ).subscribeWith(object :
                    BaseSubscriber<BaseResponse<BasePageResponse<InspirationBean>>>(mView) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<InspirationBean>>) {
                        // Success is only an explicit true, so a null flag takes the error branch.
                        if (mData.success == true) {
                            val isEmpty =
                                mData.result?.resultList == null || mData.result?.resultList!!.isEmpty()
                            mView?.onAddListResult(
                                mData.result?.resultList, isEmpty
                            )
                            // The offset moves only on success, so after a failure the next call
                            // asks for the same page again.
                            mStart += 20
                        } else {
                            // On failure the view still gets the list, which may be null, together
                            // with its empty flag. The view therefore receives a list callback on
                            // both outcomes.
                            mView?.showError(mData.errorDesc)
                            val isEmpty =
                                mData.result?.resultList == null || mData.result?.resultList!!.isEmpty()
                            mView?.onAddListResult(
                                mData.result?.resultList, isEmpty
                            )
                        }
                    }
                })
        this.addSubscribe(subscriber)
    }

    override fun getFirstPictureList(showLoading: Boolean) {

        val sourceType = if (mType == "我创建的") "1" else "2"
        // Resets the offset before the request, which itself always asks from 0. A success then
        // leaves the offset at 20.
        mStart = 0
        val subscriber =
            mRetrofitHelper
                .getInspirationList(
                    sourceType,
                    mSort,
                    "",
                    0
                ).compose(
                    rxSchedulerHelper()
                ).subscribeWith(object :
                    BaseSubscriber<BaseResponse<BasePageResponse<InspirationBean>>>(
                        mView,
                        isShowLoading = showLoading
                    ) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<InspirationBean>>) {
                        if (mData.success == true) {
                            val isEmpty =
                                mData.result?.resultList == null || mData.result?.resultList!!.isEmpty()
                            mView?.onNewListResult(
                                mData.result?.resultList,
                                isEmpty
                            )
                            mStart += 20
                        } else {
                            mView?.showError(mData.errorDesc)
                            val isEmpty =
                                mData.result?.resultList == null || mData.result?.resultList!!.isEmpty()
                            mView?.onNewListResult(
                                mData.result?.resultList,
                                isEmpty
                            )
                        }
                    }
                })
        this.addSubscribe(subscriber)
    }

    override fun init(type: String?) {
        // A null type falls back to the default string, which selects source "1".
        mType = type ?: "我创建的"
    }

    override fun changeStatus(sort: String?) {
        // A null sort falls back to "-1". The first page then reloads with the loading indicator
        // shown.
        mSort = sort ?: "-1"
        mStart = 0
        getFirstPictureList(true)
    }
}
